/*
 * Adds no state to AckEvent, so only its class sets it apart.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.request.RequestType;

public class NakEvent extends AckEvent {

    public NakEvent(RequestType requestType) {
        super(requestType);
    }
}
