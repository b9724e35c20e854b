/* Stand-in for the JiGuang wake SDK's waker (cn.jiguang.wakesdk.e.a): it wakes the app's JPush service (the JPush stand-in), and no other app. */
package cn.jiguang.wakesdk.e;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PushService;

public class a {
    public void a(Context context) {
        context.startService(new Intent(context, PushService.class));
    }
}
