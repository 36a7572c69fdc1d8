// Stand-in for Firebase Firestore (com.google.firebase.firestore), a cloud store not served here:
// an in-memory document store holding what a test or seed puts in, with the members the app calls.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/** Documents by path ("sensors/s1", "sensors/s1/session/d1"), each a map of fields. */
public final class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
