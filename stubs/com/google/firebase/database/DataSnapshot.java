/* Stand-in for Firebase Realtime Database's DataSnapshot: the value at one path. */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value at this path, or null where there is none. */
    public <T> T getValue(Class<T> valueType) {
        // Only casts, unlike Firebase, which converts numbers and maps objects onto classes.
        return value == null || value == JSONObject.NULL ? null : valueType.cast(value);
    }
}
