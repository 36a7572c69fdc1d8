/*
 * Request to change ownership, carrying the chosen OwnershipMode beside the fixed
 * SET_OWNERSHIP_STATUS type; the constructor does not check the mode, so null is stored as given.
 */
package com.dalvono.dalvono.protocol.centroid.model.request;

import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;

public class SetOwnershipStatusRequest extends CentroidProtocolRequest {

    private final OwnershipMode ownershipMode;

    public OwnershipMode getOwnershipMode() {
        return ownershipMode;
    }

    public SetOwnershipStatusRequest(OwnershipMode mode) {
        super(CentroidRequestType.SET_OWNERSHIP_STATUS);
        this.ownershipMode = mode;
    }

}
