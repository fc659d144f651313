// Replacement for the Firebase Realtime Database (not served): thrown when a stored value can't be
// converted to the class asked for, or an object can't be stored.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
