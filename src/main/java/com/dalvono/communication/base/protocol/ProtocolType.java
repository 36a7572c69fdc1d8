/*
 * Lists the four protocol kinds a protocol instance can be created for.
 */
package com.dalvono.communication.base.protocol;

public enum ProtocolType {

    IAP,
    MS,
    TALON,
    AIR,
}
