/*
 * Tests whether any bit of a mask is set in flags.
 */
package com.privonix.smartdns.util;

public class BitFlagHelper {
	public static boolean testFlag(int flags, int bit) {
		return (flags & bit) != 0;
	}
}
