/*
 * Request of the CONFIGURE_SENSOR_NONCONNECTABLE_ADVERTISING type that carries one advertising
 * duration.
 */
package com.dalvono.common.model.request;

public class ConfigureAdvertisingRequest extends BaseUIRequest {
    /**
     * The duration is a short, so a caller holding a larger number must narrow it before passing
     * it in.
     */
    private final short advertisingDuration;

    public short getAdvertisingDuration() {
        return advertisingDuration;
    }

    /**
     * Constructor for making a request to configure advertising
     *
     */
    public ConfigureAdvertisingRequest(short advertisingDuration) {
        super(RequestType.CONFIGURE_SENSOR_NONCONNECTABLE_ADVERTISING);
        this.advertisingDuration = advertisingDuration;
    }
}
