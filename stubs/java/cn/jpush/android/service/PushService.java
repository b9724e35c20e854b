/* Stand-in for the JPush (JiGuang) vendor push SDK's own service: it does nothing, as no JiGuang server is reached. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
