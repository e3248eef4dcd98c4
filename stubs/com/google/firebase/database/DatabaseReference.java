/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-memory tree of
 * FirebaseDatabase.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /**
     * A new child under a generated key; keys sort in the order they were made.
     */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    /**
     * Replaces this node with the value: a String, a number, a Map of values, or an object read
     * through its getters.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    /**
     * Called with the current value at once, and again after every change at or under this node.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    /**
     * The listener is not called for changes made after this.
     */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}
