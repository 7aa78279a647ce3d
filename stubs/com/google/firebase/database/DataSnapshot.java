// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// DataSnapshot, the value at a path when an event was raised (a leaf, a Map for a node, or null).
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** Null when there is no value or the value is not of the given type (a node read as a String). */
    public <T> T getValue(Class<T> valueType) {
        return valueType.isInstance(value) ? valueType.cast(value) : null;
    }
}
