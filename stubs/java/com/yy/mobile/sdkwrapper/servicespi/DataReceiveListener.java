// Stand-in for the service SDK's svc listener (com.yy.mobile.sdkwrapper.servicespi): what ServiceSpi
// hands received svc packets and channel state changes to.
package com.yy.mobile.sdkwrapper.servicespi;

public interface DataReceiveListener {
    void onDateReceive(int appId, byte[] data, byte[] traceId);

    void onChannelState(int state);

    void onServiceApIp(String ip);
}
