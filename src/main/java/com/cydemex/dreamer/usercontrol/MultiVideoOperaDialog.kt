/*
 * Builds a bottom-anchored dialog that shows the multi-video operation menu. onCreate picks a
 * bottom style with a black mask. onCreateDialog turns the dialog into a transparent window that
 * spans the full width, fits its content's height, sits at the screen bottom and uses a slide
 * animation. onCreateView then inflates the menu, and touching outside or pressing back cancels
 * the dialog.
 */
package com.cydemex.dreamer.usercontrol

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.peiwan.baseui.DreamerBasePopupComponent

class MultiVideoOperaDialog : DreamerBasePopupComponent() {
    override fun onCreate(savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_MultiVideoOperaDialog", arrayOf<Any?>("onCreate", savedInstanceState))
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if it runs before onCreateDialog builds it, so it has
        // to stay in onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogBottom_BlackMask_Dim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogInjectManager.info("Inject_MultiVideoOperaDialog", arrayOf<Any?>("onCreateDialog", savedInstanceState))
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.run {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            // A window feature can only be requested before content is set, and the fragment sets
            // content after this method returns.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.also {
                // A dim amount of 0 with FLAG_DIM_BEHIND keeps the dim flag on but darkens nothing
                // behind the window.
                it.setDimAmount(0F)
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.setWindowAnimations(R.style.Animation_Bottom)
                it.setBackgroundDrawableResource(R.color.color_transparent)
                it.setGravity(Gravity.BOTTOM)
                // Full width with wrap-content height lets the menu's own height decide how far
                // the sheet rises from the bottom.
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogInjectManager.info("Inject_MultiVideoOperaDialog", arrayOf<Any?>("onCreateView", inflater, container, savedInstanceState))
        return inflater.inflate(R.layout.layout_multi_video_opera_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogInjectManager.info("Inject_MultiVideoOperaDialog", arrayOf<Any?>("onViewCreated", view, savedInstanceState))
        super.onViewCreated(view, savedInstanceState)
    }

}
