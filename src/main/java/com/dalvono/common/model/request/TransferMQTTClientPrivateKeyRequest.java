package com.dalvono.common.model.request;

/**
 * Request transferring the MQTT client private key bytes.
 */
public class TransferMQTTClientPrivateKeyRequest extends BaseUIRequest {
    private final byte[] mMQTTClientPrivateKey;

    /**
     * Constructor for making a request to configure the mqtt client private key
     * @param mqttClientPrivateKey - the key to be used for the mqtt client
     */
    public TransferMQTTClientPrivateKeyRequest(byte[] mqttClientPrivateKey) {
        // The array is stored by reference, so its contents are shared with the caller.
        super(RequestType.TRANSFER_MQTT_CLIENT_PRIVATE_KEY);
        this.mMQTTClientPrivateKey = mqttClientPrivateKey;
    }

    /**
     * Method to get the mqtt client private key
     * @return mqtt client private key
     */
    public byte[] getMQTTClientPrivateKey() {
        return mMQTTClientPrivateKey;
    }
}
