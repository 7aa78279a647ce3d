// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// ValueEventListener. Callbacks arrive on the main looper.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
