package com.dalvono.android.centroid

/**
 * Kind of product a sensor reports. Stored in Room by name (Converters), so a constant must keep
 * its name.
 */
enum class ProductType {
    FIRECROWN_CENTROID_RADIUST,
    /**
     * Any product byte other than 0x01 maps here (ScanRecordParser).
     */
    OTHER
}
