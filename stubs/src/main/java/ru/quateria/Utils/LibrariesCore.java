// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.LibrariesCore. Only the members the cabinet mod calls.
package ru.quateria.Utils;

public class LibrariesCore {
}
