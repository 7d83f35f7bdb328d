// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.config.IConfigGson, a config kept as
// JSON in a file; its @Configurable fields are what is kept. Only the members the cabinet mod calls.
package ru.quateria.Utils.config;

import java.io.File;

public interface IConfigGson {
    File getConfigFile();
}
