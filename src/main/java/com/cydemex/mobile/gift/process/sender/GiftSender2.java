/*
 * Contract for a sender that performs the final gift send, releases its resources and posts a bus
 * event. GiftSenderHelper holds the shared bus-posting logic.
 */
package com.cydemex.mobile.gift.process.sender;

import android.content.Context;

import giftbus.SendGiftBusEvent;
import gift.send.param.GiftSendParam;

import com.duowan.cydemex.PluginBus;

import org.jetbrains.annotations.NotNull;

public interface GiftSender2 {

    // Default implementation of sendBusEvent: posts the event only when not handled.
    public static abstract class GiftSenderHelper {
        /**
         * Each call with handled false posts a fresh SendGiftBusEvent through
         * PluginBus.INSTANCE.get(). With handled true, nothing is posted.
         */
        public static void dispatchBusEvent(GiftSender2 giftSender2, boolean handled) {
            if (!handled) {
                PluginBus.INSTANCE.get().post(new SendGiftBusEvent());
            }
        }
    }

    void onFinallySend(@NotNull Context context, @NotNull GiftSendParam giftSendParam, boolean confirmed);

    void release();

    void sendBusEvent(boolean handled);
}
