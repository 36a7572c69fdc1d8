/*
 * Identifies one sensor device together with its product kind and hardware details.
 */
package com.dalvono.model.data.entity

import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant

data class SensorDomain(
    var id: String,
    val type: ProductType,
    val variant: ProductVariant,
    val manufacturerName: String,
    val firmwareVersion: String,
    val serialNumber: String,
    val advertisedName: String,
    val address: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts as true.
     */
    var isReconnection = true
}
