/*
 * Socket connection wrapped in TLS with client-certificate authentication. Before connecting, it
 * builds an SSL socket factory from a keystore file and password, once per instance. The same
 * keystore supplies the client key and the certificates trusted for the server. If setup fails it
 * reports FAILED_SSL_CERTIFICATE_ERROR instead of connecting. On success, setupSocket upgrades the
 * parent's plain socket to TLS.
 */
package com.dalvono.communication.connection;

import com.dalvono.common.model.ConnectionState;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLSocketConnection extends SocketConnection {

    private SSLSocketFactory mSocketFactory;
    /**
     * Set only after a successful setup, so a failed setup is tried again on the next connect.
     */
    private boolean initialized = false;
    private final File clientCertFile;
    private final String clientCertPass;

    public SSLSocketConnection(final String ipAddress, final int port, final File clientCertFile, final String clientCertPass) {
        super(ipAddress, port);
        this.clientCertFile = clientCertFile;
        this.clientCertPass = clientCertPass;
    }

    @Override
    public void connect() {
        initialize();
        // A null factory means setup has never succeeded, so the parent connect is skipped.
        if (mSocketFactory == null) {
            connectionStateChange(ConnectionState.FAILED_SSL_CERTIFICATE_ERROR);
        } else {
            super.connect();
        }
    }

    private void initialize() {
        if (initialized) {
            return;
        }

        try (InputStream keystoreInputStream = openClientCertInputStream()) {
            // A missing password or stream becomes a CertificateException, so it reaches the same
            // catch as every other setup failure.
            if (clientCertPass == null) {
                throw new CertificateException("No certificate password");
            }

            if (keystoreInputStream == null) {
                throw new CertificateException("Could not open certificate");
            }
            //load client certificates in to secure keystore
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // The same password unlocks the keystore and the private keys inside it.
            final char[] keyStorePassword = clientCertPass.toCharArray();
            keyStore.load(keystoreInputStream, keyStorePassword);

            //use keystore as key manager
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, keyStorePassword);

            //use keystore for server trust manager
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trusting the same keystore means the server's certificate must chain to an entry
            // stored with the client key.
            trustManagerFactory.init(keyStore);

            //build a TLS context from the key and trust managers
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            mSocketFactory = sslContext.getSocketFactory();
            initialized = true;
        } catch (ClassCastException | NoSuchAlgorithmException | KeyManagementException | KeyStoreException | UnrecoverableKeyException | IOException | CertificateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so subclasses can load the keystore from another source; a null or absent file
     * becomes a CertificateException handled like any other setup failure.
     */
    protected InputStream openClientCertInputStream() throws CertificateException, IOException {
        if (clientCertFile == null || !clientCertFile.exists()) {
            throw new CertificateException("Client cert keystore null or does not exist: " + (clientCertFile != null ? clientCertFile.getAbsolutePath() : "<null>"));
        }

        return new FileInputStream(clientCertFile);
    }

    @Override
    protected Socket setupSocket() throws IOException {
        //connect plain socket to remote host
        Socket socket = super.setupSocket();

        //now surround open socket with SSL layer
        SSLSocket sslSocket = (SSLSocket) mSocketFactory.createSocket(socket, mIPAddress, mPort, true);
        sslSocket.setUseClientMode(true);
        // The handshake runs here, so certificate problems surface as an IOException from
        // setupSocket and not on the first read or write.
        sslSocket.startHandshake();
        return sslSocket;
    }

    @Override
    protected synchronized void connectionStateChange(ConnectionState connectionState) {
        super.connectionStateChange(connectionState);

        // Listeners are notified first and the counter is reset afterwards; every other state
        // passes through unchanged.
        switch (connectionState) {
            //reset the retry count on certificate errors
            case FAILED_SSL_CERTIFICATE_ERROR:
                mNumOfConnectionRetryAttempts = 0;
                break;
        }
    }
}
