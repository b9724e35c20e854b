/*
 * Defines the final send step. onFinallySend performs the send for a GiftSendParam, release frees
 * the sender, and sendBusEvent reports the outcome.
 */
package com.cydemex.mobile.gift.process.sender;

import android.content.Context;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.PluginBus;

import gift.send.param.GiftSendParam;
import org.jetbrains.annotations.NotNull;

/** 请求的最后环节，最终走的请求对象 */
public interface FinallySender {
  /**
   * Holds the body of the sendBusEvent default so the interface method can delegate to a static
   * helper.
   */
  abstract class FinallySenderDefaults {
    public static void sendBusEvent(FinallySender finallySender, boolean success) {
      LogInjectManager.info("Inject_IFinallySender$DefaultImpls", new Object[]{"sendBusEvent", finallySender, new Boolean(success)});
      // Only a failure posts SendGiftFailEvent on PluginBus. A success is just logged.
      if (!success) {
        PluginBus.INSTANCE.get().post(new GiftConstants.SendGiftFailEvent());
      }
    }
  }

  void onFinallySend(@NotNull Context context, @NotNull GiftSendParam giftSendParam,
                     boolean enableScrollSend);

  default void sendBusEvent(boolean success) { FinallySenderDefaults.sendBusEvent(this, success); }

  void release();
}
