/*
 * Runs single JDBC statements on connections taken from a MariaDB provider. Each method opens its
 * own connection and prepared statement, applies the optional binder to set parameters, executes,
 * and closes everything through try-with-resources.
 */
package ru.quateria.cabinet.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import ru.quateria.Utils.databases.mariadb.MariaDBProvider;

public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    @FunctionalInterface
    public interface StatementBinder {
        void bind(PreparedStatement statement) throws SQLException;
    }

    @FunctionalInterface
    public interface ResultSetMapper<T> {
        T map(ResultSet resultSet) throws SQLException;
    }

    /**
     * The mapper runs while the result set is still open, so it must read everything it needs
     * before returning; the result set, statement and connection are then closed in reverse order.
     */
    public static <T> T query(MariaDBProvider provider, String sql, StatementBinder binder, ResultSetMapper<T> mapper)
            throws SQLException {
        try (Connection connection = provider.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, binder);
            try (ResultSet resultSet = statement.executeQuery()) {
                return mapper.map(resultSet);
            }
        }
    }

    public static boolean update(MariaDBProvider provider, String sql, StatementBinder binder) throws SQLException {
        try (Connection connection = provider.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            bind(statement, binder);
            // Returns true when at least one row changed; zero affected rows gives false, not an
            // exception.
            return statement.executeUpdate() > 0;
        }
    }

    public static int insertAndReturnId(MariaDBProvider provider, String sql, StatementBinder binder) throws SQLException {
        try (Connection connection = provider.getConnection();
             PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(statement, binder);
            statement.executeUpdate();

            try (ResultSet generatedKeys = statement.getGeneratedKeys()) {
                if (generatedKeys.next()) {
                    return generatedKeys.getInt(1);
                }
            }
        }

        // Reached when the driver reports no generated key, so -1 tells the caller no id came
        // back.
        return -1;
    }

    public static boolean exists(MariaDBProvider provider, String sql, StatementBinder binder) throws SQLException {
        // Passes ResultSet::next as the mapper, so true means the query returned at least one row.
        return query(provider, sql, binder, ResultSet::next);
    }

    private static void bind(PreparedStatement statement, StatementBinder binder) throws SQLException {
        // A null binder is allowed for SQL with no parameters.
        if (binder != null) {
            binder.bind(statement);
        }
    }
}
