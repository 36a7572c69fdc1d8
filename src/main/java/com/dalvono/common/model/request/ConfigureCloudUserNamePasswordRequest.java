package com.dalvono.common.model.request;

/**
 * Request carrying the cloud broker user name and password in one string.
 */
public class ConfigureCloudUserNamePasswordRequest extends BaseUIRequest {
    private final String mCloudUserNamePasswordString;

    /**
     * Constructor for making a request to configure the cloud broker user name password string
     * @param userNamePassword  - the cloud broker user name and password string
     */
    public ConfigureCloudUserNamePasswordRequest(String userNamePassword) {
        super(RequestType.CONFIGURE_CLOUD_USER_NAME_PASSWORD);
        this.mCloudUserNamePasswordString = userNamePassword;
    }

    /**
     * Method to get the cloud broker user name password string
     * @return cloud broker user name password
     */
    public String getCloudUserNamePasswordString() {
        return mCloudUserNamePasswordString;
    }
}
