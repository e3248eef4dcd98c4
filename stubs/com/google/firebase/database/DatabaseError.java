/*
 * Stand-in for Firebase Realtime Database's DatabaseError. The in-memory database never fails a
 * read, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
