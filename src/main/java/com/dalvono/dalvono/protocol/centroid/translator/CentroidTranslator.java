/*
 * Converts between the application's request and response objects and the device's framed byte
 * packets. Each build method creates a payload whose first byte is the command code taken from
 * CentroidTranslationMaps, writes its arguments at fixed positions, and wraps the payload into a
 * ProtocolPacket. The frame adds a start marker, a length byte, a checksum and an end marker, and
 * the packet is tagged with the command. Each translate method skips index 0 of a received
 * packet's data, reads fixed-offset fields from index 1 on, and builds the matching response
 * model. The class has no mutable fields.
 */
package com.dalvono.dalvono.protocol.centroid.translator;

import com.dalvono.common.logging.Log;
import com.dalvono.common.logging.TaggedLog;
import com.dalvono.communication.base.model.data.ProtocolPacket;
import com.dalvono.communication.utility.ProtocolUtil;
import com.dalvono.dalvono.protocol.centroid.CentroidProtocol;
import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants.PacketConstants;
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode;
import com.dalvono.dalvono.protocol.centroid.model.TemperatureException;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;
import com.dalvono.dalvono.protocol.centroid.model.data.NakType;
import com.dalvono.dalvono.protocol.centroid.model.response.AckResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.NakResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.TemperatureMeasurementResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.TrendInfoResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPage;
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageDataResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.TrendPageTimeBasedDataResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.TrendSessionInfoResponse;
import com.dalvono.dalvono.protocol.centroid.model.response.VersionResponse;
import com.dalvono.dalvono.protocol.centroid.util.BitUtilKt;
import com.dalvono.dalvono.protocol.centroid.util.TimeUtilKt;

import java.util.Arrays;
import java.util.EnumSet;

public class CentroidTranslator {

    private final TaggedLog LOG = Log.tag("CENTROID:TRANS");

	public CentroidTranslator() {
	}

