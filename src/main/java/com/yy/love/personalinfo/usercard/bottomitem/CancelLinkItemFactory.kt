/*
 * Builds the user-card bottom item for cancelling a link: a UserCardBottomItemBuilder for userId
 * with a CancelLinkItemBuilder as its click listener, titled "取消连线" in colour
 * cydemex_color_FFB200.
 */
package com.yy.love.personalinfo.usercard.bottomitem

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.ColorUtils
import com.duowan.cydemex.R
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
import usercard.bottomitem.UserCardBottomItemBuilder

object CancelLinkItemFactory {
    fun createCancelLinkItem(context: Context, userId: Long, card: PersonalInfoInterceptor?): UserCardBottomItemBuilder {
        LogInjectManager.info("Inject_PersonalCardObject", arrayOf<Any?>("createCancelLinkItem", context, userId, card))
        val cardBuilder = UserCardBottomItemBuilder(userId)
            .setContext(context)
            .setClickListener(CancelLinkItemBuilder(context, card))

        val spannable = SpannableString("取消连线")
        // The span runs from 0 to 4, which is the full length of the four-character title, so the
        // whole title is coloured. Flags value 0 is passed.
        spannable.setSpan(ForegroundColorSpan(ColorUtils.safelyParseResource(R.color.cydemex_color_FFB200)), 0, 4, 0)
        return cardBuilder.setTitle(spannable)
    }
}
