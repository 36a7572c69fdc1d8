package com.dalvono.android.centroid

/**
 * Variant of a product. Stored in Room by name (Converters), so a constant must keep its name.
 */
enum class ProductVariant {
    RADIUST,
    /**
     * Any variant byte other than 0x01 maps here (ScanRecordParser).
     */
    OTHER
}
