// Stand-in for Firebase Firestore (com.google.firebase.firestore): part of the in-memory document store.
package com.google.firebase.firestore;

public final class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
