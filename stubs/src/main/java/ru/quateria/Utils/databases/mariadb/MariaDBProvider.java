// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.databases.mariadb.MariaDBProvider. Only the members the cabinet mod calls.
package ru.quateria.Utils.databases.mariadb;

public class MariaDBProvider {
}
