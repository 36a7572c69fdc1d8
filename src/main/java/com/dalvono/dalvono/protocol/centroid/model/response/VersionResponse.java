/*
 * Holds the firmware version reply and decodes the available-parameter bitmask into an AvailParam
 * set at construction.
 */
package com.dalvono.dalvono.protocol.centroid.model.response;

import com.dalvono.dalvono.protocol.centroid.model.AvailParam;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;

import java.util.EnumSet;

public class VersionResponse extends CentroidResponse{
	private final short version;
	private final byte protocolVersion;
	private final EnumSet<AvailParam> availParams;
	private final String versionString;

    public short getVersion(){
        return version;
    }

    public byte getProtocolVersion(){
        return protocolVersion;
    }

    public EnumSet<AvailParam> getAvailParams(){
        return availParams;
    }

    public String getVersionString() {
        return versionString;
    }

	public VersionResponse(short version, byte protocolVersion, int availParams) {
		super(CentroidResponseType.VERSION);
		this.version = version;
		this.protocolVersion = protocolVersion;
		this.availParams = AvailParam.fromValue(availParams);
		// Masking with 0xffff reads the version as unsigned, so -1 gives "ffff", not "ffffffff";
		// leading zeros are dropped, so 0x0102 gives "102".
		this.versionString = Integer.toHexString(version & 0xffff);
	}
}
