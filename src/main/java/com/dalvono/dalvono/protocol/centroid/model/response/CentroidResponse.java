/*
 * Base class for the parsed device responses in this package, holding only the response type that
 * is fixed at construction and that callers use to tell the subclasses apart.
 */
package com.dalvono.dalvono.protocol.centroid.model.response;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;

public class CentroidResponse {
    private final CentroidResponseType centroidResponseType;

    public CentroidResponseType getCentroidResponseType() {
        return centroidResponseType;
    }

    public CentroidResponse(CentroidResponseType centroidResponseType) {
        this.centroidResponseType = centroidResponseType;
    }
}
