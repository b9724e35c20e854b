package com.yy.pushsvc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the GeTui channel runs its own work in; it has none of its own here. */
public class GeTuiService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
