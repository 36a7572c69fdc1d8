package com.dalvono.dalvono.protocol.centroid.translator;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;
import com.dalvono.dalvono.protocol.centroid.model.data.NakType;

import java.util.HashMap;
import java.util.Map;

/**
 * Byte codes used on the wire, with lookup tables in both directions; the paired maps must be kept
 * inverse of each other.
 */
public class CentroidTranslationMaps {

	public final static Map<Byte, CentroidRequestType> CENTROID_COMMAND_TO_REQUEST_MAP       = new HashMap<>();
	public final static Map<CentroidRequestType, Byte> CENTROID_REQUEST_TO_COMMAND_MAP       = new HashMap<>();
	public final static Map<Byte, CentroidResponseType> CENTROID_TO_APP_RESPONSE_MAP         = new HashMap<>();

	public final static Map<Byte, NakType> AIR_TO_APP_NAK_TYPE         = new HashMap<>();
	public final static Map<NakType, Byte> APP_TO_AIR_NAK_TYPE         = new HashMap<>();

	static {
		mapRequests();
		mapResponse();
		mapNakType();

	}

	/**
	 * Every request type sent must appear in CENTROID_REQUEST_TO_COMMAND_MAP, or initPayload fails
	 * unboxing a null.
	 */
	private static void mapRequests() {
		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x10, CentroidRequestType.REQUEST_FIRMWARE_VERSION);
		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x16, CentroidRequestType.SET_OWNERSHIP_STATUS);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_FIRMWARE_VERSION, (byte)0x10);
		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.SET_OWNERSHIP_STATUS, (byte)0x16);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x17, CentroidRequestType.CONFIGURE_DEBUG_MODE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.CONFIGURE_DEBUG_MODE, (byte)0x17);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x70, CentroidRequestType.REQUEST_TREND_INFO);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_INFO, (byte)0x70);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x71, CentroidRequestType.REQUEST_TREND_SESSION_INFO);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_SESSION_INFO, (byte)0x71);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x72, CentroidRequestType.REQUEST_TREND_PAGE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_PAGE, (byte)0x72);


		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x73, CentroidRequestType.SET_TREND_TIME_STAMP);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.SET_TREND_TIME_STAMP, (byte)0x73);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x74, CentroidRequestType.ERASE_TREND);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.ERASE_TREND, (byte)0x74);

		CENTROID_COMMAND_TO_REQUEST_MAP.put((byte)0x75, CentroidRequestType.REQUEST_TREND_TIME_BASED_PAGE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_TIME_BASED_PAGE, (byte)0x75);
	}

	/**
	 * Response codes have the high bit set, so the byte keys are negative and must be cast as here
	 * to match.
	 */
	private static void mapResponse() {
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0x81, CentroidResponseType.ACK);
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0x82, CentroidResponseType.NAK);
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0x90, CentroidResponseType.VERSION);

		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0xf1, CentroidResponseType.TREND_INFO);
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0xf2, CentroidResponseType.TREND_SESSION_INFO);
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0xf3, CentroidResponseType.TREND_PAGE_DATA);
		CENTROID_TO_APP_RESPONSE_MAP.put((byte)0xf4, CentroidResponseType.TREND_PAGE_TIME_BASED_DATA);
	}

	/**
	 * Lookups of reason bytes not listed here return null.
	 */
	private static void mapNakType() {
		AIR_TO_APP_NAK_TYPE.put((byte)0x0, NakType.BAD_PACKET);
		AIR_TO_APP_NAK_TYPE.put((byte)0x1, NakType.INVALID_COMMAND);

		APP_TO_AIR_NAK_TYPE.put(NakType.BAD_PACKET, (byte)0x0);
		APP_TO_AIR_NAK_TYPE.put(NakType.INVALID_COMMAND, (byte)0x1);
	}
}
