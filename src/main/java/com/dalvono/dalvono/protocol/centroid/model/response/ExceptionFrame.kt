/*
 * Frame holding the confidence and exception codes for the temperature frames that follow.
 */
package com.dalvono.dalvono.protocol.centroid.model.response

data class ExceptionFrame(val confidence: Short, val exception: Short) : TrendDataPayloadFrame()
