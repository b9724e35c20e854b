/*
 * Shows one-time privacy notices before camera preview, before recharge and on IM messages, and
 * records in preferences that each notice was shown. The camera and recharge gates take a listener
 * whose onNextStep continues the caller's action. It runs at once if the notice was already shown,
 * or after the user confirms the dialog. The flag is saved before the dialog appears, so later
 * calls skip the notice even if this dialog was never confirmed.
 */
package com.duowan.cydemex.protect.privacy

import android.support.v4.app.FragmentActivity

import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.dialog.CommonOneSureDialog
import com.duowan.cydemex.util.PreferencesHelper

import com.duowan.cydemex.util.ToastUtil

/**
 * 隐私权限提示Tip
 */
object PrivacyPermissionTip {
    const val TAG = "PrivacyPermissionTip"

    private const val CAMERA_SHOW_KEY = "CAMERA_SHOW_KEY"
    private const val IM_MESSAGE_TOAST_KEY = "IM_MESSAGE_TOAST_KEY"
    /**
     * Callers pass these as the key to showRechargeShowTipIfNeed, and each key is tracked on its
     * own, so each of these two keys gets the recharge notice once.
     */
    const val ME_FRAGMENT_RECHARGE_KEY = "ME_FRAGMENT_RECHARGE_KEY"
    const val GIFT_PANEL_RECHARGE_KEY = "GIFT_PANEL_RECHARGE_KEY"

    /**
     * Each gate call invokes onNextStep at most once.
     */
    interface OnShowTipListener {
        fun onNextStep()
    }

    /**
     * 摄像头预览功能需要弹窗提示，只有第一次点击提示
     */
    fun showCameraShowTipIfNeed(activity: FragmentActivity, onShowTip: OnShowTipListener) {
        MLog.debug(TAG, "showCameraShowTipIfNeed called")
        if (PreferencesHelper.get(CAMERA_SHOW_KEY, false)) {
            //已经进行过摄像头预览提示，可以直接打开
            onShowTip.onNextStep()
            return
        }
        //第一次打开摄像头预览，进行提示，保存提示状态
        PreferencesHelper.put(CAMERA_SHOW_KEY, true)
        reallyShow(activity, R.string.cydemex_privacy_camera_tip, onShowTip)
    }

    /**
     * 充值前提示，每个key只提示一次
     */
    fun showRechargeShowTipIfNeed(key: String, activity: FragmentActivity?, onShowTip: OnShowTipListener) {
        MLog.debug(TAG, "showRechargeShowTipIfNeed called key: %s", key)
        // On this path no flag is read or saved, so the toast appears on every call until an
        // activity is given.
        if (activity == null) {
            //activity 为空时无法弹窗，改用Toast提示后继续流程
            ToastUtil.showToast(R.string.cydemex_privacy_recharge_tip)
            onShowTip.onNextStep()
            return
        }
        if (PreferencesHelper.get(key, false)) {
            //已经进行过充值提示，可以直接继续
            onShowTip.onNextStep()
            return
        }
        //第一次充值，进行提示，保存提示状态
        PreferencesHelper.put(key, true)
        reallyShow(activity, R.string.cydemex_privacy_recharge_tip, onShowTip)
    }

    /**
     * Because the dialog cannot be cancelled, its confirm button is the only thing that calls
     * onNextStep.
     */
    private fun reallyShow(activity: FragmentActivity, msgId: Int, onShowTip: OnShowTipListener) {
        //显示提示弹窗，给出隐私提示
        CommonOneSureDialog()
                .setCanCancelable(false)
                .setTitleId(R.string.common_dialog_title)
                .setMsgId(msgId)
                .setOkTextId(R.string.common_known)
                .setOnActionListener(object : CommonOneSureDialog.SimpleActionListener {
                    override fun onConfirm() {
                        onShowTip.onNextStep()
                    }
                })
                .show(activity)
    }

    /**
     * IM消息隐私提示，只提示一次
     */
    fun showIMToastTipIfNeed() {
        // Only a toast is shown here, with no listener, since nothing waits to continue.
        if (PreferencesHelper.get(IM_MESSAGE_TOAST_KEY, false)) {
            return
        }
        PreferencesHelper.put(IM_MESSAGE_TOAST_KEY, true)
        ToastUtil.showToast(R.string.cydemex_privacy_im_tip)
    }
}
