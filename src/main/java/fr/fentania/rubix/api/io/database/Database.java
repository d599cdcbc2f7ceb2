package fr.fentania.rubix.api.io.database;

import java.sql.Connection;
import java.sql.ResultSet;

/**
 * query() returns a ResultSet the caller must close together with its Statement. execute() returns
 * the value of Statement.execute; failures give false or null.
 */
public interface Database {

    /**
     * Check if a connection is open with the database.
     *
     * @return true if the connection is open, else false.
     */
    boolean isConnected();
    /**
     * Open a connection with the database.
     *
     * @return true if the connection is open, else false.
     */
    boolean open();

    /**
     * Send a read query.
     *
     * @param query SQL read query.
     * @return ResultSet of the query.
     */
    ResultSet query(String query);

    /**
     * Send a write query.
     *
     * @param query SQL write query.
     * @return true if the first result is a ResultSet, else false.
     */
    boolean execute(String query);

    /**
     * Get the connection.
     *
     * @return database connection.
     */
    Connection getConnection();

    /**
     * Close the connection.
     */
    void close();
}
