package com.dalvono.common.model.request;

/**
 * Request transferring the MQTT client X.509 certificate bytes.
 */
public class TransferMQTTClientX509CertificateRequest extends BaseUIRequest {
    private final byte[] mMQTTClientX509Certificate;

    /**
     * Constructor for making a request to configure the mqtt client x509 certificate
     * @param mqttClientX509Certificate - the certificate to be used for the mqtt client
     */
    public TransferMQTTClientX509CertificateRequest(byte[] mqttClientX509Certificate) {
        // The array is stored by reference, not copied.
        super(RequestType.TRANSFER_MQTT_CLIENT_X509_CERTIFICATE);
        this.mMQTTClientX509Certificate = mqttClientX509Certificate;
    }

    /**
     * Method to get the mqtt client x509 certificate
     * @return mqtt client x509 certificate
     */
    public byte[] getMQTTClientX509Certificate() {
        return mMQTTClientX509Certificate;
    }
}
