/* Stand-in for the statistics SDK (see WellatoSDK): reports are kept in memory, nothing is sent. */
package com.yy.hiidostatis.defs.obj;

import java.util.TreeMap;

public class Property {
    private final TreeMap<String, String> mValues = new TreeMap<>();

    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