    /**
     * Parses pairs of hex digits into bytes, high nibble first, so "0aFF" gives {0x0A,
     * (byte)0xFF}. An odd-length string throws StringIndexOutOfBoundsException on the last pair,
     * and a non-hex character makes Character.digit return -1, which is added into that byte
     * without any error.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

	//----------------------------------------------------------------------------------------------------------------------------------------
	// Message builds
	//----------------------------------------------------------------------------------------------------------------------------------------

	public ProtocolPacket buildRequestVersionPacket() {
		// The payload is only the command byte, so the framed packet is 5 bytes long.
		byte[] message = initPayload(CentroidRequestType.REQUEST_FIRMWARE_VERSION, 1);

		return buildPacketProtocolMessage(message);
	}

    public ProtocolPacket buildSetOwnershipStatusPacket(OwnershipMode ownershipMode) {
        byte[] message = initPayload(CentroidRequestType.SET_OWNERSHIP_STATUS, 2);

        message[1] = ownershipMode.getValue();

        return buildPacketProtocolMessage(message);
    }

    public ProtocolPacket buildConfigureDebugModePacket() {
        // Nine bytes: the command byte plus an 8-byte access code copied into indexes 1 to 8.
        byte[] message = initPayload(CentroidRequestType.CONFIGURE_DEBUG_MODE, 9);

        // 8-byte device access code
        byte[] array = new byte[] {(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00};


        // i walks the access code and j the payload, one position ahead of i, so array[0] lands at
        // message[1].
        for (int i = 0, j = 1; i < 8; i++, j++) {
            message[j] = array[i];
        }

        return buildPacketProtocolMessage(message);
    }

    public ProtocolPacket buildRequestTrendInfoPacket() {
        byte[] message = initPayload(CentroidRequestType.REQUEST_TREND_INFO, 1);

        return buildPacketProtocolMessage(message);
    }

    public ProtocolPacket buildRequestTrendSessionInfoPacket(byte nSession) {
        byte[] message = initPayload(CentroidRequestType.REQUEST_TREND_SESSION_INFO, 2);

        message[1] = nSession;

        return buildPacketProtocolMessage(message);
    }

    public ProtocolPacket buildRequestTrendPagePacket(byte nSession, short nPage, byte nComplements) { //byte 0 - session number byte 1-2 - page number byte 3- number of complements
        byte[] message = initPayload(CentroidRequestType.REQUEST_TREND_PAGE, 5);

        message[1] = nSession;

        // The page number fills bytes 2 and 3 in the byte order that ProtocolUtil.shortToBytes
        // returns.
        byte[] nPageArray = ProtocolUtil.shortToBytes(nPage);

        message[2] = nPageArray[0];
        message[3] = nPageArray[1];

        message[4] = nComplements;

        return buildPacketProtocolMessage(message);
    }


    public ProtocolPacket buildSetTrendTimeStampPacket(Long epoch) { //4 byte integer containing current time
        byte[] message = initPayload(CentroidRequestType.SET_TREND_TIME_STAMP, 5);

        // The four time bytes are copied in order into indexes 1 to 4, the same layout that
        // buildRequestTrendTimeBasedPagePacket uses.
        byte[] timeArray = TimeUtilKt.epochTo4ByteArray(epoch);
        message[1] = timeArray[0];
        message[2] = timeArray[1];
        message[3] = timeArray[2];
        message[4] = timeArray[3];

        return buildPacketProtocolMessage(message);
    }

    public ProtocolPacket buildEraseTrendPacket() {
        byte[] message = initPayload(CentroidRequestType.ERASE_TREND, 1);

        return buildPacketProtocolMessage(message);
    }


    public ProtocolPacket buildRequestTrendTimeBasedPagePacket(Long epoch) {
        byte[] message = initPayload(CentroidRequestType.REQUEST_TREND_TIME_BASED_PAGE, 5);

        byte[] timeArray = TimeUtilKt.epochTo4ByteArray(epoch);
        message[1] = timeArray[0];
        message[2] = timeArray[1];
        message[3] = timeArray[2];
        message[4] = timeArray[3];

        return buildPacketProtocolMessage(message);
    }



    //----------------------------------------------------------------------------------------------------------------------------------------
	// Payload and packet helpers
	//----------------------------------------------------------------------------------------------------------------------------------------

	private byte[] initPayload(CentroidRequestType type, int dataSize) {
		// Unboxes the mapped Byte, so a request type with no entry in
		// CENTROID_REQUEST_TO_COMMAND_MAP throws NullPointerException here. dataSize includes the
		// command byte, so it must be at least 1.
		byte command = CentroidTranslationMaps.CENTROID_REQUEST_TO_COMMAND_MAP.get(type);
		byte[] message = new byte[dataSize];
		// Init command
		message[0] = command;
		return message;
	}

	private ProtocolPacket buildPacketProtocolMessage(byte[] message) {
		//header+length+checksum+trailer 4 byte
		int headerPos = 0;
		int payloadLengthPos = headerPos + 1;
		int payloadStartPos = payloadLengthPos + 1;
		// The frame is SOM, length, payload, checksum, EOM, which is four bytes of overhead. For a
		// 2-byte payload, the parts sit at positions 0, 1, 2-3, 4 and 5 of a 6-byte array.
		int checksumPos = message.length + 2;
		int trailerPos = checksumPos +1;
		byte[] byteArray = new byte[message.length + 4];
		// Header
		byteArray[headerPos] = PacketConstants.SOM;
		// The length is cast to a single byte, so it only holds payloads up to 255 bytes; every
		// build method here sends at most 9.
		byteArray[payloadLengthPos] = (byte)message.length;

		int pos = payloadStartPos;
		for(byte b : message){
			byteArray[pos] = b;
			pos++;
		}

        // The checksum covers only the payload, not the start marker or the length byte.
        byte checksum = calculateCSum(message);
		byteArray[checksumPos ] = checksum;
		//Trailer
		byteArray[trailerPos] = PacketConstants.EOM;

        // Tags the packet with the request's command, taken from payload index 0, where
        // initPayload put it.
        byte command = message[0];
        ProtocolPacket packet = new ProtocolPacket(byteArray);
        packet.setCommand(ProtocolUtil.shortToBytes(command));

		return packet;
	}


    /**
     * Sums the payload bytes modulo 256 by letting the byte cast wrap around: {0x20, 0x01} gives
     * 0x21, and {0x80, 0x80} gives 0.
     */
    private byte calculateCSum(byte[] message) {
        byte checksum = 0;
        for(byte b : message){
            checksum = (byte)(checksum + b);
        }
        return checksum;
    }

