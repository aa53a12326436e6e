/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a path into the JSON tree that
 * FirebaseDatabase reads. A listener gets the value at the path on the main thread, after it is
 * added, as the real client delivers it, unless it is removed before that.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

public class DatabaseReference {

    /** Listeners added and not yet removed or given their value. */
    private static final Set<ValueEventListener> waiting = new HashSet<>();

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Gives the value once, unlike the real client, which calls again on every later change.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        waiting.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!waiting.remove(listener)) {
                    return;
                }
                Object value;
                try {
                    value = read();
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError());
                    return;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        waiting.remove(listener);
    }

    private Object read() throws Exception {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String key : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }
}
