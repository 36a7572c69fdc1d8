package com.dalvono.common.model.request;

/**
 * Request transferring the certificate authority bytes for the WPA connection.
 */
public class TransferMQTTWPACertificateAuthorityRequest extends BaseUIRequest {
    private final byte[] mMQTTWPACertificateAuthority;

    /**
     * Constructor for making a request to configure the mqtt wpa certificate authority
     * @param certAuth - the certificate authority to be used for the wpa connection
     */
    public TransferMQTTWPACertificateAuthorityRequest(byte[] certAuth) {
        // The array is stored by reference, not copied.
        super(RequestType.TRANSFER_MQTT_WPA_CERTIFICATE_AUTHORITY);
        this.mMQTTWPACertificateAuthority = certAuth;
    }

    /**
     * Method to get the mqtt wpa cert auth
     * @return mqtt certificate authority certificate
     */
    public byte[] getMQTTWPACertificateAuthority() {
        return mMQTTWPACertificateAuthority;
    }
}
