// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.permission.LuxinfineProvider. Only the members the cabinet mod calls.
package ru.quateria.Utils.permission;

public class LuxinfineProvider {
}
