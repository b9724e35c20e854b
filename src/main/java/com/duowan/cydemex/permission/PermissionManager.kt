/*
 * Wraps the AndPermission runtime-permission flow for one host screen, and keeps short-lived
 * request records in ACache. A caller chains with(activity or fragment), optionally setRequestCode
 * and setRetryListener, then calls request(...). request builds a Boot from the weakly held host
 * and forwards a grant to the listener. On a denial it checks which permissions are still missing
 * and opens PermissionBusinessToSettingDialog, whose setting button opens the app's system
 * settings page. The companion stores records under single-permission keys or fixed combined keys,
 * with a lifetime from getPermissionSaveTime.
 */
package com.duowan.cydemex.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.dialog.PermissionBusinessToSettingDialog
import com.duowan.yylove.misc.MiscModel
import com.duowan.cydemex.util.ACache
import com.duowan.cydemex.util.VersionUtils
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Boot
import com.yanzhenjie.permission.source.ActivitySource
import com.yanzhenjie.permission.source.Source
import com.yanzhenjie.permission.source.SupportFragmentSource
import java.lang.ref.WeakReference

const val TAG = "PermissionManager"
/**
 * 86400 * 2 = 172800 seconds, which is two days.
 */
private const val SAVE_TIME = 86400 * 2 // unit：s
/**
 * Used only on snapshot builds when the MiscModel 3-minute flag is on.
 */
private const val SAVE_TIME_DEBUG = 120 // unit：s

/**
 * Desc:已申请 appName 获取xxx权限，用于 业务xxx
 */
class PermissionManager {

    /**
     * Passed to startActivityForResult when opening settings, and stays -1 unless setRequestCode
     * is called.
     */
    private var REQUEST_CODE_SETTING = -1
    /**
     * Held weakly so the manager does not keep the screen alive; every lookup tries the activity
     * before the fragment.
     */
    private var activity: WeakReference<FragmentActivity>? = null
    private var fragment: WeakReference<Fragment>? = null
    /**
     * When this is null, every callback below is silently skipped.
     */
    private var onRetryListener: OnRetryPermissionListener? = null

