package com.dalvono.common.model.request;

/**
 * Request transferring the WPA client certificate bytes.
 */
public class TransferMQTTWPAClientCertificateRequest extends BaseUIRequest {
    private final byte[] mMQTTWPAClientCertificate;

    /**
     * Constructor for making a request to configure the mqtt wpa client certificate
     * @param wpaClientCertificate - the certificate to be used for the mqtt wpa connection
     */
    public TransferMQTTWPAClientCertificateRequest(byte[] wpaClientCertificate) {
        // The array is stored by reference, not copied.
        super(RequestType.TRANSFER_MQTT_WPA_CLIENT_CERTIFICATE);
        this.mMQTTWPAClientCertificate = wpaClientCertificate;
    }

    /**
     * Method to get the mqtt wpa client certificate
     * @return mqtt wpa client certificate
     */
    public byte[] getMQTTWPAClientCertificate() {
        return mMQTTWPAClientCertificate;
    }
}
