/*
 * Replays a file's contents as a repeating data stream. connect reads the whole file into memory
 * once, reports CONNECTED and starts a timer that every second gives listeners the next 5000
 * bytes, wrapping back to the start at the end of the file. disconnect stops the timer, drops the
 * buffer and reports a manual disconnect, so the next connect reads the file again.
 */
package com.dalvono.communication.connection;

import com.dalvono.common.model.ConnectionState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class FileConnection extends AbsConnection {

    private static final int NUM_OF_DATA_BYTES_TO_READ = 5 * 1000;
    /**
     * Period in milliseconds between chunks; the timer's first run has no delay.
     */
    private static final int DATA_READ_INTERVAL = 1000;

    private final File file;
    private Timer mDataTimer;

    private ByteBuffer mDataBuffer;

    /**
     * Leaves the file null; open is protected so a subclass can supply the stream another way.
     */
    protected FileConnection() {
        this(null);
    }

    public FileConnection(File file) {
        this.file = file;
    }

    protected synchronized InputStream open() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public synchronized void connect() {
        connectionStateChange(ConnectionState.CONNECTING);

        readInputContent();

        // Reports DISCONNECTED_MANUALLY rather than a distinct failure state, and no timer is
        // started.
        if (mDataBuffer == null) {
            connectionStateChange(ConnectionState.DISCONNECTED_MANUALLY);
            return;
        }

        connectionStateChange(ConnectionState.CONNECTED);

        // Avoids a second timer when connect is called while already running; the buffer is reused
        // because readInputContent returns early.
        if (mDataTimer == null) {
            mDataTimer = new Timer();
            mDataTimer.scheduleAtFixedRate(new DataTask(), 0, DATA_READ_INTERVAL);
        }
    }

    private synchronized void readInputContent() {

        if (mDataBuffer != null) {
            return;
        }

        try (InputStream is = open()) {
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, n);
                }

                // wrap leaves the position at 0, so the first chunk starts at the file's first
                // byte.
                mDataBuffer = ByteBuffer.wrap(outputStream.toByteArray());
            }
        } catch (IOException e) {
            // On a read failure the buffer stays null and connect() does not report CONNECTED.
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void disconnect() {

        if (mDataTimer != null) {
            mDataTimer.cancel();
            mDataTimer.purge();
            mDataTimer = null;
        }

        if (mDataBuffer != null) {
            mDataBuffer.clear();
            mDataBuffer = null;
        }

        connectionStateChange(ConnectionState.DISCONNECTED_MANUALLY);
    }

    public synchronized void write(byte[] data, int packetType) {

    }

    private class DataTask extends TimerTask {

        @Override
        public void run() {

            byte[] bytes = new byte[NUM_OF_DATA_BYTES_TO_READ];
            // Copies under the connection lock so disconnect cannot clear the buffer mid-copy;
            // listeners are called after the lock is released.
            synchronized (FileConnection.this) {
                // Example: a 12000-byte file gives bytes 0-4999, then 5000-9999, then 10000-11999
                // followed by 0-2999, and the cycle continues.
                for (int i = 0; i < NUM_OF_DATA_BYTES_TO_READ; ++i) {
                    if (mDataBuffer.remaining() <= 0) {
                        mDataBuffer.rewind();
                    }
                    bytes[i] = mDataBuffer.get();
                }
            }

            for (ConnectionListener listener : mConnectionListeners) {
                listener.onNewData(bytes);
            }
        }
    }
}
