package com.dalvono.presentation.device

import android.bluetooth.le.ScanResult

import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.ScanRecordParser
import com.dalvono.model.data.entity.SensorDomain

import timber.log.Timber

private const val FIRST_DEVICE_FOUND_CONNECTION_DELAY_MILLIS = 2000L
private const val DEFAULT_MANUFACTURER_NAME = "DALVONO"

/**
 * Returns null when there is no scan record, no manufacturer data, or an unsupported product.
 */
private fun ScanResult.toDomain(): SensorDomain? {
    return this.scanRecord?.let { record ->
        if (record.manufacturerSpecificData == null) return@let null

        var entity: SensorDomain? = null
        // 579 is the manufacturer id under which the sensor advertises its data
        record.getManufacturerSpecificData(579)?.let { manufacturerSpecificData ->
            val parser = ScanRecordParser(
                manufacturerSpecificData,
                setOf(ProductType.FIRECROWN_CENTROID_RADIUST),
                setOf(ProductVariant.RADIUST),
                null
            )
            // parse must run before any parser field is read below.
            parser.parse()
            Timber.d(
                "ManufacturerSpecificData: Name: ${device.name} SensorID: ${device.address} -- FirmwareVersion: ${parser.firmwareVersion} "
            )
            // Only the Radius T variant of the given product type is accepted; every other product
            // yields null.
            if (parser.foundSupportedDevice) {
                entity = SensorDomain(
                    device.address,
                    parser.productType,
                    parser.productVariant,
                    DEFAULT_MANUFACTURER_NAME,
                    parser.firmwareVersion,
                    parser.serialNumber?.toString() ?: device.address,
                    device.name ?: "",
                    device.address
                )
            }
        }
        entity
    }
}
