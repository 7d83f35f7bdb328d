// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.databases.mariadb.MariaDBProvider,
// connections to a MariaDB database over JDBC with the MariaDB driver. The host, port, database, user and password are
// given, or come from the system properties cabinet.db.host, .port, .name, .user and .password (default localhost:3306).
// Only the members the cabinet mod calls, plus the constructors.
package ru.quateria.Utils.databases.mariadb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MariaDBProvider {
    private final String url;
    private final String user;
    private final String password;

    public MariaDBProvider(String host, int port, String database, String user, String password) {
        this.url = "jdbc:mariadb://" + host + ":" + port + "/" + database;
        this.user = user;
        this.password = password;
    }

    /** Settings from the system properties. */
    public MariaDBProvider() {
        this(System.getProperty("cabinet.db.host", "localhost"), Integer.getInteger("cabinet.db.port", 3306),
                System.getProperty("cabinet.db.name", "cabinet"), System.getProperty("cabinet.db.user", "root"),
                System.getProperty("cabinet.db.password", ""));
    }

    /** A new connection; the caller closes it. */
    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection(url, user, password);
    }
}
