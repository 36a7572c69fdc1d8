/*
 * Holds a negative acknowledgement: it reuses AckResponse's answered request type, fixes the
 * response type to NAK, and adds the device's reason as a NakType.
 */
package com.dalvono.dalvono.protocol.centroid.model.response;

import com.dalvono.dalvono.protocol.centroid.model.data.CentroidRequestType;
import com.dalvono.dalvono.protocol.centroid.model.data.CentroidResponseType;
import com.dalvono.dalvono.protocol.centroid.model.data.NakType;

public class NakResponse extends AckResponse {
	private final NakType nakType;

	public NakType getNakType() {
		return nakType;
	}

	public NakResponse(CentroidRequestType originalCentroidRequestType, NakType type) {
		super(CentroidResponseType.NAK, originalCentroidRequestType);
		this.nakType = type;
	}
}
