package com.dalvono.communication.base;

/**
 * The client side of a broker connection; AbsBrokerConnection only holds it.
 */
public class ClientConnectionInfo {
}
