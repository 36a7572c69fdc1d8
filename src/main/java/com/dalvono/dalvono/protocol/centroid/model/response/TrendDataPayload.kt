/*
 * Parses one trend-data block made of a 16-byte header of counters, identifiers and checksums,
 * followed by a compressed body of typed frames. from() reads the header fields, hands bytes 16 to
 * 127 to decompress(), and passes the resulting frames to buildTrendDataPayloadMeasurementsFrom(),
 * which scales them into measurements. decompress() keeps the last full or rebuilt temperature
 * frame in the companion's baseFrame, which persists between calls, so delta frames are resolved
 * against it even across payloads. Decoding stops quietly on malformed input and keeps the frames
 * read so far.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

import com.dalvono.common.logging.Log
import com.dalvono.dalvono.protocol.centroid.model.TemperatureException
import com.dalvono.dalvono.protocol.centroid.util.bytesToUInt
import com.dalvono.dalvono.protocol.centroid.util.bytesToUShort
import com.dalvono.dalvono.protocol.centroid.util.asHexUpper
import kotlin.experimental.and

private const val TAG = "TrendDataPayload"

data class TrendDataPayload(
    val rawData: ByteArray,
    val timeStamp: UInt,
    val wBlockDuration: UShort,
    val wNumSamples: UByte,
    val wSessionId: UByte,
    val wPageID: UShort,
    val wCyCleID: UByte,
    val wRevision: UByte,
    val wDataCRC: UShort,
    val wHeaderCRC: UShort,
    val measurements: List<TrendDataPayloadMeasurement>
) {
    /**
     * Equality and hashing use only the contents of rawData, since the header fields are read from
     * it and a ByteArray property would otherwise compare by reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrendDataPayload

        if (!rawData.contentEquals(other.rawData)) return false

        return true
    }

    override fun hashCode(): Int {
        return rawData.contentHashCode()
    }

    companion object {
        /**
         * Raw readings are in thousandths, so a raw 36512 becomes 36.512f.
         */
        private const val DIVISOR = 1000f

        /**
         * Last temperature frame decoded; it survives between decompress() calls and is shared by
         * every payload parsed in this process.
         */
        private var baseFrame: TemperatureFrame? = null

        /**
         * rawData must hold at least 128 bytes or copyOfRange throws; multi-byte header fields are
         * passed to the converters highest index first, and bytes past 127 take part only in
         * equality.
         */
        @JvmStatic
        fun from(rawData: ByteArray): TrendDataPayload {
            return TrendDataPayload(
                rawData = rawData,
                timeStamp = bytesToUInt(
                    rawData[3],
                    rawData[2],
                    rawData[1],
                    rawData[0]
                ),
                wBlockDuration = bytesToUShort(
                    rawData[5],
                    rawData[4]
                ),
                wNumSamples = rawData[6].toUByte(),
                wSessionId = rawData[7].toUByte(),
                wPageID = bytesToUShort(
                    rawData[9],
                    rawData[8]
                ),
                wCyCleID = rawData[10].toUByte(),
                wRevision = rawData[11].toUByte(),
                wDataCRC = bytesToUShort(
                    rawData[13],
                    rawData[12]
                ),
                wHeaderCRC = bytesToUShort(
                    rawData[15],
                    rawData[14]
                ),
                measurements = buildTrendDataPayloadMeasurementsFrom(
                    decompress(
                        rawData.copyOfRange(
                            16,
                            128
                        )
                    )
                )
            )
        }

        /**
         * Pairs each TemperatureFrame with the most recent ExceptionFrame before it, seeded from
         * the frame at index 1, so a temperature frame at index 0 takes the exception frame that
         * follows it.
         */
        private fun buildTrendDataPayloadMeasurementsFrom(trendDataPayloadFrameList: List<TrendDataPayloadFrame>): List<TrendDataPayloadMeasurement> {
            val measurements = mutableListOf<TrendDataPayloadMeasurement>()

            // A list with fewer than two frames, or without an exception frame second, yields no
            // measurements at all.
            if (trendDataPayloadFrameList.size < 2) {
                Log.d(TAG, "Incorrect TrendDataPayloadFrameList!")
                return emptyList()
            }

            if (trendDataPayloadFrameList[1] !is ExceptionFrame) {
                Log.d(TAG, "Incorrect TrendDataPayloadFrameList!")
                return emptyList()
            }

            var exceptionFrame = trendDataPayloadFrameList[1] as ExceptionFrame

            // ExceptionFrames only replace the current one and add no measurement themselves.
            trendDataPayloadFrameList.forEach { frame ->
                when(frame) {
                    is TemperatureFrame -> {
                        // Readings are divided by DIVISOR, and confidence and exception come from
                        // the current ExceptionFrame, the exception converted to the set form the
                        // measurement holds.
                        val measurement = TrendDataPayloadMeasurement(
                            bodyTemp = frame.bodyTemp.toFloat() / DIVISOR,
                            t1 = frame.t1.toFloat() / DIVISOR,
                            t2 = frame.t2.toFloat() / DIVISOR,
                            t3 = frame.t3.toFloat() / DIVISOR,
                            t4 = frame.t4.toFloat() / DIVISOR,
                            confidence = exceptionFrame.confidence,
                            exception = TemperatureException.fromValue(
                                exceptionFrame.exception
                            )
                        )

                        measurements.add(measurement)
                    }
                    is ExceptionFrame -> {
                        exceptionFrame = frame
                    }

                }
            }

            return measurements
        }

        /**
         * Reads frames one by one, advancing dataIndex by each frame's length; the type byte
         * selects the layout, and any bounds or type failure ends the loop with the frames already
         * collected.
         */
        @JvmStatic
        fun decompress(rawData: ByteArray) : List<TrendDataPayloadFrame> {
            Log.d(
                TAG,
                "Decompressing TrendDataPayloadFrame : ${
                    rawData.asHexUpper
                }"
            )

            val trendDataFrameList = mutableListOf<TrendDataPayloadFrame>()
            var dataIndex = 0
            var frameType: UByte
            while (dataIndex < rawData.size) {
                frameType = rawData[dataIndex].toUByte()
                // These bytes carry no data and are skipped one at a time.
                if(frameType == 0xAFu.toUByte()) {
                    dataIndex++
                    continue
                }
                // Exception frame is a type byte plus two 2-byte values, five bytes in all, which
                // the check below requires before reading.
                if(frameType == 0xBEu.toUByte()) {
                    if (dataIndex + 4 >= rawData.size) {
                        Log.d(TAG, "Incorrect TrendDataPayload!")
                        break
                    }
                    // Skip the type byte; each postfix increment below then consumes one byte.
                    dataIndex++
                    val confidence = bytesToUShort(
                        rawData[dataIndex++],
                        rawData[dataIndex++]
                    )
                    val exception = bytesToUShort(
                        rawData[dataIndex++],
                        rawData[dataIndex++]
                    )
                    // The UShort values are narrowed to Short, so 0xFFFF becomes -1.
                    trendDataFrameList.add(
                        ExceptionFrame(
                            confidence.toShort(),
                            exception.toShort()
                        )
                    )
                    continue
                }
                // Full temperature frame is a type byte plus five 2-byte readings, eleven bytes,
                // read at fixed offsets from the type byte.
                if(frameType == 0xBAu.toUByte()) {
                    if (dataIndex + 10 >= rawData.size) {
                        Log.d(TAG, "Incorrect TrendDataPayload!")
                        break
                    }
                    // Stored as the new base so later compressed frames take their deltas from it.
                    baseFrame = TemperatureFrame(
                        bytesToUInt(
                            rawData[dataIndex + 1],
                            rawData[dataIndex + 2]
                        ).toInt(),
                        bytesToUInt(
                            rawData[dataIndex + 3],
                            rawData[dataIndex + 4]
                        ).toInt(),
                        bytesToUInt(
                            rawData[dataIndex + 5],
                            rawData[dataIndex + 6]
                        ).toInt(),
                        bytesToUInt(
                            rawData[dataIndex + 7],
                            rawData[dataIndex + 8]
                        ).toInt(),
                        bytesToUInt(
                            rawData[dataIndex + 9],
                            rawData[dataIndex + 10]
                        ).toInt()
                    ).also {
                        trendDataFrameList.add(
                            it
                        )
                    }
                    dataIndex += 11
                    continue
                }
                // Any other type byte leaves the layout unknown, so nothing after it can be
                // located.
                if(frameType != 0xBBu.toUByte()) {
                    Log.d(TAG, "Incorrect TrendDataPayload!")
                    break
                }
                // Compressed frame: a set bit means a one-byte signed delta against the previous frame,
                // otherwise the full two-byte value follows
                if (dataIndex + 1 >= rawData.size) {
                    Log.d(TAG, "Incorrect TrendDataPayload!")
                    break
                }
                // Skip the type byte; the next byte is the bitmap, whose bits 0 to 4 map to
                // bodyTemp and t1 to t4 and whose higher bits are ignored.
                dataIndex++
                val bitMap = rawData[dataIndex++].toUByte().toInt()
                val measurementValues = IntArray(5) { 0 }
                // Each reading costs two bytes, or one if its bit is set: bitmap 0b00101 sets two
                // bits, so 10 - 2 = 8 bytes.
                val frameLength = 2 * measurementValues.size -
                    measurementValues.indices.count { bitMap shr it and 1 == 1 }
                // Checking the whole length first lets the loop below read without further bounds
                // checks.
                if (dataIndex + frameLength > rawData.size) {
                    Log.d(TAG, "Incorrect TrendDataPayload!")
                    break
                }
                for (measurementIndex in measurementValues.indices) {
                    if (bitMap shr measurementIndex and 1 == 1) {
                        // The delta byte is sign and magnitude: the low seven bits give the size
                        // and the top bit makes it negative, so 0x05 adds 5 and 0x85 subtracts 5.
                        var deltaValue =
                            (rawData[dataIndex].toUByte() and 127u.toUByte()).toInt()
                        if (rawData[dataIndex] and 128u.toByte() == 128u.toByte()) {
                            deltaValue = -deltaValue
                        }
                        // With no base frame yet, the reading stays at 0 while the byte is still
                        // consumed.
                        baseFrame?.let { baseFrame ->
                            measurementValues[measurementIndex] = when(measurementIndex) {
                                0 -> baseFrame.bodyTemp + deltaValue
                                1 -> baseFrame.t1 + deltaValue
                                2 -> baseFrame.t2 + deltaValue
                                3 -> baseFrame.t3 + deltaValue
                                4 -> baseFrame.t4 + deltaValue
                                else -> throw IllegalArgumentException("Did you change the compression bit map length?")
                            }
                        }
                        dataIndex += 1
                    } else {
                        // Bit clear means the full 2-byte value is taken as is.
                        measurementValues[measurementIndex] =
                            bytesToUInt(
                                rawData[dataIndex],
                                rawData[dataIndex + 1]
                            ).toInt()
                        dataIndex += 2
                    }
                }
                val temperatureFrame = TemperatureFrame(
                    measurementValues[0],
                    measurementValues[1],
                    measurementValues[2],
                    measurementValues[3],
                    measurementValues[4]
                )
                trendDataFrameList.add(temperatureFrame)
                // The rebuilt frame becomes the base, so deltas chain from one frame to the next.
                baseFrame = temperatureFrame
            }
            return trendDataFrameList
        }
    }
}
