package fr.fentania.rubix.api.io.database;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * MySQL access through a MysqlDataSource. The connection is opened on demand by query() and
 * execute().
 */
public class MySQL extends AbstractDatabase {
    private MysqlDataSource source;

    /**
     * Constructor for data of the connection.
     *
     * @param address  IP or URL to connect.
     * @param db       of the database.
     * @param username for the connection.
     * @param password no the user account.
     */
    public MySQL(String address, String db, String username, String password) {
        this.source = new MysqlDataSource();
        this.source.setServerName(address);
        this.source.setDatabaseName(db);
        this.source.setUser(username);
        this.source.setPassword(password);
    }

    /**
     * Open a connection with the MySQL database.
     *
     * @return true if the connection is open, else false.
     */
    @Override
    public boolean open() {
        // Reuses the current connection instead of opening another.
        if (isConnected()) {
            return true;
        }

        try {
            // On failure conn keeps its previous value, so the result is decided by isConnected().
            conn = source.getConnection();
        } catch (SQLException ignored) {
            getLogger().add("The connection can't be correctly open...").severe();
        }

        return isConnected();
    }

    /**
     * Send a read query.
     *
     * @param query SQL read query.
     * @return MySQL ResultSet
     */
    @Override
    public ResultSet query(String query) {
        // Returns null both when no connection can be opened and when the query fails.
        if (!open()) {
            return null;
        }

        Statement statement = null;
        try {
            // The Statement stays open with the result. Close both through
            // AbstractDatabase.closeAll(result). A failed query closes it here.
            statement = getConnection().createStatement();
            return statement.executeQuery(query);
        } catch (SQLException ignored) {
            getLogger().add("The ResultSet can't be recover correctly...").severe();
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException alsoIgnored) {
            }
        }

        return null;
    }

    /**
     * Send a write query.
     *
     * @param query SQL write query.
     * @return true if the first result is a ResultSet, else false.
     */
    @Override
    public boolean execute(String query) {
        if (!open()) {
            return false;
        }

        try (Statement statement = getConnection().createStatement()) {
            // Returns true only when the first result is a ResultSet. A successful update returns
            // false, the same as a failure.
            return statement.execute(query);
        } catch (SQLException ignored) {
            getLogger().add("The query can't be execute correctly...").severe();
            return false;
        }
    }
}
