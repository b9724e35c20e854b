/*
 * Builds the bottom dialog item for a given uid, labelled "取消连线", with a CancelConnectItem
 * handling its clicks.
 */
package com.yy.love.personalinfo.usercard.bottomitem

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.duowan.lovebase.utils.ColorUtils
import com.duowan.cydemex.R
import app.ui.dialog.DialogBuilder
import app.ui.fragment.InterceptorCallback

object CancelConnectItemFactory {
    fun create(context: Context, uid: Long, interceptor: InterceptorCallback?): DialogBuilder {
        val clickListener = CancelConnectItem(context, interceptor)
        val cancelConnect = DialogBuilder(uid)
            .setContext(context)
            .setClickListener(clickListener)
        val spannableString = SpannableString("取消连线")
        // The span covers indices 0 to 4, which is all four characters of the label, so the whole
        // text takes the colour.
        spannableString.setSpan(
            ForegroundColorSpan(
                ColorUtils.getResColor(
                    R.color.cydemex_color_FFB200
                )
            ), 0, 4, 0
        )

        return cancelConnect.setText(spannableString)
    }

}
