/*
 * Keeps a TCP client connection to one host and port, reading on its own thread and writing
 * through a single-thread executor. connect starts a SocketIOThread that opens the socket,
 * publishes the output stream, reports CONNECTED, and then hands each chunk it reads to every
 * registered listener until end of stream, an error or an interrupt. Writes and the socket close
 * are queued on the same executor, so they run in submission order. connectionStateChange
 * schedules a delayed reconnect on TIMEOUT or DISCONNECTED_REMOTELY, and cancels it on CONNECTED
 * or DISCONNECTED_MANUALLY.
 */
package com.dalvono.communication.connection;

import com.dalvono.common.model.ConnectionState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SocketConnection extends AbsConnection {
    protected static final int CONNECTION_RETRY_DELAY = 5000;
    protected static final int MAX_NUM_OF_CONNECTION_RETRY_ATTEMPTS = 15;
    protected static final int CONNECTION_TIMEOUT_INTERVAL = 4000;
    protected static final int READ_TIMEOUT_INTERVAL = 4000;
    protected String mIPAddress;
    protected int mPort;
    protected Socket mSocket;
    protected volatile OutputStream mOutputStream;
    /**
     * Reused for every read, so a single read delivers at most 4096 bytes.
     */
    protected byte[] mBuffer = new byte[4096];

    protected SocketIOThread socketIOThread;
    protected ExecutorService mSocketWriteService;
    private Disposable delayedReconnect;
    /**
     * Counts reconnects made since the last CONNECTED or manual disconnect.
     */
    protected int mNumOfConnectionRetryAttempts;

    public SocketConnection(String ip, int port) {
        mIPAddress = ip;
        mPort = port;
        mSocketWriteService = Executors.newSingleThreadExecutor();
    }

    @Override
    public void connect() {
        connectionStateChange(ConnectionState.CONNECTING);
        socketIOThread = new SocketIOThread();
        socketIOThread.start();
    }

    @Override
    public void disconnect() {
        if (socketIOThread != null) {
            // A blocked socket read does not return on interrupt, so join can wait until the 4000
            // ms read timeout ends the read.
            socketIOThread.interrupt();
            try {
                socketIOThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            socketIOThread = null;
        }

        // The IO thread skips closing once it is interrupted, so the close is done here after
        // join.
        closeSocket();
        connectionStateChange(ConnectionState.DISCONNECTED_MANUALLY);
    }

    @Override
    public void write(byte[] buffer, int length) {
        // The task runs later and reads the caller's array at that time, so changes to it before
        // then are sent. It is dropped when no stream is open.
        mSocketWriteService.execute(() -> {
            try {
                if (mOutputStream != null) {
                    mOutputStream.write(buffer, 0, length);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected synchronized void connectionStateChange(ConnectionState newState) {
        super.connectionStateChange(newState);
        // Any new state cancels a pending reconnect first, so at most one timer is outstanding.
        abortDelayedReconnect();
        switch (newState) {
            case TIMEOUT:
            case DISCONNECTED_REMOTELY:
                // For example, after DISCONNECTED_REMOTELY, connect runs 5000 ms later on an io
                // scheduler thread and starts a fresh SocketIOThread.
                delayedReconnect = Observable.timer(CONNECTION_RETRY_DELAY, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(i -> {
                    if (mNumOfConnectionRetryAttempts < MAX_NUM_OF_CONNECTION_RETRY_ATTEMPTS) {
                        mNumOfConnectionRetryAttempts++;
                        connect();
                    } else {
                        // When the counter reaches 15 it goes back to 0, and connect is still
                        // called.
                        mNumOfConnectionRetryAttempts = 0;
                        connect();
                    }
                });
                break;
            case CONNECTED:
            case DISCONNECTED_MANUALLY:
                abortDelayedReconnect();
                mNumOfConnectionRetryAttempts = 0;
                break;
            default:
                break;
        }
    }

    private void abortDelayedReconnect() {
        if (delayedReconnect == null) {
            return;
        }
        delayedReconnect.dispose();
        delayedReconnect = null;
    }

    protected Socket setupSocket() throws IOException {
        Socket socket = new Socket();
        // A read that gets no data for 4000 ms throws SocketTimeoutException, which the IO thread
        // reports as TIMEOUT.
        socket.setSoTimeout(READ_TIMEOUT_INTERVAL);
        socket.connect(new InetSocketAddress(mIPAddress, mPort), CONNECTION_TIMEOUT_INTERVAL);
        return socket;
    }

    // Closing runs on the write executor so it is ordered after any pending writes.
    protected void closeSocket() {
        mSocketWriteService.execute(() -> {
            try {
                // The null checks let closeSocket run more than once. Clearing the fields makes
                // later writes skip.
                if (mOutputStream != null) {
                    mOutputStream.close();
                    mOutputStream = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (mSocket != null) {
                        mSocket.close();
                        mSocket = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Makes one connection attempt and then runs its read loop. Each connect creates a new
     * instance.
     */
    private class SocketIOThread extends Thread {

        @Override
        public void run() {
            // Set when the remote end closed the stream and no state change was reported yet.
            boolean isDisconnected = false;
            try {
                // A connect timeout throws SocketTimeoutException and leads to TIMEOUT. Other
                // failures, such as a refused connection, lead to DISCONNECTED_REMOTELY.
                mSocket = setupSocket();

                InputStream inputStream = mSocket.getInputStream();
                // The stream is assigned before CONNECTED is reported, so a write issued right on
                // CONNECTED finds it set.
                mOutputStream = mSocket.getOutputStream();
                connectionStateChange(ConnectionState.CONNECTED);

                int bytesRead;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (!isInterrupted()) {
                    bytesRead = inputStream.read(mBuffer, 0, mBuffer.length);
                    if (bytesRead == -1) {
                        isDisconnected = true;
                        break;
                    }
                    byteArrayOutputStream.write(mBuffer, 0, bytesRead);
                    for (IConnection.ConnectionListener listener : mConnectionListeners) {
                        // toByteArray makes a new array on each call, so each listener gets its
                        // own copy and mBuffer can be reused.
                        listener.onNewData(byteArrayOutputStream.toByteArray());
                    }
                    byteArrayOutputStream.reset();
                }
                inputStream.close();

            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                isDisconnected = false;
                // Interrupted means disconnect is running and will report DISCONNECTED_MANUALLY
                // itself.
                if (!isInterrupted()) {
                    connectionStateChange(ConnectionState.TIMEOUT);
                }
            } catch (IOException e) {
                e.printStackTrace();
                isDisconnected = false;
                if (!isInterrupted()) {
                    connectionStateChange(ConnectionState.DISCONNECTED_REMOTELY);
                }
            } finally {
                // The catch paths have already reported their state. Only end of stream reports
                // here, after the close is queued.
                if (!isInterrupted()) {
                    closeSocket();
                    if (isDisconnected) {
                        connectionStateChange(ConnectionState.DISCONNECTED_REMOTELY);
                    }
                }
            }
        }
    }
}
