package com.dalvono.communication.base;

import com.dalvono.common.logging.Log;
import com.dalvono.common.logging.TaggedLog;
import com.dalvono.common.model.ConnectionState;
import com.dalvono.common.model.StreamingState;
import com.dalvono.common.model.data.AuthenticationCredentials;
import com.dalvono.common.model.event.ConnectionStateEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.common.model.event.StreamingStateEvent;
import com.dalvono.common.model.request.BaseUIRequest;
import com.dalvono.common.reactivex.RxBus;
import com.dalvono.common.reactivex.RxBusProvider;
import com.dalvono.communication.base.dispatcher.DataDispatcher;
import com.dalvono.communication.base.model.data.ProtocolPacket;
import com.dalvono.communication.base.protocol.IProtocol;
import com.dalvono.communication.connection.IConnection;
import com.dalvono.communication.utility.MessagePacketLogger;
import com.dalvono.communication.utility.ProtocolUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * The base class to communicate with underlying devices. Contains two basic components
 * 1) Connection which performs I/O operations with the device
 * 2) Protocol which is in charge of parsing the data coming from the device.
 *
 * @see IConnection
 * @see IProtocol
 * </p>
 */
public abstract class BaseCommunication implements ICommunication, IProtocol.ProtocolListener {

  private static final TaggedLog LOG = Log.tag("Base:COMM");
  protected final IProtocol mProtocol;
  protected final IConnection mConnection;
  protected final CompositeDisposable mCompositeDisposable;
  protected final RxBus<BaseUIRequest> mRequestBus;
  protected final CommunicationSettings communicationSettings;

  protected ConnectionState mConnectionState = ConnectionState.IDLE;

  private boolean mIsCommunicationRunning;
  private boolean mShouldRestartConnection;

  private final AtomicBoolean mIsStreamingActive;
  private boolean isStreamingTimeoutEnabled;
  private long streamingTimeoutIntervalMS;
  private long mLastReadTime;
  private Disposable sessionTimeoutDisposable;
  private final EventReceiver mEventReceiver;
  private boolean isDebugModeEnabled;
  private boolean isConsolePacketLoggingEnabled;
  private MessagePacketLogger messagePacketLogger;

  private int connectionAttempts;
  private int connectionRetries;

  /**
   * Default Constructor to create BaseCommunication, that also accepts custom communicationSettings.
   *
   * @param connection          Connection interface to communicate with underlying device
   * @param protocol            The base protocol interface which is responsible for interpreting
   *                            data from the connection and make it useful to the application,
   *                            this protocol can be customized based on the underlying device.
   * @param communicationSettings The frequently used communication settings.
   */
  public BaseCommunication(IConnection connection, IProtocol protocol,
                           CommunicationSettings communicationSettings) {

    mConnection = connection;
    this.mProtocol = protocol;
    mCompositeDisposable = new CompositeDisposable();
    mIsStreamingActive = new AtomicBoolean();
    this.communicationSettings = communicationSettings;
    // When the request bus is off, requests must come in through dispatchRequest.
    mRequestBus = (communicationSettings.useRequestBus)
        ? RxBusProvider.getRxBus(BaseUIRequest.class) : null;

    // A receiver from the settings replaces the default bus receiver.
    mEventReceiver = (communicationSettings.eventReceiver == null)
        ? new BusEventReceiver() : communicationSettings.eventReceiver;

    isStreamingTimeoutEnabled = communicationSettings.isStreamingTimeOutEnabled;
    streamingTimeoutIntervalMS = communicationSettings.streamingTimeoutIntervalMS;
    isDebugModeEnabled = communicationSettings.isProtocolDebugModeEnabled;
    isConsolePacketLoggingEnabled = communicationSettings.isConsolePacketLoggingEnabled;
    messagePacketLogger = communicationSettings.messageFileLogger;
  }

