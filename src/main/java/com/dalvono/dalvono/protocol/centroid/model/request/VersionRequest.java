/*
 * Request for the firmware version, with no parameters beyond its fixed type.
 */
package com.dalvono.dalvono.protocol.centroid.model.request;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;

public class VersionRequest extends CentroidProtocolRequest {
    public VersionRequest() {
        super(CentroidRequestType.REQUEST_FIRMWARE_VERSION);
    }
}
