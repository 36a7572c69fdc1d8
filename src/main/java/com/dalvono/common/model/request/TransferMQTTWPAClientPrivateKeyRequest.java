package com.dalvono.common.model.request;

/**
 * Request transferring the WPA client private key bytes.
 */
public class TransferMQTTWPAClientPrivateKeyRequest extends BaseUIRequest {
    private final byte[] mMQTTWPAClientPrivateKey;

    /**
     * Constructor for making a request to configure the mqtt wpa client private key
     * @param clientPrivateKey - the private key to be used for the mqtt wpa connection
     */
    public TransferMQTTWPAClientPrivateKeyRequest(byte[] clientPrivateKey) {
        // The array is stored by reference, not copied.
        super(RequestType.TRANSFER_MQTT_WPA_CLIENT_PRIVATE_KEY);
        this.mMQTTWPAClientPrivateKey = clientPrivateKey;
    }

    /**
     * Method to get the mqtt wpa client private key
     * @return mqtt wpa client private key
     */
    public byte[] getMQTTWPAClientPrivateKey() {
        return mMQTTWPAClientPrivateKey;
    }
}