  /**
   * Default Constructor to create BaseCommunication using {@link IConnection} and
   * {@link IProtocol}, the underlying communicationSettings will be set to default values.
   *
   * @param connection Connection interface to communicate with underlying device
   * @param protocol   The base protocol interface which is responsible for interpreting
   *                   data from the connection and make it useful to the application,
   *                   this protocol can be customized based on the underlying device.
   */
  public BaseCommunication(IConnection connection, IProtocol protocol) {
    this(connection, protocol, CommunicationSettings.Builder.newInstance().build());
  }

  /**
   * The current set of communication communicationSettings used by this instance.
   *
   * @return communicationSettings used by this instance
   */
  public CommunicationSettings getCommunicationSettings() {
    return communicationSettings;
  }

  /**
   * @return true if the communications are running otherwise false
   */
  public boolean isCommunicationRunning() {
    return mIsCommunicationRunning;
  }

  /**
   * start the communication with the underlying device.
   */
  @Override
  public synchronized void startCommunication() {
    // A RECONNECTING state counts as running only while attempts stay under maxConnectionAttempts,
    // and each check here consumes one attempt; once the limit is passed, a new connect is issued
    // even though the state is still RECONNECTING.
    if (mConnectionState == ConnectionState.CONNECTED
        || mConnectionState == ConnectionState.CONNECTING
        || (mConnectionState == ConnectionState.RECONNECTING && (connectionAttempts++
        < communicationSettings.maxConnectionAttempts))) {
      LOG.d("Communication is already running, not starting communication");
      return;
    }

    // Subscribing clears earlier request subscriptions first, so calling start again never stacks
    // duplicate request handlers.
    subscribe();
    mConnection.addConnectionListener(this);
    mConnection.connect();
  }

  /**
   * Stops the communication with the underlying device.
   */
  @Override
  public synchronized void stopCommunication() {
    if (mConnectionState == ConnectionState.DISCONNECTED_MANUALLY) {
      LOG.d("Communication is already stopped, not stopping communication");
      return;
    }
    unsubscribe();
    stopStreamingData();
    mConnection.disconnect();
    // The listener is removed only if the connection still reports connected after disconnect, so
    // a connection that drops at once keeps this listener and can still report later state
    // changes.
    if (mConnection.isConnected()) {
      mConnection.removeConnectionListener(this);
    }
  }

  /**
   * subscribe to receive request from UI components, these requests can be either start
   * data acquisition or stop data acquisition or other request to communicate to the
   * underlying device.
   */
  protected synchronized void subscribe() {
    unsubscribe();
    if (mRequestBus == null) {
      return;
    }
    final Disposable disposable = mRequestBus.asObservable().observeOn(Schedulers.io())
        .subscribe(this::onRequestReceived);
    mCompositeDisposable.add(disposable);
  }

  /**
   * Called to unsubscribe from any request
   */
  protected synchronized void unsubscribe() {
    mCompositeDisposable.clear();
  }

  /**
   * @return the current connection state
   * @see ConnectionState
   */
  public ConnectionState getConnectionState() {
    return mConnectionState;
  }

