/*
 * Holds fixed, ordered lists of send-side expand interceptors and receive interceptors for
 * SSendGiftInfo gifts, and registers them on a GiftController. Both arrays live in the companion
 * object, so every controller passed in gets the same interceptor instances. addInterceptors adds
 * all send entries and then all receive entries, each in array order. addInterceptor adds optional
 * single extras. clearAllInterceptors leaves removal to the controller.
 */
package com.duowan.cydemex.gift.controller

import com.duowan.cydemex.gift.controller.recv.AllaDorGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.ComboGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.CommGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.CustomGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.FinnalGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.GraffitiGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.recv.ScreenGiftRecvInterceptor
import com.duowan.cydemex.gift.controller.send.ActivityMedalExpandInterceptor
import com.duowan.cydemex.gift.controller.send.AllaDorExpandInterceptor
import com.duowan.cydemex.giftmodel.domain.GiftController
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.send.GiftExpandFillInterceptor
import com.duowan.cydemex.giftmodel.domain.send.GiftSendInterceptor
import nativemap.java.Types.SSendGiftInfo

class GiftInterceptorsRegisterCenter {
    companion object {
        /**
         * Send-side entries are added to the controller in this array order.
         */
        private val sendInterceptors = arrayOf<GiftExpandFillInterceptor>(
                AllaDorExpandInterceptor(),//务必排在 ActivityMedalExpandInterceptor之前
                ActivityMedalExpandInterceptor()
        )

        /**
         * Receive order matters because later entries read context fields that earlier ones fill
         * in. Combo multiplies the giftCount set by Comm, and AllaDor overwrites the receiverName
         * that Comm takes from targetName. Finnal reads senderName and senderUid and is the only
         * entry that never calls chain.proceed.
         */
        private val recvInterceptors = arrayOf<GiftRecvInterceptor<SSendGiftInfo>>(
                CommGiftRecvInterceptor(),//务必排在ComboGiftRecvInterceptor之前
                ComboGiftRecvInterceptor(),//务必排在ChannelFightGiftRecvInterceptor，ScreenGiftRecvInterceptor之前
                AllaDorGiftRecvInterceptor(),//务必排在Screen，Graffiti，Custom, GiftNotification之前
                ScreenGiftRecvInterceptor(),
                GraffitiGiftRecvInterceptor(),
                CustomGiftRecvInterceptor(),
                FinnalGiftRecvInterceptor()//务必排在最后
        )

        /**
         * A null argument is skipped. No duplicate check is made, so an interceptor that is
         * already registered is added again.
         */
        fun addInterceptor(controller: GiftController<SSendGiftInfo>,
                           sendInterceptor: GiftSendInterceptor? = null,
                           recvInterceptor: GiftRecvInterceptor<SSendGiftInfo>? = null) {
            sendInterceptor?.let {
                controller.addSendInterceptor(it)
            }
            recvInterceptor?.let {
                controller.addRecvInterceptor(recvInterceptor)
            }
        }

        /**
         * Calling this twice hands every shared instance to the controller again, because nothing
         * here checks for earlier registration.
         */
        fun addInterceptors(controller: GiftController<SSendGiftInfo>) {
            for (element in sendInterceptors) {
                controller.addSendInterceptor(element)
            }

            for (element in recvInterceptors) {
                controller.addRecvInterceptor(element)
            }
        }

        fun clearAllInterceptors(controller: GiftController<SSendGiftInfo>) {
            controller.clearAllInterceptors()
        }
    }
}
