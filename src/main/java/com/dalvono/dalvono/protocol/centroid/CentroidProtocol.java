/*
 * Turns a stream of incoming bytes into framed messages: each frame is a start byte, a one-byte
 * length, that many payload bytes, a checksum byte and one closing byte. parseData passes each
 * byte to parseByte, a state machine whose stage and partial frame live in the instance fields, so
 * a frame split across several parseData calls is still assembled. When the closing byte arrives,
 * the payload's checksum is compared with the received one. A matching frame goes to the inherited
 * listener as a ProtocolPacket whose command is the first payload byte.
 */
package com.dalvono.dalvono.protocol.centroid;

import com.dalvono.common.logging.Log;
import com.dalvono.common.logging.TaggedLog;
import com.dalvono.communication.base.model.data.ProtocolPacket;
import com.dalvono.communication.base.protocol.BaseProtocol;
import com.dalvono.communication.base.protocol.ProtocolType;
import com.dalvono.dalvono.protocol.centroid.constants.CentroidConstants.PacketConstants;

import java.util.Arrays;

public class CentroidProtocol extends BaseProtocol {
    private static final TaggedLog LOG = Log.tag("CENTROID");


    /**
     * Current stage of the frame; it persists between parseData calls, so one instance must be fed
     * one stream in order.
     */
    private ParseState mParseState = ParseState.STATE_SOM;

    /**
     * Payload buffer, sized exactly to the length byte of the frame in progress; mMessageIndex
     * counts the bytes stored so far.
     */
    private byte[] mMessage;
    private int mMessageIndex;
    private int mLen;
    private byte mChecksum;

    public CentroidProtocol() {
        super(ProtocolType.AIR);
    }

    @Override
    public void parseData(byte[] data) {
        // Called before the null check, so the base class also receives null or empty chunks.
        super.parseData(data);

        if (data == null || data.length <= 0) {
            LOG.d("Failed to process data.");
            return;
        }

        // A chunk may end mid-frame or hold several frames; each byte only advances the state.
        for (byte datum : data) {
            parseByte(datum);
        }

    }

    private void parseByte(byte b) {
        switch (mParseState) {
            case STATE_SOM:
                // Bytes before the start marker are dropped, which lets the parser find the next
                // frame after a bad one.
                if (b == PacketConstants.SOM) {
                    setParseState(ParseState.STATE_LEN);
                }
                break;
            case STATE_LEN:
                // Clears the counters and zeroes the previous payload before a new buffer replaces
                // it.
                reset();
                // Masking reads the length as unsigned, so 0xC8 means 200 rather than -56;
                // accepted lengths are 1 to 255.
                mLen = b & 0xff;
                // A zero length would leave no command byte for mMessage[0], so the frame is
                // dropped and the parser waits for a new start byte.
                if (mLen == 0) {
                    LOG.d("Received Invalid Message");
                    setParseState(ParseState.STATE_SOM);
                    break;
                }
                setParseState(ParseState.STATE_MSG);
                mMessage = new byte[mLen];
                break;
            case STATE_MSG:
                mMessage[mMessageIndex] = b;
                mMessageIndex++;
                // After mLen bytes the next byte is the checksum; a length of 3 takes exactly
                // three bytes here.
                if (mMessageIndex >= mLen) {
                    setParseState(ParseState.STATE_CHECKSUM);
                }
                break;
            case STATE_CHECKSUM:
                mChecksum = b;
                setParseState(ParseState.STATE_EOM);
                break;
            case STATE_EOM:
                // Returning to the start stage first means the next byte begins a new search
                // whether or not this frame passes.
                setParseState(ParseState.STATE_SOM);
                if (isValidMessage()) {
                    // The first payload byte is the command id; the packet is built from the whole
                    // payload array, command byte included.
                    byte cmd = mMessage[0];
                    ProtocolPacket packet = new ProtocolPacket(mMessage);
                    packet.setMessageLength(mLen);
                    packet.setCommand(new byte[]{cmd});
                    // With no listener set, a valid frame is parsed and then dropped.
                    if(mProtocolListener != null) {
                        mProtocolListener.onMessageReceived(packet);
                    }
                } else {
                    LOG.d("Received Invalid Message");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checksum covers the payload only, not the markers or the length byte.
     */
    private boolean isValidMessage() {
        byte checksum = calculateChecksum(mMessage);
        return (mChecksum == checksum);
    }

    private enum ParseState {
        STATE_SOM(0),
        STATE_LEN(1),
        STATE_MSG(2),
        STATE_CHECKSUM(3),
        STATE_EOM(4);

        private final int mValue;

        ParseState(int value)
        {
            mValue = value;
        }

        public int getValue()
        {
            return mValue;
        }
    }

    private void setParseState(final ParseState parseState)
    {
        mParseState = parseState;
    }

    private void reset() {
        mLen = 0;
        mChecksum = 0;
        mMessageIndex = 0;
        if (mMessage != null) {
            Arrays.fill(mMessage, (byte) 0x0);
        }
    }

    /**
     * Adds the bytes as signed values and keeps the low 8 bits, which equals the unsigned sum mod
     * 256: {0xFF, 0x02} gives -1 + 2 = 1, and 0x101 & 0xFF is also 0x01. An empty buffer gives 0.
     */
    public static byte calculateChecksum(byte[] buffer) {
        int sum = 0;
        for (int i = 0; i < buffer.length; i++) {
            sum += buffer[i];
        }
        sum = sum & 0xFF;
        return (byte) sum;
    }

    /**
     * Reads four bytes from offset as a big-endian int: {0x00, 0x00, 0x01, 0x02} gives 0x0102 =
     * 258. Offset + 3 must lie inside the array, else ArrayIndexOutOfBoundsException; a first byte
     * of 0x80 or more gives a negative result.
     */
    public static int array2int(byte[] b, int offset)
    {
        int value = 0;
        for (int i = 0; i <= 3; i++)
        {
            int shift = (4 - 1 - i) * 8;
            // Masking stops a negative byte from sign-extending over the higher bits already set.
            int promotedByte = b[offset + i] & 0x000000FF;
            value |= (promotedByte) << shift;
        }
        return value;
    }
}
