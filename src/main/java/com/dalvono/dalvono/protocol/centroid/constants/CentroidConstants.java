/*
 * Holds the byte codes of the link: frame markers, command ids for requests, response ids, and the
 * reason codes of a NAK. Values above 0x7F need a (byte) cast and are negative as bytes, so they
 * must be compared with bytes, not ints.
 */
package com.dalvono.dalvono.protocol.centroid.constants;

public class CentroidConstants {

    public static class PacketConstants
    {
        /**
         * CentroidProtocol waits for this byte before it reads a length.
         */
        public static final byte SOM = (byte)0xC5;
        public static final byte EOM = (byte)0xC9;
    }

    public static class CommandID
    {
        /**
         * Command codes for requests to the device.
         */
        public static final byte REQUEST_FIRMWARE_VERSION = 0x10;
        public static final byte SET_OWNERSHIP_STATUS = 0x16;
        public static final byte CONFIGURE_DEBUG_MODE = 0x17;
        public static final byte CONFIGURE_PERIODIC_TEMPERATURE_MEASUREMENTS = 0x61;
        public static final byte INITIATE_SINGLE_TEMPERATURE_MEASUREMENT = 0x62;
        public static final byte REQUEST_TREND_INFO = 0x70;
        public static final byte REQUEST_TREND_SESSION_INFO = 0x71;
        public static final byte REQUEST_TREND_PAGE = 0x72;
        public static final byte SET_TREND_TIME_STAMP = 0x73;
        public static final byte ERASE_TREND = 0x74;
        public static final byte REQUEST_TREND_TIME_BASED_PAGE = 0x75;
    }

    public static class ResponseID
    {
        /**
         * VERSION and TEMPERATURE are request codes with bit 7 set (0x10 | 0x80 = 0x90, 0x61 |
         * 0x80 = 0xE1); the trend responses do not follow that rule.
         */
        public static final byte ACK                                = (byte)0x81;
        public static final byte NAK                                = (byte)0x82;
        public static final byte VERSION                            = (byte)0x90;
        public static final byte TEMPERATURE                        = (byte)0xE1;
        public static final byte TREND_INFO                         = (byte)0xF1;
        public static final byte TREND_SESSION_INFO                 = (byte)0xF2;
        public static final byte TREND_PAGE_DATA                    = (byte)0xF3;
        public static final byte TREND_PAGE_TIME_BASED_DATA         = (byte)0xF4;
    }

    public static class NakType
    {
        /**
         * Reason byte of a NAK; these values equal the ordinals of the NakType enum in the data
         * package.
         */
        public static final byte BAD_PACKET = 0x00;
        public static final byte INVALID_COMMAND = 0x01;
    }

}
