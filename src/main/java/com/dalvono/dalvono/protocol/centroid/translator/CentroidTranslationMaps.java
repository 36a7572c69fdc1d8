/*
 * Builds fixed lookup tables between the raw byte codes carried in packets and the application's
 * enums. Command bytes map to and from request types, response bytes map to response types, and
 * NAK reason bytes map in both directions. The tables are filled once by the static initializer
 * when the class loads. CentroidTranslator reads them when it builds request payloads and when it
 * decodes ACK and NAK packets.
 */
package com.dalvono.dalvono.protocol.centroid.translator;

import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants;
import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants.CommandID;
import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants.ResponseID;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;
import com.dalvono.dalvono.protocol.centroid.model.data.NakType;

import java.util.HashMap;
import java.util.Map;

public class CentroidTranslationMaps {

	/**
	 * Keys are boxed Byte values, so looking up a byte code that is not listed here returns null.
	 */
	public final static Map<Byte, CentroidRequestType> CENTROID_COMMAND_TO_REQUEST_MAP       = new HashMap<>();
	/**
	 * Must hold every request type passed to CentroidTranslator.initPayload, which unboxes the
	 * result; a type without an entry makes that unboxing throw NullPointerException.
	 */
	public final static Map<CentroidRequestType, Byte> CENTROID_REQUEST_TO_COMMAND_MAP       = new HashMap<>();
	public final static Map<Byte, CentroidResponseType> CENTROID_TO_APP_RESPONSE_MAP         = new HashMap<>();

	/**
	 * Covers only two reasons, so any other NAK code from the device maps to null and reaches
	 * NakResponse as a null NakType.
	 */
	public final static Map<Byte, NakType> AIR_TO_APP_NAK_TYPE         = new HashMap<>();
	public final static Map<NakType, Byte> APP_TO_AIR_NAK_TYPE         = new HashMap<>();

	static {
		// These calls only fill maps that the field initializers above have already created; those
		// initializers run first because they come before this block in the source.
		mapRequests();
		mapResponse();
		mapNakType();

	}

	/**
	 * Each command is put in both directions so the two request maps stay inverses of each other;
	 * adding a request type means adding both entries here.
	 */
	private static void mapRequests() {
		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.REQUEST_FIRMWARE_VERSION, CentroidRequestType.REQUEST_FIRMWARE_VERSION);
		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.SET_OWNERSHIP_STATUS, CentroidRequestType.SET_OWNERSHIP_STATUS);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_FIRMWARE_VERSION, CommandID.REQUEST_FIRMWARE_VERSION);
		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.SET_OWNERSHIP_STATUS, CommandID.SET_OWNERSHIP_STATUS);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.CONFIGURE_DEBUG_MODE, CentroidRequestType.CONFIGURE_DEBUG_MODE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.CONFIGURE_DEBUG_MODE, CommandID.CONFIGURE_DEBUG_MODE);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.REQUEST_TREND_INFO, CentroidRequestType.REQUEST_TREND_INFO);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_INFO, CommandID.REQUEST_TREND_INFO);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.REQUEST_TREND_SESSION_INFO, CentroidRequestType.REQUEST_TREND_SESSION_INFO);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_SESSION_INFO, CommandID.REQUEST_TREND_SESSION_INFO);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.REQUEST_TREND_PAGE, CentroidRequestType.REQUEST_TREND_PAGE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_PAGE, CommandID.REQUEST_TREND_PAGE);


		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.SET_TREND_TIME_STAMP, CentroidRequestType.SET_TREND_TIME_STAMP);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.SET_TREND_TIME_STAMP, CommandID.SET_TREND_TIME_STAMP);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.ERASE_TREND, CentroidRequestType.ERASE_TREND);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.ERASE_TREND, CommandID.ERASE_TREND);

		CENTROID_COMMAND_TO_REQUEST_MAP.put(CommandID.REQUEST_TREND_TIME_BASED_PAGE, CentroidRequestType.REQUEST_TREND_TIME_BASED_PAGE);

		CENTROID_REQUEST_TO_COMMAND_MAP.put(CentroidRequestType.REQUEST_TREND_TIME_BASED_PAGE, CommandID.REQUEST_TREND_TIME_BASED_PAGE);
	}

	/**
	 * Response codes have the high bit set, so the byte keys are negative, as the ResponseID
	 * constants are.
	 */
	private static void mapResponse() {
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.ACK, CentroidResponseType.ACK);
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.NAK, CentroidResponseType.NAK);
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.VERSION, CentroidResponseType.VERSION);

		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.TREND_INFO, CentroidResponseType.TREND_INFO);
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.TREND_SESSION_INFO, CentroidResponseType.TREND_SESSION_INFO);
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.TREND_PAGE_DATA, CentroidResponseType.TREND_PAGE_DATA);
		CENTROID_TO_APP_RESPONSE_MAP.put(ResponseID.TREND_PAGE_TIME_BASED_DATA, CentroidResponseType.TREND_PAGE_TIME_BASED_DATA);
	}

	/**
	 * Translates only the two known NAK reasons, kept as inverse pairs like the request maps.
	 */
	private static void mapNakType() {
		AIR_TO_APP_NAK_TYPE.put(CentroidConstants.NakType.BAD_PACKET, NakType.BAD_PACKET);
		AIR_TO_APP_NAK_TYPE.put(CentroidConstants.NakType.INVALID_COMMAND, NakType.INVALID_COMMAND);

		APP_TO_AIR_NAK_TYPE.put(NakType.BAD_PACKET, CentroidConstants.NakType.BAD_PACKET);
		APP_TO_AIR_NAK_TYPE.put(NakType.INVALID_COMMAND, CentroidConstants.NakType.INVALID_COMMAND);
	}
}
