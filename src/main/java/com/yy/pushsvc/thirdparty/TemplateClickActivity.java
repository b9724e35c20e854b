/*
 * An activity that, when it is created, cancels the system notification whose id is carried in the
 * JSON of its launch intent's skiplink extra; onStart adds nothing to the default behaviour.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateClickActivity extends Activity {
    private static final String TAG = "TemplateClickActivity:";

    private void removeNotification(Intent intent) {
        // 在跳转应用处理消息的Activity关闭推送消息
        if (intent != null && intent.hasExtra("skiplink")) {
            // The extra must be a JSON object with an integer notificationId. Bad JSON or a
            // missing key throws JSONException, which is printed and leaves the notification in
            // place.
            String node = intent.getStringExtra("skiplink");
            Log.i(TAG, node);
            try {
                JSONObject nodeJson = new JSONObject(node);
                int notificationId = nodeJson.getInt("notificationId");
                NotificationManager notificationManager = (NotificationManager) getBaseContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(notificationId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); removeNotification(getIntent());

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
