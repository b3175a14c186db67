/*
 * Holds a database repository's logger and realtime connection, both set once in the constructor.
 */
package database;

import connection.LogWrapper;
import connection.RealtimeConnection;

/** A database repository and its connection. */
public class Repository {
    public final LogWrapper logger;
    public final RealtimeConnection connection;

    public Repository(LogWrapper logger, RealtimeConnection connection) {
        this.logger = logger;
        this.connection = connection;
    }
}
