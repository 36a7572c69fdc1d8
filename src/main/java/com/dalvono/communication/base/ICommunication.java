package com.dalvono.communication.base;

import com.dalvono.common.model.data.AuthenticationCredentials;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.communication.base.dispatcher.DataDispatcher;
import com.dalvono.communication.connection.IConnection;

/**
 * ICommunication Interface that is used to implement communication for various devices using
 * communication and connection abstraction.
 *
 * @see IConnection
 */
@SuppressWarnings("unused")
public interface ICommunication extends IConnection.ConnectionListener {

  /**
   * start the communication.
   */
  void startCommunication();

  /**
   * stop communication.
   */
  void stopCommunication();

  /**
   * @return Returns Data Dispatcher, that was created using this communication.
   */
  DataDispatcher getDataDispatcher();

  /**
   * Sets the authentication credentials for the connection necessary to authenticate
   * with the server or device.
   *
   * @param authenticationCredentials Authentication Credentials for the connection
   */
  void setAuthenticationCredentials(final AuthenticationCredentials authenticationCredentials);

  /**
   * Communication Notification Type, indicates the type of notification that the client must pay
   * attention to, this can be made to notify the authentication details are wrong or pairing key is
   * wrong.
   */
  @SuppressWarnings({"WeakerAccess", "unused"})
  enum CommunicationNotificationType {
    // Order matters if callers use ordinal values. Add new constants only at the end.
    PROTOCOL_REVISION_CHECK_FAILED,
    INSTRUMENT_POWERING_DOWN,
    PAIRING_KEY_REQUEST,
    PAIRING_KEY_INVALID,
    KITE_CONNECTION_DISABLED,
    COMMUNICATION_ESTABLISHED,
    COMMUNICATION_ERROR
  }

  /**
   * Receiver interface that accept event.
   */
  interface EventReceiver {
    /**
     * Called when a new event arrives within the system.
     *
     * @param event raised by the lower layer.
     */
    void onEvent(IEvent event);
  }
}
