/* Stand-in for the Huawei HMS push SDK: no HMS core is on this machine, so the client never connects and no token is ever delivered. */
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();

    public static final PushApi HuaweiPushApi = new PushApi();

    public static class PushApi {
        public PendingResult getToken(HuaweiApiClient client) {
            return new PendingResult();
        }
    }

    public static class PendingResult {
        public Object await() {
            return new TokenResult();
        }
    }
}
