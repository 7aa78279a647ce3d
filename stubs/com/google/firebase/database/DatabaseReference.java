// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// DatabaseReference, a path into FirebaseDatabase's in-process tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        this.path = keys.toArray(new String[0]);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, String.join("/", path) + "/" + pathString);
    }

    public void setValue(Object value) {
        database.setValue(path, value);
    }

    /** The listener hears the current value once, then every change at or under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueEventListener(path, listener);
        return listener;
    }
}
