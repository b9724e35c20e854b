/*
 * A dialog that guides the user to turn on notification permission, with three buttons: open
 * settings, cancel and never remind. Opening settings tries the MIUI permission editor first, then
 * this app's details page, and then the general settings screen. Never remind stores a flag that
 * makes showPermissionGuideIfNeed return early on later calls.
 */
package com.duowan.yylove.dialog

import com.duowan.cydemex.dialog.BaseDialog
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.R
import com.duowan.yylove.SharedPreferencesUtils

/**
 *   miui 通知权限引导对话框
 */

class XiaoMiNotifyCompatDialog : BaseDialog(), View.OnClickListener {

    private var mTitleTextView: TextView? = null
    private var mMsgTextView: TextView? = null
    private var mCancelButton: Button? = null
    private var mOkButton: Button? = null
    private var mNeverTipButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_xiaomi_notify_permission, container, false)
        val dialogWidth = context!!.resources.getDimension(R.dimen.engagement_compere_dialog_width).toInt()
        view.layoutParams = LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

        mTitleTextView = view.findViewById(R.id.xiaomi_control_title) as TextView?
        mMsgTextView = view.findViewById(R.id.xiaomi_control_msg) as TextView?
        mOkButton = view.findViewById(R.id.xiaomi_btn_open) as Button?
        mCancelButton = view.findViewById(R.id.xiaomi_btn_cancel) as Button?
        mNeverTipButton = view.findViewById(R.id.xiaomi_btn_never_tip) as Button?

        mOkButton?.setOnClickListener(this)
        mCancelButton?.setOnClickListener(this)
        mNeverTipButton?.setOnClickListener(this)

        // The dialog cannot be cancelled, so back presses and taps outside are ignored and the
        // user has to tap a button.
        isCancelable = false

        return view
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.xiaomi_btn_open -> {
                // Settings are launched before the dialog is dismissed.
                goToXiaomiSetting()
                dismiss()
            }
            R.id.xiaomi_btn_cancel -> {
                dismiss()
            }

            R.id.xiaomi_btn_never_tip -> {
                // The flag is saved before dismissing, so the skip lasts across later calls and
                // app restarts.
                SharedPreferencesUtils.setXiaomiNeverTip(true)
                dismiss()
            }
        }

    }

    private fun goToXiaomiSetting() {
        val app = GlobalAppManager.application
        // If there is no application, nothing is launched, but the caller still dismisses the
        // dialog.
        if (app != null) {
            try {
                val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                // The package-name extra points the MIUI editor at this app's permissions.
                localIntent.putExtra("extra_pkgname", app.packageName)
                startActivity(localIntent)
            } catch (e: Exception) {
                // Any exception here, such as the action being missing outside MIUI, moves on to
                // the app details page.
                gotoAppSetting(app)
            }
        }
    }

    private fun gotoAppSetting(application: Application) {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI opens the details page for this app in particular.
            val uri = Uri.fromParts("package", application.packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            // As a last resort, opens the general settings screen. An exception here is not
            // caught.
            val intent = Intent(Settings.ACTION_SETTINGS)
            startActivity(intent)
        }

    }

}
