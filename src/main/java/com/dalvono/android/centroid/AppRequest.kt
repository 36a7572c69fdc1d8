package com.dalvono.android.centroid

import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode

import java.io.Serializable

/**
 * Each subclass fixes its own type in its constructor, so the receiver can switch on it.
 */
enum class AppRequestType {
    SET_RADIUST_OWNERSHIP,
    GET_RADIUST_VERSION,
    GET_TREND,
    SET_TREND_TIME_STAMP
}

/**
 * A request from the app to the sensor; Serializable because it travels to the service as an
 * Intent extra.
 */
abstract class AppRequest(val appRequestType: AppRequestType) : Serializable

/**
 * Java serialization needs ownershipMode to be Serializable too, or writing the Intent extra
 * fails.
 */
class SetOwnershipAppRequest(val ownershipMode: OwnershipMode) : AppRequest(AppRequestType.SET_RADIUST_OWNERSHIP)

/** [start] and [end] are epoch milliseconds. */
class GetTrendAppRequest(val start: Long, val end: Long) : AppRequest(AppRequestType.GET_TREND)

/** [timeStamp] is epoch milliseconds. */
class SetTrendTimeStampAppRequest(val timeStamp: Long) : AppRequest(AppRequestType.SET_TREND_TIME_STAMP)
