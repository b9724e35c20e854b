/*
 * A tip dialog with a close icon and two buttons: the close icon and the OK button only dismiss
 * it, while the third button dismisses it and then forwards the click to a listener. The listener
 * is optional and is set through a chainable setter, so it should be set before the dialog is
 * shown.
 */
package com.duowan.cydemex.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import com.duowan.cydemex.R

/**
 * 青少年模式兼容内页使用的弹框
 */
class YoungShowCompatDialog : BaseDialog(), View.OnClickListener {

    private var mOnCompatDialogInterface: CompatDialogInterface? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_young_show_tip, container, false)
        // The root view's width is fixed to this dimension resource and its height wraps its
        // content; context!! throws if the dialog is not attached yet.
        val dimension = context!!.resources.getDimension(R.dimen.common_wrapper_dialog_width_middle).toInt()
        rootView.layoutParams = LinearLayout.LayoutParams(dimension, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.findViewById<ImageView>(R.id.dialog_young_close)!!.setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btn_young_ok)!!.setOnClickListener(this)
        rootView.findViewById<Button>(R.id.btn_go_young_model)!!.setOnClickListener(this)
        // Lets the user cancel the dialog, for example with the back key.
        isCancelable = true
        return rootView
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dialog_young_close -> dismiss()
            R.id.btn_young_ok -> dismiss()
            R.id.btn_go_young_model -> {
                // Dismissal happens first, so the listener runs with the dialog already closing;
                // with no listener set, the click only dismisses.
                dismiss()
                mOnCompatDialogInterface?.onGotoYoungSetting(view)
            }
        }
    }

    interface CompatDialogInterface {
        fun onGotoYoungSetting(v: View)
    }

    /**
     * Returns the dialog itself, so the setter can be chained at the call site.
     */
    fun setOnCompatListener(listener: CompatDialogInterface): YoungShowCompatDialog {
        mOnCompatDialogInterface = listener
        return this
    }
}
