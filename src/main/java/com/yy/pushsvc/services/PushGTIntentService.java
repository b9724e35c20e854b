package com.yy.pushsvc.services;

import android.app.IntentService;
import android.content.Intent;

import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.thirdparty.ThirdPartyPushType;

/**
 * Receives what the GeTui channel delivers: a client id ("clientid") becomes the channel's token,
 * a pass-through message ("payload", JSON) goes to the app's push receiver.
 */
public class PushGTIntentService extends IntentService {

    public PushGTIntentService() {
        super("PushGTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra("clientid");
        if (clientId != null && !clientId.isEmpty()) {
            TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_GETUI, true, null, null, "900");
            NotificationDispatcher.getInstance().dispatcherToken(this, ThirdPartyPushType.PUSH_TYPE_GETUI, clientId);
        }
        String payload = intent.getStringExtra("payload");
        if (payload != null) {
            NotificationDispatcher.getInstance().dispactherMsg(this, ThirdPartyPushType.PUSH_TYPE_GETUI, payload);
        }
    }
}
