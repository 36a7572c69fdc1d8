/*
 * Carries a raw byte buffer, plus a command array and a message length that are set afterward. The
 * command stays null and the length zero until their setters are called, and the arrays are stored
 * without copying.
 */
package com.dalvono.communication.base.model.data;

public class ProtocolPacket {

    private byte[] mData;
    private byte[] mCommandArray;
    private int mMessageLength = 0;

    public ProtocolPacket(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }

    public byte[] getCommand() {
        return mCommandArray;
    }

    public void setCommand(byte[] command) {
        mCommandArray = command;
    }

    public void setMessageLength(int messageLength) {
        mMessageLength = messageLength;
    }

    public int getMessageLength() {
        return mMessageLength;
    }
}
