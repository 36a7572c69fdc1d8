package com.dalvono.android.centroid

/**
 * Reads the manufacturer-specific data a sensor advertises (under company id 579; Android strips
 * the id, so [manufacturerData] starts after it). Layout, 8 bytes, big-endian:
 *
 * | byte | field |
 * |---|---|
 * | 0 | product type: 0x01 = [ProductType.FIRECROWN_CENTROID_RADIUST] |
 * | 1 | product variant: 0x01 = [ProductVariant.RADIUST] |
 * | 2-3 | firmware version, shown in hex as the version reply is ("8001") |
 * | 4-7 | serial number, unsigned |
 *
 * A device is supported when its type and variant are in the given sets and, if
 * [expectedSerialNumber] is given, its serial number matches.
 */
class ScanRecordParser(
    private val manufacturerData: ByteArray,
    private val types: Set<ProductType>,
    private val variants: Set<ProductVariant>,
    private val expectedSerialNumber: Long?
) {
    var foundSupportedDevice = false
        private set
    var productType = ProductType.OTHER
        private set
    var productVariant = ProductVariant.OTHER
        private set
    var firmwareVersion = ""
        private set
    var serialNumber: Long? = null
        private set

    fun parse() {
        // Shorter data leaves every field at its default, so the device counts as unsupported.
        if (manufacturerData.size < 8) return
        // Masks each byte to 0..255, so a negative byte does not carry sign bits into the shifts.
        val bytes = manufacturerData.map { it.toLong() and 0xff }
        productType = if (bytes[0] == 1L) ProductType.FIRECROWN_CENTROID_RADIUST else ProductType.OTHER
        productVariant = if (bytes[1] == 1L) ProductVariant.RADIUST else ProductVariant.OTHER
        // Example: 0x80, 0x01 gives "8001"; leading zeros drop, so 0x00, 0x10 gives "10".
        firmwareVersion = java.lang.Long.toHexString(bytes[2] shl 8 or bytes[3])
        // Built in Long, so the 32-bit serial stays unsigned: 0xFF 0x00 0x00 0x01 gives
        // 4278190081.
        serialNumber = bytes[4] shl 24 or (bytes[5] shl 16) or (bytes[6] shl 8) or bytes[7]
        foundSupportedDevice = productType in types && productVariant in variants &&
            (expectedSerialNumber == null || expectedSerialNumber == serialNumber)
    }
}
