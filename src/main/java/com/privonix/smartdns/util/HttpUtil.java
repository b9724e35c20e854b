package com.privonix.smartdns.util;

import android.util.Log;

import com.privonix.smartdns.SDnsCommon;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Blocking HTTP calls of the SDK. Every server the SDK talks to is reached at the host of the
 * setting "smartdns.server" (system property, default localhost), which points the HTTP DNS
 * servers, CDN resolvers and the statistics server at this machine.
 */
public class HttpUtil {
	public static final int TIMEOUT_MS = 2000;

	public static String serverHost() {
		return System.getProperty("smartdns.server", "localhost");
	}

	static URL toServerUrl(String url) throws Exception {
		URL u = new URL(url);
		return new URL(u.getProtocol(), serverHost(), u.getPort(), u.getFile());
	}

	/** POSTs body as a form; returns the response text, or null on any failure. */
	public static String postHttpURLConnectionWithResult(String url, String body) {
		return request(url, "POST", body, null);
	}

	/** GETs url?params with the given headers; returns the response text, or null on any failure. */
	public static String getHttpURLConnectionResult(String url, String params, Map<String, String> headers) {
		return request(withParams(url, params), "GET", null, headers);
	}

	/** Fire-and-forget GET (statistics); true when the server answered 200. */
	public static boolean getHttpURLConnectionXXX(String url, String params) {
		return request(withParams(url, params), "GET", null, null) != null;
	}

	private static String withParams(String url, String params) {
		if (params == null || params.isEmpty())
			return url;
		return url + (url.contains("?") ? "&" : "?") + params;
	}

	private static String request(String url, String method, String body, Map<String, String> headers) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) toServerUrl(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod(method);
			if (headers != null) {
				for (Map.Entry<String, String> h : headers.entrySet())
					conn.setRequestProperty(h.getKey(), h.getValue());
			}
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0)
				buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			Log.i(SDnsCommon.TAG, "http " + method + " " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
