/*
 * Holds the parameters of one trend query: a device UUID, a channel, a parameter, a current time,
 * start and stop times, and a point count. All fields are final and set only in a constructor. The
 * nested builder collects values through chained setters, and build() passes them to the public
 * constructor. The protected constructor copies every field from another request and is reachable
 * from subclasses and same-package code.
 */
package com.dalvono.common.model.request;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

public class TrendRequest {

  public static TrendRequestBuilder builder() {
    return new TrendRequestBuilder();
  }

  public final UUID deviceUUID;
  public final ChannelID channelID;
  public final ParameterID parameterID;
  public final long currentTime;
  public final long startTime;
  public final long stopTime;
  public final int pointCount;

  /**
   * Stores each argument unchanged, with no check on nulls or on whether startTime falls before
   * stopTime.
   */
  public TrendRequest(UUID deviceUUID, ChannelID channelID, ParameterID parameterID, long currentTime, long startTime, long stopTime, int pointCount) {
    this.deviceUUID = deviceUUID;
    this.channelID = channelID;
    this.parameterID = parameterID;
    this.currentTime = currentTime;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.pointCount = pointCount;
  }

  /**
   * Assigns each field from the given request, so both share the same UUID and enum references; a
   * null argument throws NullPointerException.
   */
  protected TrendRequest(TrendRequest trendRequest) {
    this.deviceUUID = trendRequest.deviceUUID;
    this.channelID = trendRequest.channelID;
    this.parameterID = trendRequest.parameterID;
    this.currentTime = trendRequest.currentTime;
    this.startTime = trendRequest.startTime;
    this.stopTime = trendRequest.stopTime;
    this.pointCount = trendRequest.pointCount;
  }

  /**
   * Unset fields build as null for the three identifiers and as 0 for the times and the point
   * count.
   */
  public static class TrendRequestBuilder {
    private UUID deviceUUID;
    private ChannelID channelID;
    private ParameterID parameterID;
    private long currentTime;
    private long startTime;
    private long stopTime;
    private int pointCount;

    /**
     * Package-private, so code outside this package gets a builder only through
     * TrendRequest.builder().
     */
    TrendRequestBuilder() {}

    /**
     * Can be called again; each call creates a new request from the current values, so later
     * setter calls leave requests already built unchanged.
     */
    public TrendRequest build() {
      return new TrendRequest(deviceUUID, channelID, parameterID, currentTime, startTime, stopTime, pointCount);
    }

    public TrendRequest.TrendRequestBuilder channelID(ChannelID channelID) {
      this.channelID = channelID;
      return this;
    }

    public TrendRequest.TrendRequestBuilder currentTime(long currentTime) {
      this.currentTime = currentTime;
      return this;
    }

    public TrendRequest.TrendRequestBuilder deviceUUID(UUID deviceUUID) {
      this.deviceUUID = deviceUUID;
      return this;
    }

    public TrendRequest.TrendRequestBuilder parameterID(ParameterID parameterID) {
      this.parameterID = parameterID;
      return this;
    }

    public TrendRequest.TrendRequestBuilder pointCount(int pointCount) {
      this.pointCount = pointCount;
      return this;
    }

    public TrendRequest.TrendRequestBuilder startTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    public TrendRequest.TrendRequestBuilder stopTime(long stopTime) {
      this.stopTime = stopTime;
      return this;
    }

    /**
     * Reports the builder's pending values, not those of any request already built.
     */
    public String toString() {
      return "TrendRequest.TrendRequestBuilder(deviceUUID=" + this.deviceUUID + ", channelID=" + this.channelID + ", parameterID=" + this.parameterID + ", currentTime=" + this.currentTime + ", startTime=" + this.startTime + ", stopTime=" + this.stopTime + ", pointCount=" + this.pointCount + ")";
    }
  }
}
