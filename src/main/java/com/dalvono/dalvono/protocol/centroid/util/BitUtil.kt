/*
 * Converts between byte arrays and hex strings and packs big-endian bytes into unsigned integers.
 * Each byte is masked or widened through UByte first, so negative bytes never sign-extend: 0xFF
 * becomes 255, not -1.
 */
package com.dalvono.dalvono.protocol.centroid.util

val ByteArray.asHexLower: String
    get() = this.joinToString("") { "%02x".format(it.toInt() and 0xff) }

val ByteArray.asHexUpper: String
    get() = this.joinToString("") { "%02X".format(it.toInt() and 0xff) }

/** Convert a HexString to a byte array */
val String.hexAsByteArray: ByteArray
    get() = this.chunked(2).map {
        // An odd-length string leaves a one-character last chunk, read as a single digit. A
        // non-hex character throws NumberFormatException.
        it.uppercase().toInt(radix = 16).toByte()
    }.toByteArray()

fun bytesToUInt(msb: Byte, lsb: Byte): UInt {
    return msb.toUByte().toUInt().shl(8) or lsb.toUByte().toUInt()
}

fun bytesToUShort(msb: Byte, lsb: Byte): UShort {
    return (msb.toUByte().toUInt().shl(8) or lsb.toUByte().toUInt()).toUShort()
}

fun bytesToUInt(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte): UInt {
    return byte1.toUByte().toUInt().shl(24) or
            byte2.toUByte().toUInt().shl(16) or
            byte3.toUByte().toUInt().shl(8) or
            byte4.toUByte().toUInt()
}
