package com.yy.android.udbopensdk.connect;

import com.yy.android.sdkServices.SharedPreferencesHelper;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.util.Locale;

/**
 * Fetches the server list for the current network once at start, so that the next connect
 * reads it from the saved settings instead of asking over HTTP again.
 */
public class UpdateIPListRunnable implements Runnable {

    @Override
    public void run() {
        String netWorkType = CommonUtils.getNetworkName().toLowerCase(Locale.getDefault());
        String url = SocketConnect.releaseUrl + "?type=" + netWorkType;
        String result = new HTTPConnectingRunnable(null, "update", SocketConnect.releaseUrl, null).getDataByHttp(url);
        if (result != null && result.length() > 0) {
            HTTPConnectingRunnable.sIPCache.remove(netWorkType);
            SharedPreferencesHelper.saveHttpIP(netWorkType, result);
        }
    }
}
