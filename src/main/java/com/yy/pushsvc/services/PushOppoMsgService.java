/*
 * Receives the three kinds of message that the push SDK's PushService base class dispatches (app,
 * SptData and command messages) and, for each one, lets the base class handle it first and then
 * logs its content.
 */
package com.yy.pushsvc.services;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class PushOppoMsgService extends PushService {

    private static final String TAG = "PushOppoMsgService";

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.getContent());
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.getContent());
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        // Command messages are logged with their command and params as well as their content;
        // Log.e is used for every kind, so these entries show at error level.
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.getContent()
                + ", command:" + commandMessage.getCommand() + ",params = " + commandMessage.getParams());
    }
}
