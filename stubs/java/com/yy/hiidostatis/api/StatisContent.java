/* Stand-in for the statistics SDK (see WellatoSDK): reports are kept in memory, nothing is sent. */
package com.yy.hiidostatis.api;

import java.util.TreeMap;

public class StatisContent {
    private final TreeMap<String, String> mValues = new TreeMap<>();

    public void put(String key, String value) {
        mValues.put(key, value);
    }

    public void put(String key, int value) {
        mValues.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        mValues.put(key, String.valueOf(value));
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
