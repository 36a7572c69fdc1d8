/*
 * Enum form of NAK reasons; ordinals equal CentroidConstants.NakType bytes.
 */
package com.dalvono.dalvono.protocol.centroid.model.data;

public  enum NakType {
    BAD_PACKET,
    INVALID_COMMAND,
}
