/*
 * Maps each kind of chat-screen input to its own ChannelText class, with Kotlin overload
 * resolution choosing the branch from the argument types alone. No overload inspects or transforms
 * its arguments; each one passes them unchanged to a single constructor.
 */
package com.duowan.cydemex.engagement.screenmessage.message

import android.content.Context

import com.duowan.cydemex.engagement.data.TextMessage
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand
import com.duowan.yylove.noble.entity.NobleTip
import com.duowan.cydemex.protocol.nano.YyftsSeal
import nativemap.java.Types

object ChannelTextFactory {

    fun createChannelText(magicBeanCount: Long): ChannelText {
        return GiftMagicBeanAcquireText(magicBeanCount)
    }

    fun createChannelText(context: Context, textMessage: TextMessage, iActivityMedal: IActivityMedal): ChannelText {
        return NormalText(context, textMessage, iActivityMedal)
    }

    fun createChannelText(context: Context, nobleTip: NobleTip): ChannelText {
        return NobleExpireText(context, nobleTip)
    }

    fun createChannelText(context: Context, sealBroadcastInfo: YyftsSeal.SealBroadcastInfo): ChannelText {
        return SealText(context, sealBroadcastInfo)
    }

    /**
     * Only this overload takes a nullable medal argument and forwards it as is, so GiftText must
     * accept a gift without an activity medal.
     */
    fun createChannelText(context: Context, info: Types.SSendGiftInfo, activityMedal: ActivityMedalExpand?): ChannelText {
        return GiftText(context, info, activityMedal)
    }

    /**
     * Only this overload takes no Context; a bare string always becomes an EnterChannelText.
     */
    fun createChannelText(text: String): ChannelText {
        return EnterChannelText(text)
    }

}
