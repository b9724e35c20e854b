/*
 * Collects request parameters as string pairs, plus an optional bitmap, and renders them as a
 * query-style string. toString sorts keys in natural String order, skips null or empty values, and
 * writes key=value& for each remaining pair. It then strips \n and \r. For example, {b:"2", a:"1",
 * c:""} gives "a=1&b=2&", with a trailing ampersand.
 */
package com.yy.android.sharesdk.newhttp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqParamV1 {

	private static final String TAG = ReqParamV1.class.getClass().getSimpleName();
	private Map<String, String> params = new HashMap<String, String>();
	public Bitmap mBitmap=null;

	@Override
	public String toString() {
		List<String> keys = new ArrayList<String>();
		for (String key : params.keySet()) {
			keys.add(key);
		}
		// With no keys at all, the result is "" rather than a string built from sorted keys.
		if (keys.size() == 0) {
			return "";
		}
		Collections.sort(keys, new Comparator<String>() {

			public int compare(String o1, String o2) {
				if (o1.compareTo(o2) > 0) {
					return 1;
				} else if (o1.compareTo(o2) < 0) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		StringBuffer stringBuffer = new StringBuffer();
		for (String key : keys) {
			String value = params.get(key);
			if(!TextUtils.isEmpty(value)) {
				stringBuffer.append(key);
				stringBuffer.append("=");
				stringBuffer.append(value);
				stringBuffer.append("&");
			}
		}
		String str = stringBuffer.toString();
		// Line breaks are removed from keys and values alike, after joining.
		str=str.replaceAll("\n","");
		str=str.replaceAll("\r","");
		return str;
	}

	/**
	 * value must not be null, because toString is called on it; a repeated name overwrites the
	 * earlier value.
	 */
	public void addParam(String name, Object value) {
		params.put(name, value.toString());
	}

	public void addParam(String name, String value) {
		params.put(name, value);
	}

	/**
	 * The caller's map is kept as is, so later addParam calls write into that same map.
	 */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * The bitmap is not part of the toString output.
	 */
	public void setBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}
}
