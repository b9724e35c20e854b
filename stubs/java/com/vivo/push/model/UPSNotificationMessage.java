/* Stand-in for the vivo vendor push SDK: no vivo server is reached, so no registration id or message is ever delivered. */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {
    private Map<String, String> mParams = new HashMap<>();

    public Map<String, String> getParams() {
        return mParams;
    }

    public void setParams(Map<String, String> params) {
        mParams = params;
    }
}
