// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database, not served):
// FirebaseDatabase. One in-process tree of nested maps; no server, no persistence.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>(); // {String path, ValueEventListener}

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * Stores any non-map value as one leaf, exactly as given, and getValue later returns that same
     * object. Firebase, by contrast, converts a Java bean or a List into child nodes, with a
     * list's indexes becoming keys. Only maps are copied here, and their null entries are dropped.
     */
    synchronized void setValue(String[] path, Object value) {
        List<Object> before = new ArrayList<>();
        for (Object[] l : listeners) {
            before.add(copy(valueAt((String[]) l[0])));
        }
        if (path.length == 0) {
            root.clear();
            if (value instanceof Map) {
                root.putAll(copyMap((Map<?, ?>) value));
            }
        } else {
            write(root, path, 0, copy(value));
        }
        for (int i = 0; i < before.size(); i++) {
            Object[] l = listeners.get(i);
            Object now = valueAt((String[]) l[0]);
            if (before.get(i) == null ? now != null : !before.get(i).equals(now)) {
                deliver((ValueEventListener) l[1], now);
            }
        }
    }

    synchronized void addValueEventListener(String[] path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        deliver(listener, valueAt(path));
    }

    private void deliver(final ValueEventListener listener, Object value) {
        final DataSnapshot snapshot = new DataSnapshot(copy(value));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    // A string (or other leaf) on the way down is replaced by a map; a null value removes the
    // node, and maps left empty go with it. Returns whether the node at depth i is now empty.
    @SuppressWarnings("unchecked")
    private static boolean write(Map<String, Object> node, String[] path, int i, Object value) {
        String key = path[i];
        if (i == path.length - 1) {
            if (value == null) {
                node.remove(key);
            } else {
                node.put(key, value);
            }
        } else {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return node.isEmpty();
                }
                child = new HashMap<String, Object>();
                node.put(key, child);
            }
            if (write((Map<String, Object>) child, path, i + 1, value)) {
                node.remove(key);
            }
        }
        return node.isEmpty();
    }

    private Object valueAt(String[] path) {
        Object node = root.isEmpty() ? null : root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object copy(Object value) {
        return value instanceof Map ? copyMap((Map<?, ?>) value) : value;
    }

    private static Map<String, Object> copyMap(Map<?, ?> map) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getValue() != null) {
                out.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
        }
        return out;
    }
}