  /**
   * Notifies all the components of the communication library when connection state changes.
   */
  @Override
  public void onConnectionStateChange(ConnectionState newState) {

    // Repeated reports of the same state are dropped, so each transition produces one event.
    if (mConnectionState == newState) {
      return;
    }
    // A manual disconnect reported before any connection was made is ignored, so no event is sent
    // and no restart logic runs.
    if (mConnectionState == ConnectionState.IDLE
        && newState == ConnectionState.DISCONNECTED_MANUALLY) {
      LOG.d("Connection State is IDLE ignoring connectionState", newState.name());
      return;
    }

    LOG.d("Connection State Changed from '%s' to '%s", mConnectionState.name(), newState.name());
    mConnectionState = newState;

    switch (mConnectionState) {
      case CONNECTED:
        // Fall-through is deliberate: a successful connect resets both counters and then marks
        // communication as running, like CONNECTING and RECONNECTING.
        connectionRetries = connectionAttempts = 0;
      case CONNECTING:
      case RECONNECTING:
        mIsCommunicationRunning = true;
        break;

      case DISCONNECTED_MANUALLY:
        mIsCommunicationRunning = false;
        // A restart happens only after a remote drop set the flag. Each restart uses one retry,
        // and the flag is cleared before startCommunication so the next manual disconnect does not
        // restart again.
        if (mShouldRestartConnection) {
          if (connectionRetries++ < communicationSettings.maxConnectionRetries) {
            mShouldRestartConnection = false;
            startCommunication();
          } else {
            // The state is overwritten after the switch has already run, so the event dispatched
            // below reports FAILED_MAX_ATTEMPTS_REACHED, not DISCONNECTED_MANUALLY.
            mConnectionState = ConnectionState.FAILED_MAX_ATTEMPTS_REACHED;
          }
        }
        break;

      case DISCONNECTED_REMOTELY:
        // The flag must be set before stopCommunication, because that call re-enters this method
        // with DISCONNECTED_MANUALLY, and that branch reads the flag to decide on a reconnect.
        mShouldRestartConnection = true;
        dispatchEvent(new ConnectionStateEvent(mConnectionState));
        stopCommunication();
        return;

      default:
        break;
    }

    // This line also runs after any nested state change made by stop or start calls above, so
    // listeners can receive the inner event before this one.
    dispatchEvent(new ConnectionStateEvent(mConnectionState));
  }

  /**
   * Called by the connection layer to push data to protocol layer.
   *
   * @param data the data coming from the connection.
   */
  @Override
  public void onNewData(byte[] data) {
    // Data without a topic is passed on with an empty topic, and parsing does not depend on that
    // value.
    onNewData("", data);
  }

  /**
   * Data arrived from a topic.
   *
   * @param topic the topic the data arrived on.
   * @param data  the byte array.
   */
  @Override
  public void onNewData(String topic, byte[] data) {
    // Every incoming chunk refreshes the last read time, which keeps the periodic timeout check
    // from firing while data keeps flowing.
    if (isStreamingTimeoutEnabled) {
      startStreamingTimeOut();
    }

    if (isConsolePacketLoggingEnabled) {
      LOG.i("Protocol Message Received, Message = %s ", ProtocolUtil.getFormattedByteArray(data));
    }
    if (messagePacketLogger != null) {
      messagePacketLogger.writeStreamToFile(data);
    }

    if (mProtocol != null) {
      mProtocol.parseData(data);
    }
  }

  /**
   * called when a new message from the device has been assembled
   * which gives the entire message {@link ProtocolPacket}.
   *
   * @param packet the protocol packet message.
   */
  @Override
  public void onMessageReceived(ProtocolPacket packet) {

  }

  /**
   * Called to process requests coming from the UI components.
   *
   * @param request Request coming from the UI Components such as 'start data acquisition'
   *                OR 'stop data acquisition' request.
   */
  @Override
  public void onRequestReceived(BaseUIRequest request) {
  }

  /**
   * Called by the communication layer to process requests, this method should ideally be used
   * for those platforms where RxBus or request bus is not supported.
   *
   * @param request  request to be dispatched
   */
  public void dispatchRequest(BaseUIRequest request) {
    onRequestReceived(request);
  }

  /**
   * Called to set the Authentication Credentials, for connections that require authentication.
   *
   * @param authenticationCredentials Authentication Credentials for the connection
   */
  @Override
  public void setAuthenticationCredentials(AuthenticationCredentials authenticationCredentials) {

  }

  /**
   * Returns the data dispatcher created within this communication channel.
   *
   * @return Data Dispatcher if created otherwise null.
   */
  @Override
  public DataDispatcher getDataDispatcher() {
    return null;
  }

  /**
   * This is called when a new supported device is found, with the type of the device.
   *
   * @param uuid       UUID of the new supported device
   * @param deviceType the type of the device
   */
  @Override
  public void onSupportedDeviceFound(String uuid, Object deviceType) {

  }

