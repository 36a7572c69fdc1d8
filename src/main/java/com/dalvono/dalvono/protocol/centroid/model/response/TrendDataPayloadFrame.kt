/*
 * Sealed base that lets the decoder's list hold temperature and exception frames.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

sealed class TrendDataPayloadFrame
