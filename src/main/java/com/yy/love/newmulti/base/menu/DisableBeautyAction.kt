/*
 * Disabled variant of the "美颜" menu entry: it registers the item with the disabled beauty icon,
 * and a click only logs, runs the base handling and shows a toast that the camera is not open.
 */
package com.yy.love.newmulti.base.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.dreamer.bottomsheet.model.MenuInfo
import app.love.CydeMexToastUtil

class DisableBeautyAction(private val actionType: Int) : MenuAction() {

    init {
        setData(MenuInfo("美颜", R.drawable.cydemex_moremenu_action_beauty_disable, false, ""))
    }

    override fun onClick(context: Context?, fragmentManager: FragmentManager, callback: DismissCallback) {
        LogInjectManager.info("Inject_DisableBeautyAction", arrayOf<Any?>("onClick", context, fragmentManager, callback))
        super.onClick(context, fragmentManager, callback)
        // Unlike EnableBeautyAction, this handler never calls callback.onClickFinished itself; the
        // callback is only handed to super.onClick.
        CydeMexToastUtil.showInfo("摄像头未打开，无法使用美颜")
    }
}
