/*
 * Base of the request objects, holding only a type fixed at construction; subclasses pass their
 * own type to this constructor and add any parameters the request needs.
 */
package com.dalvono.dalvono.protocol.centroid.model.request;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;

public class CentroidProtocolRequest {

    private final CentroidRequestType centroidRequestType;

    public CentroidRequestType getCentroidRequestType() {
        return centroidRequestType;
    }

    public CentroidProtocolRequest(CentroidRequestType centroidRequestType) {
        this.centroidRequestType = centroidRequestType;
    }


}
