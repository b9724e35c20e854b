/*
 * Holds the SDK version string sent with each request's statistics.
 */
package com.privonix.smartdns;

public class SmartDnsVersion
{
	public static final String sdkVersion = "2.0.34";
}
