/*
 * Converts Firestore snapshots into domain objects, replacing absent fields with fixed defaults
 * instead of failing.
 */
@file:JvmName("SensorSyncImplRepositoryKt")

package com.dalvono.model.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.TemperatureDomain
import com.dalvono.util.DATE_TIME
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

private const val DEFAULT_TEMPERATURE = 0.0f
private const val SENSORS = "sensors"
private const val SESSION = "session"
fun DocumentSnapshot.toDomain() : SensorDomain {
    // Only the document id and the "name" field come from Firestore. Type and variant are OTHER,
    // four string fields are empty, and a missing name becomes an empty string.
    return SensorDomain(
        id,
        ProductType.OTHER,
        ProductVariant.OTHER,
        "",
        "",
        "",
        "",
        get("name", String::class.java).orEmpty()
    )
}

fun DocumentSnapshot.toTemperatureDomain() : TemperatureDomain {
    // ESTIMATE yields a local estimate for a pending server timestamp instead of null.
    var timestamp = getTimestamp("datetime", DocumentSnapshot.ServerTimestampBehavior.ESTIMATE)
    // Nanoseconds are dropped: seconds=90 with nanos=500000000 gives 90000 ms, and a missing
    // timestamp falls back to DATE_TIME.
    val datetime = timestamp?.seconds?.let {
        DateTime(
            TimeUnit.SECONDS.toMillis(
                it
            )
        )
    } ?: DATE_TIME
    var temperature = get("temperature", Float::class.java) ?: DEFAULT_TEMPERATURE
    // The third field is the time of mapping.
    return TemperatureDomain(
        datetime,
        temperature,
        DateTime()
    )
}
