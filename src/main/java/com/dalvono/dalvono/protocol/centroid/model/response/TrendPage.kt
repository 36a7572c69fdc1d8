/*
 * Builds a trend page from a raw byte array. The first two bytes form a big-endian page ID and the
 * third is a status byte. Bytes 3 through 130 are parsed by TrendDataPayload. Equality and hashing
 * compare only a copy of the whole input, so changes the caller later makes to its array do not
 * affect them.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.dalvono.protocol.centroid.util.bytesToUShort

class TrendPage private constructor(
    val rawData: ByteArray,
    val pageID: UShort,
    val pageStatus: UByte,
    val trendDataPayload: TrendDataPayload
) {
    companion object {

        @JvmStatic
        fun from(rawData: ByteArray): TrendPage {
            val rawDataCpy = rawData.copyOf()
            val pageID = bytesToUShort(rawData[0], rawData[1])
            val pageStatus = rawData[2].toUByte()
            // Throws if rawData is shorter than 131 bytes. Bytes past index 130 are kept only in
            // rawData.
            val trendDataPayload = TrendDataPayload.from(rawData.copyOfRange(3, 131))

            return TrendPage(rawDataCpy, pageID, pageStatus, trendDataPayload)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as TrendPage

        if (!rawData.contentEquals(other.rawData))
            return false

        return true
    }

    override fun hashCode(): Int {
        return rawData.contentHashCode()
    }
}
