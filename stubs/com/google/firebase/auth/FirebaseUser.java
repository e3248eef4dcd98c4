/*
 * Stand-in for Firebase Auth's FirebaseUser: the app only asks whether there is one.
 */
package com.google.firebase.auth;

public class FirebaseUser {
}
