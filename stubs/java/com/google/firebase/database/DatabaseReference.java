package com.google.firebase.database;

/**
 * Stand-in for a Firebase Realtime Database reference: a path in the stand-in's tree.
 */
public class DatabaseReference extends Query {

    /**
     * Named by geofire-android's writes, which the app never makes; the stand-in is read-only.
     */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(String path) {
        super(path, null, null, null);
    }

    public DatabaseReference child(String pathString) {
        // Makes no check of the key's characters; the real reference rejects '.', '#', '$', '['
        // and ']'.
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public Query orderByChild(String child) {
        return new Query(path, child, null, null);
    }
}
