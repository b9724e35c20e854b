/*
 * Placeholder beauty entry that BeautyMenuFactory returns while no video is published. It always
 * shows the disabled beauty icon and answers a click only with a toast saying the camera is not
 * open.
 */
package com.yy.love.multi.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.dreamer.bottomsheet.model.MenuInfo
import app.love.CydeMexToastUtil as LoveToastUtil

/**
 * 禁用的美脸菜单项
 */
class DisableBeautyItem(private val position: Int) : MenuAction() {
    init {
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty_disable, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_DisableBeautyAction", "onClick", context, fragmentManager, callback)
        // callback.onClickFinished is never called here, unlike in the enabled camera items.
        super.onClick(context, fragmentManager, callback)
        LoveToastUtil.showInfo("摄像头未打开，无法使用美颜")
        // 不关闭菜单
    }
}
