package com.dalvono.communication.utility

import com.dalvono.dalvono.protocol.centroid.util.asHexUpper
import com.dalvono.dalvono.protocol.centroid.util.bytesToUShort

/**
 * Big-endian helpers: shortToBytes(0x1234) gives 0x12, 0x34, which array2short reads back;
 * array2short needs two bytes from offset.
 */
object ProtocolUtil {

    /** Big-endian, as CentroidProtocol.array2int: the byte at offset is the most significant. */
    @JvmStatic
    fun array2short(b: ByteArray, offset: Int): Short = bytesToUShort(b[offset], b[offset + 1]).toShort()

    /** Most significant byte first. */
    @JvmStatic
    fun shortToBytes(value: Short): ByteArray =
        byteArrayOf((value.toInt() shr 8).toByte(), value.toByte())

    @JvmStatic
    fun getFormattedByteArray(data: ByteArray): String = data.asHexUpper
}
