/*
 * Decides whether to start location or ask the user for location permission, using two throttles:
 * an in-memory one-minute guard against repeated location starts and a persisted one-week guard
 * against showing the consent dialog again. showLbsPermission checks these in order: a recent
 * start, then whether permission is already granted (start location), then whether the dialog was
 * shown within a week, and only then shows its own consent dialog. Either dialog button stores the
 * dialog time; the OK button then asks for the runtime permission and, once granted, fetches or
 * starts location depending on the app mask type.
 */
package com.cydemex.mobile.lbs.location

import dialog.DialogManager
import locationservice.LocationManagerKey
import android.app.Activity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.permissionutils.PermissionUtils
import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.policy.dialog.PolicyDialogUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.pref.PreferenceHelper
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import tv.athena.util.AppContext

/**
 * LBS定位授权
 */
class LbsPermissionManager {
    companion object {
        /**
         * Preference key holding the time the consent dialog was last answered.
         */
        private const val LOCATION_MEET_VIDEO_KEY = "lbs_love_mv_timestamps"
        /**
         * 60,000 ms.
         */
        private const val LOCATION_VISIT_SPAN = 60 * 1000L // 1分钟
        /**
         * 7 days = 604,800,000 ms.
         */
        private const val DIALOG_SPAN = 7 * 24 * 60 * 60 * 1000L // 一周
    }

    /**
     * In-memory and per instance; starting at 0 means the first call is never throttled. Only set
     * right after startLocation is called.
     */
    private var lastVisitTimestamp: Long = 0L

    // 一周检查一次地理位置
    private fun isDialogShownRecently(): Boolean {
        LogInjectManager.info("Inject_LbsRequestManager", "isShowDialogTooOften")
        // This local shadows the field. The default of 0 means the dialog has never been shown, so
        // the check returns false; shown 3 days ago gives 259,200,000 < 604,800,000, so it returns
        // true.
        val lastVisitTimestamp = PreferenceHelper.getPreferences().getLong(LOCATION_MEET_VIDEO_KEY, 0)
        return System.currentTimeMillis() - lastVisitTimestamp < DIALOG_SPAN
    }

    // 解决频繁调用问题
    private fun isLocationVisitedTooOften(): Boolean {
        LogInjectManager.info("Inject_LbsRequestManager", "isVisitLocationTooOften")
        // Example: location started 30 s ago gives 30,000 < 60,000, so the call is skipped.
        return System.currentTimeMillis() - lastVisitTimestamp < LOCATION_VISIT_SPAN
    }

    private fun markDialogShown() {
        LogInjectManager.info("Inject_LbsRequestManager", "markDialogShow")
        // Called from both buttons, so refusing also suppresses the dialog for a week.
        PreferenceHelper.getPreferences().putLong(LOCATION_MEET_VIDEO_KEY, System.currentTimeMillis())
    }

    fun showLbsPermission(activity: Activity, timestamp: Long) {
        LogInjectManager.info("Inject_LbsRequestManager", ::showLbsPermission.name, activity, timestamp)
        Logger.debug(PolicyDialogUtils.getTag(), "showLbsPermissionDialog")
        // The one-minute guard runs first, so within a minute of a start even the permission check
        // is skipped.
        if (isLocationVisitedTooOften()) {
            Logger.debug(PolicyDialogUtils.getTag(), "isVisitLocationTooOften")
            return
        }

        // 2. 判断授权（规避重复弹窗）
        val isPermGranted = AndPermission.hasPermissions(activity, Permission.Group.LOCATION)
        // When permission is already held the weekly dialog limit does not apply. If Darts returns
        // no LocationManagerKey, nothing starts and lastVisitTimestamp stays unchanged, so the
        // next call is not throttled.
        if (isPermGranted) {
            DartsApi.getDartsNullable(
                LocationManagerKey::class.java
            )?.apply {
                startLocation()
                lastVisitTimestamp = System.currentTimeMillis()
            }
            return
        }


        // 3. 判断1周弹窗
        if (isDialogShownRecently()) {
            Logger.debug(PolicyDialogUtils.getTag(), "isShowDialogTooOften")
            return
        }

        // 4. 组装自己的弹窗
        CommonDialog(activity).showOkCancelDialog(
            "应用将访问您的地理位置，以便于当您开播时让附近的人观看您的直播",
            "同意",
            "拒绝",
            false,
            object : DialogManager.OkCancelListener {
                override fun onCancel() {
                    LogInjectManager.info("Inject_LbsRequestManager\$showLbsPermission\$2", ::onCancel.name)
                    Logger.debug(PolicyDialogUtils.getTag(), "showLbsPermissionDialog cancel")
                    // Cancel only records the time and never requests the permission.
                    markDialogShown()
                }

                override fun onOk() {
                    LogInjectManager.info("Inject_LbsRequestManager\$showLbsPermission\$2", ::onOk.name)
                    // The time is stored before the system request, so the weekly limit applies
                    // whatever the user answers there.
                    markDialogShown()
                    PermissionUtils.requestWithRationale(
                        activity,
                        {
                            LogInjectManager.info(
                                "Inject_LbsRequestManager\$showLbsPermission\$2",
                                ::onOk.name + "\$lambda-1", timestamp, this@LbsPermissionManager
                            )
                            Logger.debug(PolicyDialogUtils.getTag(), "showLocationPermissionDialog  onGranted")
                            // The YY mask passes the caller's timestamp and 1 to LocationApi. This
                            // branch does not set lastVisitTimestamp, so the one-minute guard is
                            // not armed.
                            if (EnvironmentHelper.getMaskType() == MaskType.YY) {
                                (CoreApiManager.getInstance().getApi(LocationApi::class.java) as LocationApi).getRealRecentLocation(
                                    timestamp,
                                    1
                                )
                            } else {
                                DartsApi.getDartsNullable(
                                    LocationManagerKey::class.java
                                )?.apply {
                                    startLocation()
                                    lastVisitTimestamp = System.currentTimeMillis()
                                }
                            }
                        },
                        {
                            LogInjectManager.info(
                                "Inject_LbsRequestManager\$showLbsPermission\$2",
                                ::onOk.name + "\$lambda-2"
                            )
                            // Denial only logs. The dialog time was already stored, so the user is
                            // not asked again within a week.
                            Logger.debug(PolicyDialogUtils.getTag(), "showLocationPermissionDialog  onDenied")
                        },
                        null,
                        AppContext.get().getString(R.string.permission_location)
                    )
                }
            }
        )
    }
}
