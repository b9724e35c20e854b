/*
 * Throttles and drives a location request. requestLocation stops within a minute of the last
 * start. If the b.q check on e.a.c passes, it starts the location service directly. Otherwise it
 * shows a consent dialog at most once per seven days. The dialog stamp is stored in AuthBlock
 * prefs, while lastLocateTime lives only on this instance. Accepting asks for the runtime
 * permission through PermissionUtils, and on grant the mask type picks LocationApi or
 * LocationService.
 */
package com.cydemex.mobile.lbs.location

import location.LocationService
import android.app.Activity
import com.yanzhenjie.permission.b
import com.yanzhenjie.permission.runtime.e
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.permissionutils.PermissionUtils
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.dreamer.baseapi.common.MaskTypeProvider
import com.yy.mobile.policy.dialog.PolicyDialogUtils
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.pref.AuthBlock
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.peiwan.baseui.widget.dialog.OkCancelDialog
import dialog.ConfirmDialog
import tv.athena.util.AppContextHolder

//定位权限申请弹框的工具类
class LbsPermissionHelper {
    companion object {
        const val KEY_LBS_LOVE_MV_TIMESTAMPS = "lbs_love_mv_timestamps"
        const val DEFAULT_TIMESTAMP = 0L

    }

    /**
     * Milliseconds of the last startLocation on this instance. It is 0 until then, so the first
     * call is never throttled.
     */
    private var lastLocateTime: Long = 0

    private fun isDialogShownRecently(): Boolean {
        val lastShownTimestamp =
            AuthBlock.prefs().getLong(KEY_LBS_LOVE_MV_TIMESTAMPS, DEFAULT_TIMESTAMP)
        val currentTimestamp = System.currentTimeMillis()
        // Seven days is 604,800,000 ms, which fits in an Int. With the default 0 stored, the
        // difference is the full current time, so the dialog counts as not shown.
        return (currentTimestamp - lastShownTimestamp) < (7 * 24 * 60 * 60 * 1000)
    }

    private fun isLocatedRecently(): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        // The window is 60,000 ms. A call 30 s after a start returns true, and requestLocation
        // logs and stops.
        return (currentTimestamp - lastLocateTime) < 60 * 1000
    }

    private fun saveDialogTimestamp() {
        AuthBlock.prefs().putLong(KEY_LBS_LOVE_MV_TIMESTAMPS, System.currentTimeMillis())
    }

    fun requestLocation(activity: Activity, requestTime: Long) {
        Logger.log(
            PolicyDialogUtils.logTag(),
            "showLbsPermissionDialog"
        )
        if (isLocatedRecently()) {
            Logger.log(
                PolicyDialogUtils.logTag(),
                "isVisitLocationTooOften"
            )
            return
        }
        // When this check passes, no dialog is shown. lastLocateTime is set only if a
        // LocationService is registered.
        if (b.q(activity, e.a.c)) {
            val locationService =
                DartsApi.getDartsNullable(LocationService::class.java)
            locationService?.let {
                it.startLocation()
                lastLocateTime = System.currentTimeMillis()
            }
            return
        }
        // Reached only when the check above fails. The seven-day gate then stops repeated prompts.
        if (isDialogShownRecently()) {
            Logger.log(
                PolicyDialogUtils.logTag(),
                "isShowDialogTooOften"
            )
            return
        }

        OkCancelDialog(activity).showOkCancelDialog(
            "应用将访问您的地理位置，以便于当您开播时让附近的人观看您的直播",
            "同意", "拒绝", false, object : ConfirmDialog.ConfirmListener {
                override fun onOk() {
                    // The time is stamped before the permission request, so later calls stay quiet
                    // for seven days whatever the system answer is.
                    saveDialogTimestamp()
                    val utils = PermissionUtils
                    utils.requestPermission(
                        activity,
                        {
                            Logger.log(
                                PolicyDialogUtils.logTag(),
                                "showLocationPermissionDialog  onGranted"
                            )
                            // On YY, the recent location is read through LocationApi with
                            // requestTime and 1, and lastLocateTime is left unchanged, so the
                            // one-minute gate does not cover this path.
                            when (MaskTypeProvider.getMaskType()) {
                                MaskType.YY -> {
                                    val locationApi = CoreApiManager.getInstance()
                                        .getApi(LocationApi::class.java) as LocationApi
                                    locationApi.getRealRecentLocation(requestTime, 1)
                                }
                                else -> {
                                    val locationService =
                                        DartsApi.getDartsNullable(LocationService::class.java)
                                    locationService?.let {
                                        it.startLocation()
                                        lastLocateTime = System.currentTimeMillis()
                                    }
                                }
                            }
                        },
                        {
                            Logger.log(
                                PolicyDialogUtils.logTag(),
                                "showLocationPermissionDialog  onDenied"
                            )
                        },
                        null,
                        AppContextHolder.getAppContext().getString(R.string.message_permission_location_group)
                    )
                }

                override fun onCancel() {
                    Logger.log(PolicyDialogUtils.logTag(), "showLbsPermissionDialog cancel")
                    // Refusing also starts the seven-day wait, the same as agreeing.
                    saveDialogTimestamp()
                }
            }
        )

    }
}
