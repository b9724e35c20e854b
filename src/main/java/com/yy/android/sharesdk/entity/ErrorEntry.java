/*
 * Holds one numeric error code and its text description; ShareSdkModel stores these in its error
 * map.
 */
package com.yy.android.sharesdk.entity;

/**
 * 错误码
 */
public class ErrorEntry {
	public int code;
	public String desc;
}
