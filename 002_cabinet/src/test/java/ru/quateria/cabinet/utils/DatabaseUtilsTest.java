/*
 * Runs DatabaseUtils' update, insertAndReturnId, query and exists against a throwaway table,
 * following one row from insert to query. Statements without parameters pass null as the binder.
 */
package ru.quateria.cabinet.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import ru.quateria.Utils.databases.mariadb.MariaDBProvider;

/**
 * DatabaseUtils against the MariaDB server on loopback that .ci/run starts (settings from the cabinet.db.* system
 * properties that the root pom gives the tests). The test makes its own table.
 */
class DatabaseUtilsTest {
    @Test
    void insertUpdateQueryAndExistsOnARealTable() throws SQLException {
        MariaDBProvider db = new MariaDBProvider();
        // Dropping first keeps a table left by a failed earlier run from making CREATE fail.
        DatabaseUtils.update(db, "DROP TABLE IF EXISTS cabinet_money_test", null);
        DatabaseUtils.update(db, "CREATE TABLE cabinet_money_test (id INT AUTO_INCREMENT PRIMARY KEY,"
                + " player VARCHAR(16) NOT NULL, money INT NOT NULL)", null);

        int id = DatabaseUtils.insertAndReturnId(db, "INSERT INTO cabinet_money_test (player, money) VALUES (?, ?)", s -> {
            s.setString(1, "Player");
            s.setInt(2, 1500);
        });
        // AUTO_INCREMENT ids start at 1, so a positive id shows the generated key was read back.
        assertTrue(id > 0);
        assertTrue(DatabaseUtils.update(db, "UPDATE cabinet_money_test SET money = money + ? WHERE id = ?", s -> {
            s.setInt(1, 200);
            s.setInt(2, id);
        }));
        // No row has player Alex, so the test expects update to report false when nothing changed,
        // against true for the matched row above.
        assertFalse(DatabaseUtils.update(db, "UPDATE cabinet_money_test SET money = ? WHERE player = ?", s -> {
            s.setInt(1, 0);
            s.setString(2, "Alex");
        }));
        // 1500 inserted plus 200 added gives 1700; the Alex update changed nothing. The -1
        // fallback would show if no row came back.
        assertEquals(Integer.valueOf(1700), DatabaseUtils.query(db, "SELECT money FROM cabinet_money_test WHERE player = ?",
                s -> s.setString(1, "Player"), rs -> rs.next() ? rs.getInt(1) : -1));
        assertTrue(DatabaseUtils.exists(db, "SELECT 1 FROM cabinet_money_test WHERE id = ?", s -> s.setInt(1, id)));
        assertFalse(DatabaseUtils.exists(db, "SELECT 1 FROM cabinet_money_test WHERE player = ?", s -> s.setString(1, "Alex")));
        // The table is dropped only when every assertion passed; after a failure it stays until
        // the next run's DROP IF EXISTS.
        DatabaseUtils.update(db, "DROP TABLE cabinet_money_test", null);
    }
}
