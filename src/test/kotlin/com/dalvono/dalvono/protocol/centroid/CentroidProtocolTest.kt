/*
 * Plain unit tests of the sensor wire protocol. They cover CentroidProtocol cutting bytes into
 * framed packets, CentroidTranslator decoding a temperature message and framing a request, and
 * TrendPage decoding a compressed page. Frames are built with a start byte, the payload length,
 * the payload, a checksum from CentroidProtocol.calculateChecksum and an end byte. parse feeds
 * chunks in order to a fresh protocol and collects what its listener receives.
 */
package com.dalvono.dalvono.protocol.centroid

import com.dalvono.common.model.request.BaseUIRequest
import com.dalvono.communication.base.model.data.ProtocolPacket
import com.dalvono.communication.base.protocol.IProtocol
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode
import com.dalvono.dalvono.protocol.centroid.model.TemperatureException
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPage
import com.dalvono.dalvono.protocol.centroid.translator.CentroidTranslator
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.EnumSet

class CentroidProtocolTest {

    /**
     * Each Int is cut to its low 8 bits, so values above 0x7F such as 0xC5 become negative Byte
     * values with the same bits.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /**
     * A test can pass its own checksum to build a frame the parser must reject. The length is a
     * single byte, so payloads here stay under 256 bytes.
     */
    private fun frame(payload: ByteArray, checksum: Byte = CentroidProtocol.calculateChecksum(payload)) =
        bytes(0xC5, payload.size) + payload + byteArrayOf(checksum, 0xC9.toByte())

    /** Temperature 37.125, confidence 95.5 %, exceptions LOW_TEMP_CONFIDENCE | LOW_BATTERY. */
    private val temperature = bytes(0xE1, 3, 0x91, 0x05, 0x03, 0xBB, 0x08, 0x01)

    private fun parse(vararg chunks: ByteArray): List<ProtocolPacket> {
        val packets = mutableListOf<ProtocolPacket>()
        // A new protocol for every call, so no partial frame from another check carries over.
        val protocol = CentroidProtocol()
        protocol.setProtocolListener(object : IProtocol.ProtocolListener {
            override fun onRequestReceived(request: BaseUIRequest?) {}
            override fun onMessageReceived(packet: ProtocolPacket) {
                packets += packet
            }
        })
        chunks.forEach { protocol.parseData(it) }
        return packets
    }

    @Test
    fun frameSplitAcrossChunksIsReassembled() {
        val wire = frame(temperature)
        // The first chunk is the start byte, the length and three payload bytes, so the parser
        // must hold them until the rest arrives.
        val packets = parse(wire.copyOfRange(0, 5), wire.copyOfRange(5, wire.size))
        assertEquals(1, packets.size)
        assertArrayEquals(temperature, packets[0].data)
        assertEquals(temperature.size, packets[0].messageLength)
    }

    @Test
    fun badChecksumIsDroppedAndParserResynchronises() {
        val bad = frame(temperature, checksum = 0x55)
        val good = frame(bytes(0x81, 0x16))
        // Two stray bytes sit between the rejected frame and the good one. Only the good frame
        // comes out, so the parser skips both and finds the next start.
        val packets = parse(bad + bytes(0x00, 0x13) + good)
        assertEquals(1, packets.size)
        assertArrayEquals(bytes(0x81, 0x16), packets[0].data)
    }

    @Test
    fun temperatureMessageWithAndWithoutDebugReadings() {
        val translator = CentroidTranslator()
        val plain = translator.translateTemperatureMeasurementMessage(parse(frame(temperature)).single())
        assertEquals(3, plain.ordinal)
        assertEquals(37.125f, plain.temperature, 0.0001f)
        assertEquals(95.5f, plain.temperatureConfidence, 0.0001f)
        assertEquals(EnumSet.of(TemperatureException.LOW_TEMP_CONFIDENCE, TemperatureException.LOW_BATTERY), plain.temperatureExceptions)
        assertFalse(plain.isDebugMode)

        // Four more bytes appended to the same message turn on debug mode and fill t1 and t2. t3
        // has nothing after them and is expected as 0.
        val debug = translator.translateTemperatureMeasurementMessage(
            parse(frame(temperature + bytes(0x90, 0x88, 0x8F, 0xE8))).single())
        assertTrue(debug.isDebugMode)
        assertEquals(37.0f, debug.t1Temperature, 0.0001f)
        assertEquals(36.84f, debug.t2Temperature, 0.0001f)
        assertEquals(0f, debug.t3Temperature, 0f)
    }

    @Test
    fun requestIsFramedWithLengthChecksumAndTrailer() {
        val packet = CentroidTranslator().buildSetOwnershipStatusPacket(OwnershipMode.OWNED_BY_HOST)
        // The whole frame is compared, so any change in payload, length, checksum or trailer fails
        // here.
        assertArrayEquals(bytes(0xC5, 2, 0x16, 0x01, 0x17, 0xC9), packet.data)
    }

    @Test
    fun trendPageDecompressesBaseExceptionDeltaAndPadding() {
        val header = ByteArray(16)
        val frames = bytes(
            0xBA, 0x91, 0x05, 0x90, 0x88, 0x8F, 0xE8, 0x8F, 0x84, 0x8F, 0x20, // base 37125 37000 36840 36740 36640
            0xBE, 0x03, 0xBB, 0x00, 0x01,                                     // confidence 955, LOW_TEMP_CONFIDENCE
            0xBB, 0x07, 0x05, 0x83, 0x0A, 0x90, 0x00, 0x00, 0x00              // deltas +5 -3 +10, t3 36864, t4 0
        )
        // The payload is 128 bytes: a 16-byte header, the frames, then 0xAF padding up to 128.
        val payload = header + frames + ByteArray(128 - header.size - frames.size) { 0xAF.toByte() }
        // Three bytes go before the payload, and the test expects the first two to read as page id
        // 0x0102.
        val page = TrendPage.from(bytes(0x01, 0x02, 0x00) + payload)

        assertEquals(0x0102, page.pageID.toInt())
        val measurements = page.trendDataPayload.measurements
        // Only two measurements come out, so the padding produces none.
        assertEquals(2, measurements.size)
        assertEquals(37.125f, measurements[0].bodyTemp, 0.0001f)
        assertEquals(36.64f, measurements[0].t4, 0.0001f)
        // Each delta from the frames' comment is in thousandths: 37.125 + 0.005 = 37.130, 37.000 −
        // 0.003 = 36.997 and 36.840 + 0.010 = 36.850. t3 and t4 are given outright.
        assertEquals(37.130f, measurements[1].bodyTemp, 0.0001f)
        assertEquals(36.997f, measurements[1].t1, 0.0001f)
        assertEquals(36.850f, measurements[1].t2, 0.0001f)
        assertEquals(36.864f, measurements[1].t3, 0.0001f)
        assertEquals(0f, measurements[1].t4, 0f)
        assertEquals(955.toShort(), measurements[1].confidence)
        assertEquals(EnumSet.of(TemperatureException.LOW_TEMP_CONFIDENCE), measurements[1].exception)
    }
}
