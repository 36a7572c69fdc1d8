package com.dalvono.communication.base;

import com.dalvono.communication.base.ICommunication.EventReceiver;
import com.dalvono.communication.utility.MessagePacketLogger;

/**
 * Default Parameters to set for communication settings.
 */
public class CommunicationSettings {

  // flag to toggle requestBus, by default this is set to true.
  public final boolean useRequestBus;

  // flag to toggle on and off protocol debugging.
  public final boolean isProtocolDebugModeEnabled;

  // flag to toggle on and off console packet logging.
  public final boolean isConsolePacketLoggingEnabled;

  // should the streaming data timeout?
  public final boolean isStreamingTimeOutEnabled;

  // The streaming timeout interval.
  public final long streamingTimeoutIntervalMS;

  // max connection retries
  public final int maxConnectionRetries;

  // max connection attempts to the server
  public final int maxConnectionAttempts;

  // the message packet logger
  public final MessagePacketLogger messageFileLogger;

  // The event receiver interface that is called when new event arrives.
  public final EventReceiver eventReceiver;


  /**
   * The constructor is package-private, so instances are made only through Builder.build, and the
   * values are fixed after construction.
   */
  CommunicationSettings(Builder builder) {
    isProtocolDebugModeEnabled = builder.isProtocolDebugModeEnabled;
    isConsolePacketLoggingEnabled = builder.isConsolePacketLoggingEnabled;
    isStreamingTimeOutEnabled = builder.isStreamingTimeOutEnabled;
    useRequestBus = builder.useRequestBus;
    streamingTimeoutIntervalMS = builder.streamingTimeoutIntervalMS;
    messageFileLogger = builder.messagePacketLogger;
    eventReceiver = builder.eventReceiver;
    maxConnectionRetries = builder.maxConnectionRetries;
    maxConnectionAttempts = builder.maxConnectionAttempts;
  }

  /**
   * Builder to create the default configuration for communication.
   */
  public static class Builder {

    /**
     * This default is in milliseconds, giving five seconds between timeout checks and the same
     * idle limit.
     */
    private static final long DEFAULT_STREAMING_TIMEOUT = 5_000;

    /**
     * The request bus is on by default; every other flag starts false.
     */
    private boolean useRequestBus = true;
    private boolean isProtocolDebugModeEnabled;
    private boolean isConsolePacketLoggingEnabled;
    private boolean isStreamingTimeOutEnabled;
    /**
     * The interval is used both as the timer period and as the idle threshold, so a value of zero
     * or less is not a valid period for Observable.interval.
     */
    private long streamingTimeoutIntervalMS = DEFAULT_STREAMING_TIMEOUT;
    private EventReceiver eventReceiver;
    private MessagePacketLogger messagePacketLogger;
    /**
     * Integer.MAX_VALUE in practice means retries and attempts have no limit.
     */
    private int maxConnectionRetries = Integer.MAX_VALUE;
    /**
     * The attempt check in startCommunication uses post-increment, so a count at MAX_VALUE would
     * overflow to a negative number.
     */
    private int maxConnectionAttempts = Integer.MAX_VALUE;

    /**
     * Creates a new builder instance.
     *
     * @return the new builder instance.
     */
    public static Builder newInstance() {
      return new Builder();
    }

    /**
     * Sets the packet logger. This can be used to set the file handle to write
     * protocol message to.
     *
     * @param messagePacketLogger file handle to store the message.
     *
     * @return the builder object
     */
    public Builder setMessagePacketLogger(MessagePacketLogger messagePacketLogger) {
      this.messagePacketLogger = messagePacketLogger;
      return this;
    }

    /**
     * Enable protocol debugging.
     *
     * @param protocolDebugModeEnabled set true to enable
     *                                 if debugging is required otherwise false.
     *
     * @return the builder object
     */
    public Builder setProtocolDebugModeEnabled(boolean protocolDebugModeEnabled) {
      isProtocolDebugModeEnabled = protocolDebugModeEnabled;
      return this;
    }

    /**
     * Enable debugging and logging of the packets in the console.
     *
     * @param consolePacketLoggingEnabled set true to enable
     *                                    if debugging is required otherwise false.
     *
     * @return the builder object
     */
    public Builder setConsolePacketLoggingEnabled(boolean consolePacketLoggingEnabled) {
      isConsolePacketLoggingEnabled = consolePacketLoggingEnabled;
      return this;
    }

    /**
     * True if the streaming should time out otherwise set to false.
     *
     * @param streamingTimeOutEnabled set true to enable
     *                                streaming timeout, otherwise false.
     *
     * @return the builder object
     */
    public Builder setStreamingTimeOutEnabled(boolean streamingTimeOutEnabled) {
      isStreamingTimeOutEnabled = streamingTimeOutEnabled;
      return this;
    }

    /**
     * The streaming timeout in Milliseconds. This can be used to setup the timeout interval.
     *
     * @param streamingTimeoutIntervalMS the interval in milliseconds.
     *
     * @return the builder object
     */
    public Builder setStreamingTimeoutIntervalMS(long streamingTimeoutIntervalMS) {
      this.streamingTimeoutIntervalMS = streamingTimeoutIntervalMS;
      return this;
    }

    /**
     * Event receiver is used when an event is raised.
     *
     * @param eventReceiver receiver class that should implement {@link
     *                      com.dalvono.communication.base.ICommunication.EventReceiver}
     *
     * @return the builder object
     */
    @SuppressWarnings("unused")
    public Builder setEventReceiver(EventReceiver eventReceiver) {
      this.eventReceiver = eventReceiver;
      return this;
    }

    /**
     * Boolean to use the request bus. In some cases, platforms where rxbus is not
     * supported, this method can be used to disable it.
     *
     * @param useRequestBus Set true to use request bus and false to disable
     *                      it. In some platform where RxBus is not supported,
     *                      this method can be used.
     *
     * @return the builder object
     */
    @SuppressWarnings("unused")
    public Builder useRequestBus(boolean useRequestBus) {
      this.useRequestBus = useRequestBus;
      return this;
    }

    /**
     * Set the number of retries for connecting or re-connecting.
     *
     * @param maxConnectionAttempts the max connection retries
     *
     * @return {@link Builder} object
     */
    public Builder setMaxConnectionRetries(int maxConnectionAttempts) {
      // The parameter name does not match its use: this sets the retry limit for restarts after a
      // remote disconnect, not the attempt limit.
      this.maxConnectionRetries = maxConnectionAttempts;
      return this;
    }

    /**
     * Sets the connection retry attempts.
     *
     * @param maxConnectionAttempts maximum connection attempts.
     *
     * @return {@link Builder} object
     */
    public Builder setMaxConnectionAttempts(int maxConnectionAttempts) {
      // This limits how many startCommunication calls are treated as already running while the
      // state is RECONNECTING.
      this.maxConnectionAttempts = maxConnectionAttempts;
      return this;
    }

    /**
     * Builds the CommunicationSettings object with the details specified.
     *
     * @return CommunicationSettings Instance.
     */
    public CommunicationSettings build() {
      return new CommunicationSettings(this);
    }
  }
}
