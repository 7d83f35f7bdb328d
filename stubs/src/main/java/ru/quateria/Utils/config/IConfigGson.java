// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.config.IConfigGson. Only the members the cabinet mod calls.
package ru.quateria.Utils.config;

public interface IConfigGson {
}
