// Stand-in for Firebase Firestore (com.google.firebase.firestore): part of the in-memory document store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads the documents directly inside a collection path. */
public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.entrySet()) {
                String key = entry.getKey();
                if (key.startsWith(path + "/") && key.indexOf('/', path.length() + 1) < 0) {
                    found.add(new DocumentSnapshot(key.substring(path.length() + 1), entry.getValue()));
                }
            }
        }
        // The task is already complete when returned, whereas Firestore's get completes it later,
        // once the server or cache answers.
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
