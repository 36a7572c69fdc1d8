package com.dalvono.common.model.request;

/**
 * Request to join a WiFi network by SSID and pre-shared key.
 */
public class ConfigureWifiNetworkRequest extends BaseUIRequest {
    private final String mSsid;
    private final String mNetworkPSK;

    /**
     * Constructor for making a request to configure a wifi network
     * @param ssid - the wifi service set network identifier
     * @param psk  - the network pre-shared-key
     */
    public ConfigureWifiNetworkRequest(String ssid, String psk) {
        super(RequestType.CONFIGURE_WIFI_NETWORK);
        this.mSsid = ssid;
        this.mNetworkPSK = psk;
    }

    /**
     * Method to get the network ssid
     * @return the network ssid
     */
    public String getSsid() {
        return mSsid;
    }

    /**
     * Method to get the network psk
     * @return the network psk
     */
    public String getNetworkPSK() {
        return mNetworkPSK;
    }
}