    //----------------------------------------------------------------------------------------------------------------------------------------
	// Translation
	//----------------------------------------------------------------------------------------------------------------------------------------

	public AckResponse translateAckMessage(ProtocolPacket message) {
		// Index 1 carries the code of the command being acknowledged; an unmapped code gives an
		// AckResponse with a null request type instead of an error.
		byte originalCommand = message.getData()[1];

		CentroidRequestType originalRequestType = CentroidTranslationMaps.CENTROID_COMMAND_TO_REQUEST_MAP.get(originalCommand);
		return new AckResponse(originalRequestType);
	}

	public NakResponse translateNakMessage(ProtocolPacket message) {

		byte originalCommand = message.getData()[1];
		CentroidRequestType originalRequestType = CentroidTranslationMaps.CENTROID_COMMAND_TO_REQUEST_MAP.get(originalCommand);

		// Index 2 holds the NAK reason, and any code other than the two mapped ones gives a null
		// NakType.
		byte airNakType = message.getData()[2];
		NakType nakType = CentroidTranslationMaps.AIR_TO_APP_NAK_TYPE.get(airNakType);

		return new NakResponse(originalRequestType, nakType);
	}

	public TemperatureMeasurementResponse translateTemperatureMeasurementMessage(ProtocolPacket message) {

		message.getCommand();
		int length = message.getMessageLength();

		// Masked so the ordinal reads as unsigned 0 to 255; byte 0xC8 gives 200, not -56.
		int ordinal = message.getData()[1] & 0xff;

        short temperatureShort = ProtocolUtil.array2short(message.getData(), 2);
        // The raw value is unsigned and divided by 1000, so 0x9088 (37000) gives 37.0; without the
        // mask it would read as -28536 and give -28.536.
        float temperature = (temperatureShort & 0xffff) / 1000.0f;


        short confidenceShort = ProtocolUtil.array2short(message.getData(), 4);
        // Confidence carries one decimal place, so a raw 955 gives 95.5.
        float temperatureConfidence = (confidenceShort & 0xffff) / 10.0f;

        short exceptionValue = ProtocolUtil.array2short(message.getData(), 6);

        EnumSet<TemperatureException> temperatureExceptionFlags = TemperatureException.fromValue(exceptionValue);

        TemperatureMeasurementResponse temperatureMeasurementResponse = new TemperatureMeasurementResponse(ordinal, temperature, temperatureConfidence, temperatureExceptionFlags);

        // Each debug reading is decoded only when the length is greater than its start index. With
        // length 10, T1 (bytes 8-9) is decoded, and since 10 is not greater than 10, nothing more
        // is.
        if (length > 8) {
            // Any decoded debug reading marks the response as debug mode, and setting it again in
            // the later blocks changes nothing.
            temperatureMeasurementResponse.setDebugMode(true);

            short T1Short = ProtocolUtil.array2short(message.getData(), 8);
            float T1Temperature = (T1Short & 0xffff) / 1000.0f;

            temperatureMeasurementResponse.setT1Temperature(T1Temperature);
        }
        if (length > 10) {
            temperatureMeasurementResponse.setDebugMode(true);

            short T2Short = ProtocolUtil.array2short(message.getData(), 10);
            float T2Temperature = (T2Short & 0xffff) / 1000.0f;

            temperatureMeasurementResponse.setT2Temperature(T2Temperature);
        }
        if (length > 12) {
            temperatureMeasurementResponse.setDebugMode(true);

            short T3Short = ProtocolUtil.array2short(message.getData(), 12);
            float T3Temperature = (T3Short & 0xffff) / 1000.0f;

            temperatureMeasurementResponse.setT3Temperature(T3Temperature);
        }
        if (length > 14) {
            temperatureMeasurementResponse.setDebugMode(true);

            short T4Short = ProtocolUtil.array2short(message.getData(), 14);
            float T4Temperature = (T4Short & 0xffff) / 1000.0f;

            temperatureMeasurementResponse.setT4Temperature(T4Temperature);
        }

		return temperatureMeasurementResponse;
	}

