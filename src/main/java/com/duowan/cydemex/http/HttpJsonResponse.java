/*
 * Callback contract for requests whose response body is parsed into a JSONObject.
 */
package com.duowan.cydemex.http;

import org.json.JSONObject;

public abstract class HttpJsonResponse {
	public abstract void onDownload(String url, boolean success, JSONObject jsonObject);
}
