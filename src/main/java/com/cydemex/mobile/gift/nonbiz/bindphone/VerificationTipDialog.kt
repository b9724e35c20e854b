/*
 * Shows a centered, dimmed popup that reports whether a verification passed, then closes itself.
 * The companion show builds the popup only for a FragmentActivity and passes an optional status
 * through the arguments bundle. onCreate reads that status back, onCreateView looks up the views,
 * and onViewCreated fills them in. A status of 0 gives the success icon, text and countdown view,
 * while any other value, including the default -1 when no status is passed, gives the failure
 * look. The popup closes on its close button, on an outside tap or back press, or three seconds
 * after its view is created.
 */
package com.cydemex.mobile.gift.nonbiz.bindphone

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.cydemex.R
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.baseui.DreamerBasePopupComponent
import com.yy.peiwan.util.KtExtentionsUtil

class VerificationTipDialog: DreamerBasePopupComponent() {

    private var status = -1
    private var tipText: TextView? = null
    private var iconView: ImageView? = null
    private var countdownView: View? = null
    private var closeView: View? = null
    companion object {
        fun show(context: Context, status: Int? = null) {
            // Any other Context, such as an application context, turns show into a silent no-op,
            // because a FragmentManager is required.
            if (context !is FragmentActivity) return
            val dialog = VerificationTipDialog()
            val bundle = Bundle()
            status?.let { bundle.putInt("key_status", it)}
            dialog.show(context.supportFragmentManager, bundle, "VerificationTipDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131820802)
        // The containsKey check means a missing key keeps -1. Reading without it would return
        // getInt's default of 0, which would show success.
        arguments?.let { bundle ->
            if (bundle.containsKey("key_status")) {
                status = bundle.getInt("key_status")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // A window feature has to be requested before content is set, so it is done here while the
        // dialog is built rather than once the view exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) //无标题

        dialog.window?.run {
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(2131100383)

            // Width is fixed at 280 dp converted to pixels and height wraps the content.
            // attributes is assigned back so the window applies the edited params.
            val params: WindowManager.LayoutParams = attributes
            params.width = KtExtentionsUtil.dp(280).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT

            attributes = params
            setWindowAnimations(2131820786)
            setGravity(Gravity.CENTER)

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout root's own layout params are ignored and the
        // window params from onCreateDialog decide the size.
        val rootView = inflater.inflate(R.layout.zw_dialog_verification_tip, null)

        tipText  = rootView.findViewById(R.id.tv_tip)
        iconView  = rootView.findViewById(R.id.iv_icon)
        countdownView  = rootView.findViewById(R.id.tv_countdown)
        closeView  = rootView.findViewById(R.id.iv_close)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (status == 0) {
            iconView?.setImageResource(R.drawable.cydemex_toast_ok)
            tipText?.setText("验证通过")
            countdownView?.visibility = View.VISIBLE
        }else {
            iconView?.setImageResource(R.drawable.cydemex_toast_info)
            tipText?.setText("验证失败")
        }
        closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // When the 3000 ms delay ends, the isAdded check skips the dismiss if the popup was
        // already closed by the button or an outside tap. The posted task itself stays queued
        // after such a close.
        YYTaskExecutor.postDelayed({
                             if (isAdded) dismissAllowingStateLoss()
        },3000)
    }
}
