package fr.fentania.rubix.api.io.database;

import fr.fentania.rubix.api.util.logging.FastLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Holds at most one connection. Subclasses create it in open(), and close() resets it to null.
 */
public abstract class AbstractDatabase implements Database {
    private FastLogger logger;
    protected Connection conn;

    public AbstractDatabase() {
        this.logger = new FastLogger("[Rubix] ");
        this.conn = null;
    }

    /**
     * Check if a connection is open with the database.
     *
     * @return true if the connection is open, else false.
     */
    @Override
    public boolean isConnected() {
        // A null connection, a closed one, or an error while checking all count as disconnected,
        // so open() tries again.
        if (conn == null) {
            return false;
        } else {
            try {
                return !conn.isClosed();
            } catch (SQLException ignored) {
                return false;
            }
        }
    }

    /**
     * Get the connection.
     *
     * @return database connection.
     */
    @Override
    public Connection getConnection() {
        return conn;
    }

    /**
     * Close the connection.
     */
    @Override
    public void close() {
        try {
            if (conn != null) {
                conn.close();
                // Reset only after a successful close. If close() throws, the old reference stays.
                conn = null;
            }
        } catch (SQLException ignored) {
            logger.add("The connection can't be close correctly...").severe();
        }
    }

    /**
     * Get the logger instance.
     */
    protected FastLogger getLogger() {
        return logger;
    }

    /**
     * Close the ResultSet & his Statement.
     *
     * @param result will be close.
     */
    public static void closeAll(ResultSet result) {
        // Use this for results from query(), which creates a new Statement per call; it closes
        // that Statement too.
        AbstractDatabase.closeAll(result, true);
    }

    /**
     * Close the ResultSet.
     *
     * @param result will be close.
     */
    public static void close(ResultSet result) {
        // Leaves the Statement open, for statements the caller still uses.
        AbstractDatabase.closeAll(result, false);
    }

    /**
     * Scelton for close ResultSet & Statement.
     *
     * @param result the ResultSet.
     * @param all    close also the statement
     */
    private static void closeAll(ResultSet result, boolean all) {
        if (result == null) {
            return;
        }

        try {
            // The statement is taken first, because a closed result no longer gives it.
            Statement stat = result.getStatement();

            // Close the result
            if (!result.isClosed()) {
                result.close();
            }

            // Close the statement if need
            if (all && !stat.isClosed()) {
                stat.close();
            }
        } catch (SQLException ignored) {
            // A static method has no instance logger, so it builds its own.
            final FastLogger logger = new FastLogger("[Rubix] ");
            logger.add("The ResultSet can't be close correctly...").severe();
        }
    }

}
