/*
 * Sets up a request from a URL, method, result type and callback, and turns the response stream
 * into a String. processResponse reads the body line by line and joins the lines with no
 * separator, so "a\nb" becomes "ab". The switch has only a default branch, so every result type
 * yields the string. A null stream yields null.
 */
package com.yy.android.sharesdk.newhttp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * @Description: Http请求具体实现;继承于HttpReqV1.
 */
public class HttpReqImpV1 extends HttpReqV1 {

	/** TAG名称. */
	private static final String TAG = HttpReqImpV1.class.getClass()
			.getSimpleName();
	/** 返回结果类型的标识 */
	private Integer mResultType = 0;

	/**
	 * 构造方法
	 * 
	 * @param url
	 *            请求url.
	 * @param method
	 *            请求方法
	 * @param resultType
	 *            返回结果类型.
	 * @param callBack
	 *            请求结束后回调接口.
	 */
	public HttpReqImpV1(String url, String method, Integer resultType,
			HttpCallbackV1 callBack) {
		// url, callBack and method are fields of HttpReqV1.
		this.url = url;
		this.callBack = callBack;
		this.mResultType = resultType;
		this.method = method;
	}

	@Override
	protected Object processResponse(InputStream in) throws Exception {
		if (in != null) {
		
			Object responseResult = null;
			
			
			InputStreamReader reader = new InputStreamReader(in);
			BufferedReader buffReader = new BufferedReader(reader);			
			StringBuffer strBuff = new StringBuffer();
			String line;

			while((line = buffReader.readLine()) != null){
				strBuff.append(line);
			}
			// Closing both readers also closes the response stream passed in.
			buffReader.close();
			reader.close();

			switch (mResultType) {
			default:
				responseResult = strBuff.toString();
			}

			return responseResult;
		} else {
			return null;
		}
	}
}
