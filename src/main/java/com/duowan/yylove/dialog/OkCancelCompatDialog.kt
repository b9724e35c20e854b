/*
 * A dialog with a title, a message, OK and cancel buttons and an optional close icon. Each setter
 * stores its value in a field and returns this, so calls can be chained. onCreateView copies the
 * fields into the views, so setters only take effect if they are called before the view is
 * created, such as before showing. A tap on either button dismisses the dialog and then calls the
 * listener with the tapped view.
 */
package com.duowan.yylove.dialog

import com.duowan.cydemex.dialog.BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.yylove.R

/**
 *
 * 可控关闭的Ok cancel Dialog--标题+带文字
 */

class OkCancelCompatDialog : BaseDialog(), View.OnClickListener {

    private var mTitle: String? = null
    private var mMessage: String? = null
    private var mOk: String? = null
    private var mCancel: String? = null
    /**
     * False by default, so back presses and taps outside do not close the dialog unless
     * setCancelAble(true) is called.
     */
    private var mIsCancelAble = false

    private var mIsShowRightCloseButton: Boolean = false
    private var mOnCompatDialogInterface: CompatDialogInterface? = null

    private var mTitleTextView: TextView? = null
    private var mMsgTextView: TextView? = null
    private var mCancelButton: TextView? = null
    private var mOkButton: TextView? = null
    private var mImageViewClose: ImageView? = null


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_common_ok_cancel_double_text, container, false)
        // The context must be attached here or !! throws. The width comes from a dimension
        // resource and the height wraps the content.
        val dialogWidth = context!!.resources.getDimension(R.dimen.common_wrapper_dialog_width_middle).toInt()
        view.layoutParams = LinearLayout.LayoutParams(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

        mImageViewClose = view.findViewById(R.id.dialog_common_compat_image_view_close) as ImageView?
        mTitleTextView = view.findViewById(R.id.dialog_common_compat_title) as TextView?
        mMsgTextView = view.findViewById(R.id.dialog_common_compat_text_msg) as TextView?
        mCancelButton = view.findViewById(R.id.dialog_common_compat_btn_cancel) as TextView?
        mOkButton = view.findViewById(R.id.dialog_common_compat_btn_ok) as TextView?

        mOkButton?.setOnClickListener(this)
        mCancelButton?.setOnClickListener(this)
        mImageViewClose?.setOnClickListener(this)

        // The close icon is hidden unless setShowCloseButton(true) was called first.
        mImageViewClose?.visibility = if (mIsShowRightCloseButton) View.VISIBLE else View.GONE

        // Any text not set uses a fallback: the default title, an empty message and the default
        // button labels.
        mTitleTextView?.text = mTitle ?: "温馨提示"
        mMsgTextView?.text = mMessage ?: ""
        mOkButton?.text = mOk ?: "确定"
        mCancelButton?.text = mCancel ?: "取消"

        // This applies the stored flag to the dialog's back-press and outside-touch dismissal.
        isCancelable = mIsCancelAble

        return view
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // The close icon only dismisses the dialog and sends no callback.
            R.id.dialog_common_compat_image_view_close -> {
                dismiss()
            }
            R.id.dialog_common_compat_btn_cancel -> {
                dismiss()
                // The dialog is dismissed before the listener runs. The view is not null here
                // because its id matched.
                mOnCompatDialogInterface?.onCancelClick(v)
            }

            R.id.dialog_common_compat_btn_ok -> {
                dismiss()
                mOnCompatDialogInterface?.onOkClick(v)
            }
        }

    }

    fun setCancel(cancel: String): OkCancelCompatDialog {
        this.mCancel = cancel
        return this
    }

    fun setCancelAble(cancelAble: Boolean): OkCancelCompatDialog {
        this.mIsCancelAble = cancelAble
        return this
    }

    fun setMessage(message: String): OkCancelCompatDialog {
        this.mMessage = message
        return this
    }

    fun setOk(ok: String): OkCancelCompatDialog {
        this.mOk = ok
        return this
    }

    fun setOnCompatListener(listener: CompatDialogInterface): OkCancelCompatDialog {
        this.mOnCompatDialogInterface = listener
        return this
    }

    fun setShowCloseButton(show: Boolean): OkCancelCompatDialog {
        this.mIsShowRightCloseButton = show
        return this
    }

    fun setTitle(title: String): OkCancelCompatDialog {
        this.mTitle = title
        return this
    }

    interface CompatDialogInterface {
        fun onOkClick(view: View)
        fun onCancelClick(view: View)
    }
}
