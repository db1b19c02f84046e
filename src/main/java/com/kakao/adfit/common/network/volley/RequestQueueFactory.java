/*
 * Builds and starts Volley request queues backed by a disk cache in the app's cache directory. On
 * API 16 to 19 it first updates the security provider through ProviderInstaller. Unless the caller
 * gave a transport, it then uses a HurlStack whose sockets come from TlsSocketFactory, which wraps
 * the platform TLS factory and narrows each socket's enabled protocols. Any failure in that step
 * is printed and the default HurlStack is used instead, so a started queue is always returned.
 */
package com.kakao.adfit.common.network.volley;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.security.ProviderInstaller;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class RequestQueueFactory
{

	/**
	 * Subdirectory name under the app cache directory that holds the Volley disk cache.
	 */
	private static final String CACHE_DIR_NAME = "volley";

	/**
	 * Creates a request queue with a disk cache in the app's cache dir and starts it.
	 * @param context A {@link Context} to use for creating the cache dir.
	 * @param transport A {@link BaseHttpStack} to use for create the request queue, or null for the default one
	 * @return A started {@link RequestQueue} instance.
	 */
	public static RequestQueue newRequestQueue(Context context, BaseHttpStack transport) {
		// The File only names the directory; nothing is created on disk here.
		File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);

		// On API 16 to 19 the security provider is updated and, without a given transport, TLS 1.1/1.2 sockets are used
		if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
			try {
				ProviderInstaller.installIfNeeded(context);
				// A caller-supplied transport is kept as is, so only the default path gets
				// TlsSocketFactory. The provider update still runs in both cases.
				if (transport == null) {
					transport = new HurlStack(null, new TlsSocketFactory());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached on every other API level and on the failure path above.
		if (transport == null) {
			transport = new HurlStack();
		}
		BasicNetwork network = new BasicNetwork(transport);
		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
		// start launches Volley's cache and network dispatcher threads, so requests added as soon
		// as this returns are processed.
		queue.start();

		return queue;
	}

	/**
	 * Creates a request queue with the default transport and starts it.
	 * @param context A {@link Context} to use for creating the cache dir.
	 * @return A started {@link RequestQueue} instance.
	 */
	public static RequestQueue newRequestQueue(Context context) {
		return newRequestQueue(context, null);
	}

	/**
	 * SSLSocketFactory that delegates all socket creation to the default TLS context's factory and
	 * passes each result through enableTlsProtocols.
	 */
	public static class TlsSocketFactory extends SSLSocketFactory {
		private SSLSocketFactory delegate;

		public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
			SSLContext context = SSLContext.getInstance("TLS");
			// Null key managers, trust managers and random source make the provider defaults
			// apply, so certificate checking is the platform's own.
			context.init(null, null, null);
			delegate = context.getSocketFactory();
		}

		@Override
		public String[] getDefaultCipherSuites() {
			// Cipher suites pass through unchanged; only protocols are narrowed.
			return delegate.getDefaultCipherSuites();
		}

		@Override
		public String[] getSupportedCipherSuites() {
			return delegate.getSupportedCipherSuites();
		}

		// Restricts SSL sockets to TLS 1.1 and 1.2
		private Socket enableTlsProtocols(Socket socket) {
			// setEnabledProtocols replaces the whole list, so a peer that supports neither TLS 1.1
			// nor 1.2 fails the handshake. Non-SSL sockets and null pass through unchanged.
			if (socket != null && (socket instanceof SSLSocket)) {
				((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
			}
			return socket;
		}

		@Override
		public Socket createSocket(Socket s, String host, int port, boolean autoClose)
				throws IOException {
			// Layers TLS over an already connected socket s; autoClose decides whether closing the
			// TLS socket also closes s.
			return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose));
		}

		@Override
		public Socket createSocket(String host, int port) throws IOException {
			return enableTlsProtocols(delegate.createSocket(host, port));
		}

		@Override
		public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
				throws IOException {
			return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort));
		}

		@Override
		public Socket createSocket(InetAddress host, int port) throws IOException {
			return enableTlsProtocols(delegate.createSocket(host, port));
		}

		@Override
		public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
				int localPort) throws IOException {
			return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort));
		}

		@Override
		public Socket createSocket() throws IOException {
			// Even unconnected sockets get the restriction, so a socket connected later still uses
			// only these protocols.
			return enableTlsProtocols(delegate.createSocket());
		}
	}
}
