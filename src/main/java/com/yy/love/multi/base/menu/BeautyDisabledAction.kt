/*
 * Greyed-out beauty menu entry: it shows the disabled beauty icon and a click only runs the base
 * handling and shows a toast that the camera is off, without calling onClickFinished on the
 * listener.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ClickAction
import com.yy.dreamer.bottomsheet.ClickFinishedListener
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.ui.utils.ToastUtils
import com.duowan.cydemex.R
import com.yy.dreamer.bottomsheet.model.MenuInfo

/**
 * 置灰状态的美颜特效Action
 */
class BeautyDisabledAction(private val position: Int) : ClickAction() {
    init {
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty_disable, false, ""))
    }

    override fun onClick(activity: FragmentActivity?, callback: ClickFinishedListener) {
        super.onClick(activity, callback)
        ToastUtils.showShortToast("摄像头未打开，无法使用美颜")
    }
}
