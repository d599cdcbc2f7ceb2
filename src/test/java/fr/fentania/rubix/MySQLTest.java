/*
 * Tests the MySQL wrapper against a real server, in the test schema as root with an empty
 * password: create, insert, read and close, then a failed open.
 */
package fr.fentania.rubix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.fentania.rubix.api.io.database.AbstractDatabase;
import fr.fentania.rubix.api.io.database.MySQL;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

/** Job A1, against the MySQL-compatible server named by -Drubix.mysql.address (this machine by default). */
public class MySQLTest {

    /**
     * The address is read from the rubix.mysql.address system property, falling back to localhost.
     */
    private static final String ADDRESS = System.getProperty("rubix.mysql.address", "localhost");

    @Test
    public void callerCreatesInsertsReadsAndCloses() throws Exception {
        MySQL db = new MySQL(ADDRESS, "test", "root", "");
        assertTrue(db.open());
        db.execute("DROP TABLE IF EXISTS rubix_a1");
        db.execute("CREATE TABLE rubix_a1 (id INT AUTO_INCREMENT PRIMARY KEY)");
        // execute is expected to return false for an INSERT, which yields no result set.
        assertFalse(db.execute("INSERT INTO rubix_a1 () VALUES ()"));
        db.execute("INSERT INTO rubix_a1 () VALUES ()");

        ResultSet result = db.query("SELECT id FROM rubix_a1 ORDER BY id");
        assertTrue(result.next());
        assertEquals(1, result.getInt("id"));
        assertTrue(result.next());
        assertEquals(2, result.getInt("id"));
        Statement statement = result.getStatement();
        // closeAll on the result set must close its statement as well.
        AbstractDatabase.closeAll(result);
        assertTrue(result.isClosed() && statement.isClosed());

        db.execute("DROP TABLE rubix_a1");
        db.close();
        assertFalse(db.isConnected());
    }

    @Test
    public void wrongPasswordOpensNothing() {
        MySQL db = new MySQL(ADDRESS, "test", "root", "not-the-password");
        assertFalse(db.open());
        // After a failed open, query returns null rather than throwing.
        assertNull(db.query("SELECT 1"));
    }
}
