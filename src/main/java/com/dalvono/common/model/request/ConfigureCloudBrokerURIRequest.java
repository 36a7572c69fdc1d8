package com.dalvono.common.model.request;

/**
 * Request setting the cloud broker URI as a raw string.
 */
public class ConfigureCloudBrokerURIRequest extends BaseUIRequest {
    private final String mCloudBrokerURIString;

    /**
     * Constructor for making a request to configure the cloud broker uri string
     * @param uri - the cloud broker uri string
     */
    public ConfigureCloudBrokerURIRequest(String uri) {
        super(RequestType.CONFIGURE_CLOUD_BROKER_URI);
        this.mCloudBrokerURIString = uri;
    }

    /**
     * Method to get the cloud broker uri string
     * @return cloud broker uri
     */
    public String getCloudBrokerURIString() {
        return mCloudBrokerURIString;
    }
}
