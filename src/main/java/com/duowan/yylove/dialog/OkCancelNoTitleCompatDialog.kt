/*
 * A dialog with a message and OK and cancel buttons, with no title or close icon. Setters store
 * values and return this for chaining, and onCreateView copies them into the views, so they must
 * be called before the view is created. A tap on either button dismisses the dialog and then calls
 * the listener.
 */
package com.duowan.yylove.dialog

import com.duowan.cydemex.dialog.BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.yylove.R

/**
 * 无标题dialog对话框
 */

class OkCancelNoTitleCompatDialog : BaseDialog(), View.OnClickListener {

    private var mMessage: String? = null
    private var mOk: String? = null
    private var mCancel: String? = null
    /**
     * False by default, so back presses and taps outside do not close the dialog unless
     * setCancelAble(true) is called.
     */
    private var mIsCancelAble = false

    private var mOnCompatDialogInterface: CompatDialogInterface? = null

    private var mMsgTextView: TextView? = null
    private var mCancelButton: TextView? = null
    private var mOkButton: TextView? = null


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_common_ok_cancel_notitle_double_text, container, false)
        // The context must be attached here or !! throws. The width comes from a dimension
        // resource and the height wraps the content.
        val dialogWidth = context!!.resources.getDimension(R.dimen.common_wrapper_dialog_width_middle).toInt()
        view.layoutParams = LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

        mMsgTextView = view.findViewById(R.id.dialog_common_compat_text_msg) as TextView?
        mCancelButton = view.findViewById(R.id.dialog_common_compat_btn_cancel) as TextView?
        mOkButton = view.findViewById(R.id.dialog_common_compat_btn_ok) as TextView?

        mOkButton?.setOnClickListener(this)
        mCancelButton?.setOnClickListener(this)

        // Text that was not set falls back to an empty message and the default OK and cancel
        // labels.
        mMsgTextView?.text = mMessage ?: ""
        mOkButton?.text = mOk ?: "确定"
        mCancelButton?.text = mCancel ?: "取消"

        isCancelable = mIsCancelAble

        return view
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.dialog_common_compat_image_view_close -> {
                dismiss()
            }
            R.id.dialog_common_compat_btn_cancel -> {
                dismiss()
                // The dialog is dismissed first, then the listener gets the tapped view, which is
                // not null because its id matched.
                mOnCompatDialogInterface?.onCancelClick(v)
            }

            R.id.dialog_common_compat_btn_ok -> {
                dismiss()
                mOnCompatDialogInterface?.onOkClick(v)
            }
        }

    }

    fun setCancel(cancel: String): OkCancelNoTitleCompatDialog {
        this.mCancel = cancel
        return this
    }

    fun setCancelAble(cancelAble: Boolean): OkCancelNoTitleCompatDialog {
        this.mIsCancelAble = cancelAble
        return this
    }

    fun setMessage(message: String): OkCancelNoTitleCompatDialog {
        this.mMessage = message
        return this
    }

    fun setOk(ok: String): OkCancelNoTitleCompatDialog {
        this.mOk = ok
        return this
    }

    fun setOnCompatListener(listener: CompatDialogInterface): OkCancelNoTitleCompatDialog {
        this.mOnCompatDialogInterface = listener
        return this
    }

    interface CompatDialogInterface {
        fun onOkClick(view: View)
        fun onCancelClick(view: View)
    }
}
