/*
 * Holds an acknowledgement from the device, recording which request type it answers on top of the
 * response type that CentroidResponse keeps.
 */
package com.dalvono.dalvono.protocol.centroid.model.response;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;

public class AckResponse extends CentroidResponse {
    protected CentroidRequestType originalCentroidRequestType;

    public CentroidRequestType getOriginalCentroidRequestType() {
        return originalCentroidRequestType;
    }

    public AckResponse(CentroidRequestType originalCentroidRequestType) {
        this(CentroidResponseType.ACK, originalCentroidRequestType);
    }

    /**
     * Lets a subclass such as NakResponse pass its own response type while keeping the answered
     * request type; the one-argument constructor fixes the type to ACK.
     */
    public AckResponse(CentroidResponseType centroidResponseType, CentroidRequestType originalRequestType) {
        super(centroidResponseType);
        this.originalCentroidRequestType = originalRequestType;
    }
}
