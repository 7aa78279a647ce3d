// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// DatabaseError. The in-process tree has no access rules, so nothing cancels a listener.
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
