/*
 * Supplies TLS sockets for the Apache HTTP client with a private SSLContext. getSocketFactory
 * copies the platform's default trust anchors into a fresh KeyStore and builds the factory from
 * it. The constructor passes that store both to the Apache superclass and to a TrustManagerFactory
 * that initializes the context. The two createSocket overrides hand out sockets from the context
 * instead of the superclass's own.
 */
package com.galvolin.network;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * Initialized after super(truststore) returns, before the constructor body runs, so the body
	 * can call init on it. getInstance's NoSuchAlgorithmException is why the constructor declares
	 * it.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(truststore);
		// Passing null key managers means no client certificate is offered, and a null
		// SecureRandom leaves the choice to the provider.
		sslContext.init(null, tmf.getTrustManagers(), null);
	}

	/** A factory whose truststore holds the platform's default trust anchors. */
	public static SSLSocketFactory getSocketFactory() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform default anchors.
			tmf.init((KeyStore) null);
			KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			// load(null, null) makes an empty, usable store to be filled below.
			truststore.load(null, null);
			// The first trust manager is cast to X509TrustManager; any other type throws
			// ClassCastException, which is wrapped in IllegalStateException below.
			X509Certificate[] anchors = ((X509TrustManager) tmf.getTrustManagers()[0]).getAcceptedIssuers();
			for (int i = 0; i < anchors.length; i++) {
				// Aliases are "ca" plus the index, e.g. the third anchor is stored as "ca2".
				truststore.setCertificateEntry("ca" + i, anchors[i]);
			}
			return new TlsSocketFactory(truststore);
		} catch (Exception e) {
			// Every checked failure becomes an unchecked IllegalStateException, so callers need no
			// try block but get no null on failure.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// Checks the peer against host with the verifier inherited from SSLSocketFactory; a
		// mismatch throws, and the socket is never returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
