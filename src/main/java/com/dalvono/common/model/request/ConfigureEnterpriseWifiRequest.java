package com.dalvono.common.model.request;

/**
 * Enterprise WiFi setup request with a byte subtype and a payload.
 */
public class ConfigureEnterpriseWifiRequest extends BaseUIRequest {

    private final byte mRequestType;
    private final byte[] mConfigurationPayload;

    /**
     * Constructor for making a request to configure Enterprise WiFi
     */
    public ConfigureEnterpriseWifiRequest(byte requestType, byte[] configurationPayload) {
        super(RequestType.CONFIGURE_ENTERPRISE_WIFI);
        this.mRequestType = requestType;
        this.mConfigurationPayload = configurationPayload;
    }

    /**
     * Method to get the request type
     * @return the request type
     */
    public byte getRequestType() {
        return mRequestType;
    }

    /**
     * Method to get the configuration payload
     * @return the configuration payload
     */
    public byte[] getConfigurationPayload() {
        return mConfigurationPayload;
    }
}
