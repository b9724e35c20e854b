/*
 * Callback contract receiving raw response bytes and the cache file path used.
 */
package com.duowan.cydemex.http;

import java.nio.ByteBuffer;

public abstract class HttpResponse {
	public abstract void onDownload(String url, boolean success, ByteBuffer resultBytes, String cacheFilePath);
}
