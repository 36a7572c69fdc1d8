/*
 * Request for the debug-mode command, with no parameters beyond its fixed type.
 */
package com.dalvono.dalvono.protocol.centroid.model.request;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;

public class ConfigureDebugModeRequest extends CentroidProtocolRequest {

    public ConfigureDebugModeRequest() {
        super(CentroidRequestType.CONFIGURE_DEBUG_MODE);
    }
}