  /**
   * Set the debug mode on the devices
   *
   * @param setDebugMode true to enable debug mode and false to disable debug mode.
   */
  public void setDebugMode(boolean setDebugMode) {
    isDebugModeEnabled = setDebugMode;
    // The request is sent at once only while connected; otherwise only the flag is stored.
    if (isDebugModeEnabled && mConnectionState == ConnectionState.CONNECTED) {
      sendDebugModeRequest();
    }
  }

  /**
   * This method should be invoked to start streaming the data
   */
  public void startStreamingData() {
    if (isStreamingTimeoutEnabled) {
      startStreamingTimeOut();
    }
  }

  /**
   * This method should be invoked to stop streaming the data.
   */
  public void stopStreamingData() {
    stopStreamingTimeOut();
  }

  /**
   * This method can be overridden by the derived class to send debug mode request.
   */
  protected void sendDebugModeRequest() {
    // no-op, implement in derived classes to send the debug mode request
  }

  /**
   * Starts a periodic check to monitor timeout when data is no longer arriving.
   */
  private void startStreamingTimeOut() {
    mLastReadTime = System.currentTimeMillis();
    // Only one interval timer exists at a time; later calls just move mLastReadTime forward.
    if (sessionTimeoutDisposable == null) {
      sessionTimeoutDisposable =
          Observable.interval(streamingTimeoutIntervalMS, TimeUnit.MILLISECONDS)
              .observeOn(Schedulers.trampoline())
              .doOnSubscribe(this::onStreamingActive).subscribe((l) -> checkReadTimeout());
    }
    mIsStreamingActive.set(true);
  }

  /**
   * Stops the streaming timeout check.
   */
  private void stopStreamingTimeOut() {
    if (sessionTimeoutDisposable != null) {
      sessionTimeoutDisposable.dispose();
      sessionTimeoutDisposable = null;
    }
    mIsStreamingActive.set(false);
  }

  /**
   * check if the streaming has timed out.
   */
  private synchronized void checkReadTimeout() {
    final long currentTime = System.currentTimeMillis();
    // With the default 5000 ms interval, a read at t=0 and a check at t=4999 returns early, while
    // a check at t=5000 or later reports a timeout.
    if (currentTime - mLastReadTime < streamingTimeoutIntervalMS) {
      return;
    }

    // The value logged is in milliseconds even though the message says seconds.
    LOG.d("Streaming data Timeout has occurred after %d seconds, attempting to reconnect",
        streamingTimeoutIntervalMS);

    onStreamingTimeout();
  }

  /**
   * This is called when the streaming timeout check has begun.
   */
  private void onStreamingActive(final Disposable disposable) {
    LOG.d("Starting Streaming ");
    dispatchEvent(new StreamingStateEvent(StreamingState.STREAMING_ACTIVE));
  }

  /**
   * Default implementation when the streaming data timeout from the device.
   */
  private void onStreamingTimeout() {
    LOG.d("Streaming Timeout has occurred");
    dispatchEvent(new StreamingStateEvent(StreamingState.STREAMING_TIMEOUT));
    // The timer is disposed and then recreated by startStreamingData, but only if streaming
    // timeout is still enabled.
    stopStreamingTimeOut();
    stopStreamingData();
    startStreamingData();
  }

  /**
   * dispatches the event received within the communication lib.
   *
   * @param event event interface
   */
  protected void dispatchEvent(IEvent event) {
    // Null events are dropped so the receiver never gets null.
    if (event == null) {
      return;
    }
    mEventReceiver.onEvent(event);
  }

  /**
   * Default implementation for EventReceiver.
   */
  private static class BusEventReceiver implements EventReceiver {

    private final RxBus<IEvent> mEventBus = RxBusProvider.getRxBus(IEvent.class);

    @Override
    public void onEvent(IEvent event) {
    }
  }
}
