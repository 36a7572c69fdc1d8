package com.dalvono.model.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant

/**
 * A known sensor. displayName is read by SensorDao.getSensorName and stays null until set.
 */
@Entity(tableName = "sensors")
data class Sensor(
    @PrimaryKey @ColumnInfo(name = "sensorId") val id: String,
    @ColumnInfo(name = "type") val type: ProductType,
    @ColumnInfo(name = "variant") val variant: ProductVariant,
    @ColumnInfo(name = "manufacturerName") val manufacturerName: String,
    @ColumnInfo(name = "firmwareVersion") val firmwareVersion: String,
    @ColumnInfo(name = "serialNumber") val serialNumber: String,
    @ColumnInfo(name = "advertisedName") val advertisedName: String,
    @ColumnInfo(name = "address") val address: String,
    @ColumnInfo(name = "displayName") val displayName: String? = null,
)
