/*
 * Delegate that adds nothing to the shared base setup in BaseApplication.
 */
package com.duowan.yylove.application;

import android.app.Application;

public class YYPushServiceApplication extends BaseApplication {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
    }

}
