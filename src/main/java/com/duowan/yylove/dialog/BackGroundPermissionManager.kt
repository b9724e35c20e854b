/*
 * On Xiaomi devices, unless the user chose never to be reminded, waits two seconds and then shows
 * the notification-permission guide dialog on whichever activity is visible at that time. On other
 * devices it does nothing.
 */
package com.duowan.yylove.dialog

import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.SharedPreferencesUtils
import com.duowan.cydemex.common.util.OsUtils

/**
 * 检查后台权限管理类
 */
object BackGroundPermissionManager {

    private const val DELAY_TIME = 2000L

    @JvmStatic
    fun showPermissionGuideIfNeed() {
        // miui 显示通知权限dialog
        if (OsUtils.isXiaomi()) {

            if (SharedPreferencesUtils.isXiaomiNeverTip()) { //如果已经不再提示, 不在显示
                return
            }

            val handler = GlobalAppManager.mHandler
            // If there is no handler, nothing is scheduled. The activity is looked up only when
            // the task runs, and if there is none the dialog is skipped.
            handler?.postDelayed(Runnable {
                val activity = GlobalAppManager.getVisibleActivity()
                activity?.let {
                    XiaoMiNotifyCompatDialog().show(it)
                }
            }, DELAY_TIME)
        }
    }
}
