package com.dalvono.common.model.request;

/**
 * Request setting the cloud broker base topic string.
 */
public class ConfigureCloudBrokerBaseTopicRequest extends BaseUIRequest {
    private final String mBrokerTopicBaseString;

    /**
     * Constructor for making a request to configure the cloud broker base topic
     * @param baseTopic - the cloud broker base topic
     */
    public ConfigureCloudBrokerBaseTopicRequest(String baseTopic) {
        super(RequestType.CONFIGURE_CLOUD_TOPIC_BASE_URI);
        this.mBrokerTopicBaseString = baseTopic;
    }

    /**
     * Method to get the cloud broker base topic
     * @return cloud broker base topic
     */
    public String getCloudBrokerTopicBaseString() {
        return mBrokerTopicBaseString;
    }
}
