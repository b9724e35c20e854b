/*
 * Keeps a static, synchronized list of failed server addresses, parsed through IPinfo.getIPinfo;
 * addresses that do not parse are ignored.
 */
package com.yy.android.udbopensdk.connect;

import java.util.ArrayList;

/**
 * The server addresses ("ip:port") that failed lately, oldest first; callers try them last.
 */
public class BadIPManager {

    private static final ArrayList<IPinfo> BAD = new ArrayList<>();

    public static synchronized void init() {
        BAD.clear();
    }

    public static synchronized void add(String ipPort) {
        IPinfo info = IPinfo.getIPinfo(ipPort);
        if (info != null) {
            // Removing first moves a repeated address to the end, so the list stays ordered by
            // latest failure without duplicates; this relies on IPinfo equality.
            BAD.remove(info);
            BAD.add(info);
        }
    }

    public static synchronized void remove(String ipPort) {
        IPinfo info = IPinfo.getIPinfo(ipPort);
        if (info != null) {
            BAD.remove(info);
        }
    }

    public static synchronized ArrayList<IPinfo> getIPList() {
        return new ArrayList<>(BAD);
    }
}
