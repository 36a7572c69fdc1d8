// Stand-in for Firebase Firestore (com.google.firebase.firestore): part of the in-memory document store.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

/** The fields of one document as they were when read. */
public final class DocumentSnapshot {
    /** How a server time stamp still being written is read; the in-memory store has none pending. */
    public enum ServerTimestampBehavior { NONE, ESTIMATE, PREVIOUS }

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /** The field converted to the asked type: numbers to any number type, primitive or boxed. */
    @SuppressWarnings("unchecked")
    public <T> T get(String field, Class<T> valueType) {
        // This stub reads the field name as one key; Firestore reads dots in it as a path into
        // nested maps.
        Object value = data.get(field);
        if (value instanceof Number) {
            Number number = (Number) value;
            if (valueType == float.class || valueType == Float.class) return (T) Float.valueOf(number.floatValue());
            if (valueType == double.class || valueType == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (valueType == long.class || valueType == Long.class) return (T) Long.valueOf(number.longValue());
            if (valueType == int.class || valueType == Integer.class) return (T) Integer.valueOf(number.intValue());
        }
        if (value == null || valueType.isInstance(value)) return (T) value;
        throw new RuntimeException("Field '" + field + "' is not a " + valueType.getName());
    }

    public Timestamp getTimestamp(String field, ServerTimestampBehavior behavior) {
        return (Timestamp) data.get(field);
    }
}
