/*
 * Suspend-based Firestore access: a collection reference by name, and the document snapshots of a
 * query or of a named document's collection.
 */
package com.dalvono.domain

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query

interface FirestoreRepository {
    suspend fun getCollectionReference(collectionName: String): CollectionReference
    suspend fun getQueryCollection(query: Query): List<DocumentSnapshot>
    suspend fun getDocumentCollection(document: String): List<DocumentSnapshot>
}
