/*
 * Routes clicks and exit attempts on protected screens by protect model: 0 shows the privacy
 * policy dialog, 1 leads to the teenager password screen with from value 3, and any other value
 * does nothing. Accepting the policy stores protect model 1 or 2, depending on whether teenager
 * mode is open. It then reruns the supplementary launch tasks and, on API M and above, requests
 * phone-state and storage permissions if they are missing. Each such request creates a fresh
 * PublishRelay, which the permission listener feeds with result strings and clears on grant or
 * dismissal.
 */
package com.duowan.cydemex.protect.privacy

import android.Manifest
import android.support.v4.app.FragmentActivity
import android.view.View

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.VLActivity
import com.duowan.yylove.application.launchtask.LaunchTaskModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.util.MobileUtils
import com.duowan.yylove.dialog.OkCancelNoTitleCompatDialog
import com.duowan.cydemex.permission.PermissionManager
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyDialog
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyUtils
import com.duowan.yylove.protect.act.YoungPassWordSettingActivity
import com.duowan.cydemex.protect.young.YoungManager
import com.jakewharton.rxrelay2.PublishRelay
import com.yanzhenjie.permission.AndPermission

/**
 * 管理隐私保护功能统一事务
 * 弹出隐私协议后等待用户操作------同意/取消，只有当用户点击同意之后，才进行下一步动作
 *     即申请读取手机状态和SD卡权限
 */
object PrivacyProtectManager {
    const val TAG = "PrivacyProtectManager"
    //权限申请管理
    private var mPermissionManager: PermissionManager? = null
    //申请读取手机状态和SD卡权限结果响应变更
    private var mPermissionRequestRelay: PublishRelay<String>? = null
    /** The pending permission request, while one is open; it emits once when granted. */
    val requestRelay: PublishRelay<String>?
        @JvmName("pendingRequestRelay") get() = mPermissionRequestRelay

    /**
     * 根据保护模式分发受保护页面的点击事件
     */
    fun dispatchViewClickEvent(activity: VLActivity, protectModel: Int) {
        MLog.info(TAG, "dispatchViewClickEvent called  protectModel: %d", protectModel)

        if (protectModel == 0) {
            //未经同意隐私权限，需要进行展示隐私权限弹窗展示
            showPrivacyDialog(activity)
        } else if (protectModel == 1) {
            //青少年模式弹窗
            val compatDialog = OkCancelNoTitleCompatDialog()
            compatDialog.setMessage(activity.resources.getString(R.string.str_underage_protect_show_tip))
                    .setCancelAble(false)
                    .setCancel("确认")
                    .setOk(activity.resources.getString(R.string.str_underage_protect_show_tip_ok))
                    .setOnCompatListener(object : OkCancelNoTitleCompatDialog.CompatDialogInterface {
                        override fun onCancelClick(view: View) {

                        }

                        override fun onOkClick(view: View) {
                            YoungPassWordSettingActivity.navigationFrom(activity, 3)
                        }
                    })
                    .show(activity)
        }
    }

    /**
     * Branches like dispatchViewClickEvent, but in teenager mode it skips the prompt and goes
     * straight to the password screen.
     */
    fun preExitTip(activity: VLActivity, protectModel: Int) {
        if (protectModel == 0) {
            //未经同意隐私权限，需要进行展示隐私权限弹窗展示
            showPrivacyDialog(activity)
        } else if (protectModel == 1) {
            //青少年模式弹窗
            YoungPassWordSettingActivity.navigationFrom(activity, 3)
        }
    }

    private fun showPrivacyDialog(activity: VLActivity) {
        PrivacyPolicyUtils.showPrivacyPoliceDialog(activity, 0, object : PrivacyPolicyDialog.PrivacyListener {
            // The protect model is stored first, then the launch tasks rerun, then permissions are
            // requested.
            override fun onOkClick() {
                //同意隐私权限后更新保护模式：开启青少年模式时为1，否则为2
                if (YoungManager.isOpenYoung()) {
                    GlobalAppManager.setProtectModel(1)
                } else {
                    GlobalAppManager.setProtectModel(2)
                }
                //执行任务补发
                LaunchTaskModel.INSTANCE.launchSupplementTask()
                // 申请读取手机状态和SD卡权限
                requestPermissionIfNeed(activity)
            }

            // Nothing is stored here, so the protect model is not updated.
            override fun onCancelClick() {
                //用户不同意
            }
        })
    }

    /**
     * 同意隐私弹窗之后，申请读取手机状态和SD卡权限，已授权则不再申请
     */
    internal fun requestPermissionIfNeed(activity: VLActivity) {
        // Below API M, permissions are granted at install time, so no request is needed.
        if (!MobileUtils.isBelowM()) {
            if (!AndPermission.hasPermissions(
                            activity,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The relay is created before the request, so the listener callbacks find it.
                mPermissionRequestRelay = PublishRelay.create<String>()
                initPermissionManager(activity)?.request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * After the first call the activity argument is ignored and the existing manager is returned.
     */
    private fun initPermissionManager(activity: VLActivity): PermissionManager? {
        if (mPermissionManager != null) {
            return mPermissionManager
        }
        mPermissionManager = PermissionManager()
        mPermissionManager?.with(activity as FragmentActivity)
        //监听用户的操作动作
        mPermissionManager?.setRetryListener(object : PermissionManager.RetryPermissionAdapter() {

            override fun onGranted() {
                //用户授予申请的权限权限
                mPermissionRequestRelay?.accept("onGranted")
                mPermissionRequestRelay = null
            }

            override fun onBusinessDialogDismiss() {
                //用户在业务弹框上取消了操作
                mPermissionRequestRelay = null
            }

            override fun onBusinessDenied() {
                // This emits but keeps the relay open, so a later grant can still arrive on the
                // same relay.
                mPermissionRequestRelay?.accept("onBusinessDenied")
            }

            // A system denial neither emits nor clears the relay.
            override fun onDenied() {
                //do nothing
            }
        })
        return mPermissionManager
    }

    /**
     * 权限申请，结果事件抛出
     */
    fun getRequestRelay(): PublishRelay<String>? {
        // PublishRelay passes on only values accepted after subscription, so subscribers must
        // attach while a request is open; this returns null before any request and after a grant
        // or dismissal.
        return mPermissionRequestRelay
    }


}