    public TrendInfoResponse translateTrendInfoResponse(ProtocolPacket message) {
        // Each field is one signed byte passed through unchanged, so a count above 127 reaches
        // TrendInfoResponse as a negative byte.
        byte formatRevision = message.getData()[1];
        byte startSessionIndex = message.getData()[2];
        byte totalSessionCount = message.getData()[3];
        byte sizeOfTrendPage = message.getData()[4];
        byte maxPagesPerRequest = message.getData()[5];

        TrendInfoResponse response = new TrendInfoResponse(formatRevision, startSessionIndex, totalSessionCount, sizeOfTrendPage, maxPagesPerRequest);

        return response;
    }

    public TrendSessionInfoResponse translateTrendSessionInfoResponse(ProtocolPacket message) {
        // Reads 4-byte fields at indexes 1-4 and 5-8 and 2-byte fields at 9-10 and 11-12, so data
        // shorter than 13 bytes throws ArrayIndexOutOfBoundsException.
        int sessionDuration = BitUtilKt.bytesToUInt(message.getData()[1],message.getData()[2],message.getData()[3],message.getData()[4]);
        int endTimeStamp = BitUtilKt.bytesToUInt(message.getData()[5],message.getData()[6],message.getData()[7],message.getData()[8]);
        short startPageIndex = BitUtilKt.bytesToUShort(message.getData()[9],message.getData()[10]);
        short totalPageCount = BitUtilKt.bytesToUShort(message.getData()[11],message.getData()[12]);
        TrendSessionInfoResponse response = new TrendSessionInfoResponse(sessionDuration, endTimeStamp, startPageIndex, totalPageCount);
        return response;
    }

    public TrendPageDataResponse translateTrendPageDataResponse(ProtocolPacket message) {
        // Copies indexes 1 through 131, a 131-byte page; copyOfRange pads with zeros when the data
        // is shorter, and only throws if the data is empty.
        byte[] PageBytes = Arrays.copyOfRange(message.getData(), 1, 132);
        TrendPage trendPage = TrendPage.from(PageBytes);
        TrendPageDataResponse response = new TrendPageDataResponse(trendPage);

        return response;
    }


    public TrendPageTimeBasedDataResponse translateTrendPageTimeBasedDataResponse(ProtocolPacket message) {
        // The page is extracted the same way as for the plain page response; only the wrapping
        // response type differs.
        byte[] PageBytes = Arrays.copyOfRange(message.getData(), 1, 132);
        TrendPage trendPage = TrendPage.from(PageBytes);
        TrendPageTimeBasedDataResponse response = new TrendPageTimeBasedDataResponse(trendPage);

        return response;
    }

    public VersionResponse translateVersionResponse(ProtocolPacket message) {
		// The version is the short at indexes 1-2, the protocol version is byte 3, and the
		// available-parameter bitmask is an int read from index 4 by CentroidProtocol.array2int.
		short version = ProtocolUtil.array2short(message.getData(), 1);
		byte protocolVersion = message.getData()[3];
        int availParams = CentroidProtocol.array2int(message.getData(), 4);

        VersionResponse response = new VersionResponse(version, protocolVersion, availParams);

		return response;
	}
}
