// Stand-in for Firebase Firestore (com.google.firebase.firestore): part of the in-memory document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Writes the document's fields, replacing what it held. */
    public Task<Void> set(Map<String, Object> data) {
        // Writes at once and returns a finished task; Firestore's set completes only when the
        // server confirms the write.
        synchronized (firestore) {
            firestore.documents.put(path, new LinkedHashMap<>(data));
        }
        return Tasks.forResult(null);
    }
}
