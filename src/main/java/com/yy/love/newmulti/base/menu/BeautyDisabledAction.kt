/*
 * Builds the beauty item shown with the disabled icon. Clicking it runs the base click handling
 * and then shows a toast saying the camera is not open, so beauty cannot be used.
 */
package com.yy.love.newmulti.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.ui.utils.ToastUtils
import com.duowan.cydemex.R
import com.yy.dreamer.bottomsheet.model.MenuInfo

class BeautyDisabledAction(
    private val position: Int
) : ClickAction() {

    init {
        // Same label as BeautyAction, but with the disabled icon.
        val menuInfo = MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty_disable, false, "")
        this.setData(menuInfo)
    }

    override fun onClick(fa: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(fa, callback)
        ToastUtils.showShortToast("摄像头未打开，无法使用美颜")
    }
}
