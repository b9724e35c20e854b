/* Stand-in for the JiGuang wake SDK's package-event report (cn.jiguang.wakesdk.a.a.a): the report would go to a JiGuang server, which is never reached. */
package cn.jiguang.wakesdk.a.a;

import android.content.Context;
import android.content.Intent;

public class a implements Runnable {
    public a(Context context, Intent intent) {
    }

    @Override
    public void run() {
    }
}
