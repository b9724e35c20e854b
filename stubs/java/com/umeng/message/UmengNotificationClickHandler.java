/* Stand-in for the Umeng push SDK: no Umeng server is reached, so registration never yields a device token and no message arrives. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage msg) {
    }
}
