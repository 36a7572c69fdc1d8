/*
 * Implements FirestoreRepository on an injected FirebaseFirestore, turning Firestore's task-based
 * reads into suspend calls through await. The two read methods fetch once and return document
 * snapshots, while getCollectionReference only builds a reference without reading.
 */
package com.dalvono.data

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.dalvono.domain.FirestoreRepository
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FirestoreImplRepository @Inject constructor(
        val db: FirebaseFirestore
): FirestoreRepository{

    /**
     * The parameter is used as a collection path; a failed fetch makes await throw.
     */
    override suspend fun getDocumentCollection(document: String): List<DocumentSnapshot> {
       return db.collection(document).get().await().documents
    }

    override suspend fun getQueryCollection(query: Query): List<DocumentSnapshot> {
        return query.get().await().documents
    }

    override suspend fun getCollectionReference(collectionName: String): CollectionReference
     = db.collection(collectionName)


}