    companion object {
        /**
         * For example, a release build returns 172800, and a snapshot build with the flag enabled
         * returns 120.
         */
        @JvmStatic
        fun getPermissionSaveTime(): Int {
            val time : Int
            if (VersionUtils.isSnapShot(GlobalAppManager.application))  {
                val miscModel = GlobalAppManager.getModel(MiscModel::class.java)
                if (miscModel.isTime3minEnable()) {
                    time = SAVE_TIME_DEBUG
                }
                else {
                    time =  SAVE_TIME
                }
            }
            else {
                time = SAVE_TIME
            }
            MLog.debug(TAG, "getPermissionSaveTime called return $time s")
            return time
        }
        /**
         * 清除所有权限记录
         */
        @JvmStatic
        fun clearPermissionSaveRecord() {
            // Removes the four single-permission keys and the three combined keys; any other key
            // passed to recordPermission stays in the cache.
            ACache.get(GlobalAppManager.application).remove(Manifest.permission.READ_PHONE_STATE)
            ACache.get(GlobalAppManager.application).remove(Manifest.permission.RECORD_AUDIO)
            ACache.get(GlobalAppManager.application).remove(
                Manifest.permission.CAMERA)
            ACache.get(GlobalAppManager.application).remove(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ACache.get(GlobalAppManager.application).remove(getKeyByCameraAndSDCardPermission())
            ACache.get(GlobalAppManager.application).remove(getKeyByAudioAndCameraPermission())
            ACache.get(GlobalAppManager.application).remove(getKeyByPhoneAndSDCardPermission())
        }
        /**
         * 可弹询问框，因为记录的时候，记录的是无需询问
         */
        @JvmStatic
        fun recordPermission(permissionKey: String) {
            // The stored value is only a marker, because hasRecordPermission checks only that some
            // non-empty string exists; the lifetime is passed in seconds.
            ACache.get(GlobalAppManager.application).put(permissionKey, "record_flag", getPermissionSaveTime())
        }
        /**
         * true 已申请过权限
         */
        @JvmStatic
        fun hasRecordPermission(permissionKey:String): Boolean {
            // A missing or empty entry counts as no record.
            val hasRecord = !TextUtils.isEmpty(ACache.get(GlobalAppManager.application).getAsString(permissionKey))
            MLog.info(TAG,"hasRecordPermission called with permissionKey:$permissionKey  return hasRecord:$hasRecord")
            return hasRecord
        }

        /**
         * The combined keys are fixed strings, so recording and checking must use the same getter
         * to match.
         */
        @JvmStatic
        fun getKeyByAudioAndCameraPermission():String {
            return "KEY-RECORD_AUDIO-CAMERA"
        }
        @JvmStatic
        fun getKeyByCameraAndSDCardPermission():String {
            return "KEY-CAMERA-WRITE_EXTERNAL_STORAGE"
        }

        @JvmStatic
        fun getKeyByPhoneAndSDCardPermission():String {
            return "KEY-PHONE-WRITE_EXTERNAL_STORAGE"
        }
    }
    /**
     * 重试申请权限回调，监听结果
     */
    interface OnRetryPermissionListener {
        fun onGranted()
        fun onDenied()
        fun onBusinessDialogDismiss()
        fun onBusinessDenied()
    }
    /**
     * Empty bodies let callers override only the callbacks they need.
     */
    open class RetryPermissionAdapter:OnRetryPermissionListener{
        override fun onGranted() {}
        override fun onBusinessDenied() {}
        override fun onDenied() {}
        override fun onBusinessDialogDismiss() {}
    }
    /**
     * 申请权限
     */
    fun request(vararg permissions: String) {
        // Both references are null only if no with() call was made; onBusinessDenied is reported
        // so the caller is not left waiting.
        if (activity == null &&fragment==null ) {
            MLog.error(TAG, "you must called PermissionManager.INSTANCE.with(this) first")
            onRetryListener?.onBusinessDenied()
            return
        }
        for (i in permissions.indices) {
            MLog.debug(TAG, "request permission : %s", permissions[i])
        }
        // Each builder step is null-guarded. If any step yields null, control falls through to the
        // onBusinessDenied call at the end; start() followed by return skips that call.
        getBoot()?.apply {
            runtime()?.apply {
                permission(permissions)?.apply {
                    onGranted(object : Action<List<String>> {
                        override fun onAction(data: List<String>?) {
                            MLog.info(TAG, "onGranted called")
                            onRetryListener?.onGranted()
                        }
                    })?.apply {
                        onDenied(object : Action<List<String>> {
                            override fun onAction(data: List<String>) {
                                MLog.info(TAG, "onDenied called")
                                // onDenied is reported before the permissions are re-checked, so
                                // the listener may later also receive onGranted below.
                                onRetryListener?.onDenied()
                                var tarPermission = ""
                                var alwaysDeniedStr = ""
                                var hasPermissions: Boolean? = null
                                var hasAlwaysDeniedPermission: Boolean? = null
                                // stop at the first permission that is still not granted
                                for (permission in permissions) {
                                    hasPermissions = AndPermission.hasPermissions(getContext(), permission)
                                    MLog.info(TAG, "onDenied called -> permission = %s, hasPermissions = %s", permission, hasPermissions)
                                    if (hasPermissions == true) {
                                        continue
                                    }
                                    hasAlwaysDeniedPermission = AndPermission.hasAlwaysDeniedPermission(getContext(), permission)
                                    if (hasAlwaysDeniedPermission == true) {
                                        alwaysDeniedStr = permission
                                    }
                                    tarPermission = permission
                                    break
                                }
                                MLog.info(TAG, "tarPermission: %s ，alwaysDeniedStr：%s  hasPermissions：%s ， hasAlwaysDeniedPermission:%s",
                                        tarPermission, alwaysDeniedStr, hasPermissions, hasAlwaysDeniedPermission)
                                // hasPermissions holds the result for the last permission checked,
                                // so it is false only when the loop stopped on a missing one. If
                                // every permission is now granted, or none was passed (null),
                                // onGranted is reported instead.
                                if (hasPermissions != null && hasPermissions == false) {
                                    if (hasAlwaysDeniedPermission != null && hasAlwaysDeniedPermission == true) {
                                        // Both branches open the same dialog with the list the
                                        // library reported as denied.
                                        showBusinessTipWithPermissionToSetting(data)
                                    }else{
                                        //通过业务Tip进行提示用户是否允许权限申请
                                        showBusinessTipWithPermissionToSetting(data)
                                    }
                                }else{
                                    onRetryListener?.onGranted()
                                }
                            }
                        })?.apply {
                            start()
                            return
                        }
                    }
                }
            }
        }
        onRetryListener?.onBusinessDenied()
    }

    /**
     * 当权限申请被拒绝时候，对业务功能会影响，那么通知用户，并告诉去开权限
     */
    fun showBusinessTipWithPermissionToSetting(permissions: List<String>) {
        val context: Context? = getContext()
        val activity = getFragmentActivity()
        if (context== null && activity==null) {
            onRetryListener?.onBusinessDenied()
            MLog.error(TAG, "you must called PermissionManager.INSTANCE.with(this) first")
            return
        }
        val noPermissionList = ArrayList<String>()
        // Re-checks each permission so the dialog lists only those still missing at this moment.
        permissions.forEach {
            if (!AndPermission.hasPermissions(context, it))
                noPermissionList.add(it)
        }
        noPermissionList.forEach {
            MLog.info(TAG, "no permission ：%s", it )
        }
        PermissionBusinessToSettingDialog().setPermission(noPermissionList.toTypedArray())
                .setOnActionListener(object : PermissionBusinessToSettingDialog.Listener {
                    // A settings click reports onDenied and then onBusinessDialogDismiss before
                    // leaving for the settings screen.
                    override fun onClickSetting() {
                        onRetryListener?.onDenied()
                        onRetryListener?.onBusinessDialogDismiss()
                        gotoSetting()
                    }

                    // A cancel click reports onBusinessDenied and then onBusinessDialogDismiss.
                    override fun onClickCancel() {
                        onRetryListener?.onBusinessDenied()
                        onRetryListener?.onBusinessDialogDismiss()
                    }
                })
                .show(activity)
    }

    /**
     * 跳转到设置页面，充分申请权限
     */
    private fun gotoSetting() {
        val context: Context? = getContext()
        if (context == null) {
            MLog.error(TAG,"gotoSetting failed -> context is null")
            return
        }
        var intent: Intent
        try
        {
            // Opens this package's app-details settings page; if building or launching it throws,
            // the catch opens the general settings screen instead.
            intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            start(intent)
        } catch (e: Exception) {
            intent = Intent(Settings.ACTION_SETTINGS)
            start(intent)
        }
    }

    private fun start(intent: Intent) {
        // startActivityForResult returns Unit, so the Elvis branch runs only when there is no live
        // activity; if both references are gone, nothing is started.
        activity?.get()?.startActivityForResult(intent, REQUEST_CODE_SETTING)
                ?: fragment?.get()?.startActivityForResult(intent, REQUEST_CODE_SETTING)
    }

    private fun getBoot(): Boot? {
        var source: Source? = null
        // apply returns its receiver, so the fragment is used only when no live activity is held.
        activity?.get()?.apply {
            source = ActivitySource(this)
        } ?: fragment?.get()?.apply {
            source = SupportFragmentSource(this)
        }
        source?.apply { return Boot(this) }
        return null
    }

    private fun getContext(): Context? {
        activity?.get()?.apply { return this }
        // Inside apply, context resolves to the fragment's own context, which is null when the
        // fragment is detached.
        fragment?.get()?.apply { return context }
        return null
    }
    private fun getFragmentActivity(): FragmentActivity? {
        activity?.get()?.apply { return this }
        // Inside apply, activity resolves to the fragment's host activity rather than the
        // weak-reference field.
        fragment?.get()?.apply { return activity }
        return null
    }

    /**
     *  FragmentActivity、Fragment 二选一
     */
    fun with(fragment: Fragment): PermissionManager {
        this.fragment = WeakReference(fragment)
        return this
    }

    fun with(activity: FragmentActivity): PermissionManager {
        this.activity = WeakReference(activity)
        return this
    }
    /**
     * The given code is used for the settings-page startActivityForResult call in start().
     */
    fun setRequestCode(gotoSettingCode: Int):PermissionManager{
        REQUEST_CODE_SETTING = gotoSettingCode
        return this
    }
    /**
     * Replaces any previous listener; passing null turns off all callbacks.
     */
    fun setRetryListener(listener: OnRetryPermissionListener?):PermissionManager{
        onRetryListener = listener
        return this
    }
}
