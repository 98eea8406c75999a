package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database error.
 */
public class DatabaseError {
    /**
     * Only a message, without Firebase's getCode.
     */
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e.getMessage());
    }

    public String getMessage() {
        return message;
    }
}
