/*
 * Shows a centered 280 by 300 dp popup on a white background with the screen behind it dimmed.
 * Touching outside closes it. Its content is a four-column grid of live-control buttons. The
 * buttons are handed to ButtonAdapter, and a match button is added only when the popup is attached
 * to an activity.
 */
package com.yy.love.live

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.cydemex.R
import com.yy.love.live.btn.Change3PDatingBtn
import com.yy.love.live.btn.ChangeAllaDorBtn
import com.yy.love.live.btn.ChangeEngagementBtn
import com.yy.love.live.btn.ChangeMidaTiaBtn
import com.yy.love.live.btn.CommonButtonBase
import com.yy.love.live.btn.DownLiveBtn
import com.yy.love.live.btn.OpenLiveBtn
import com.yy.love.live.btn.StartMatchBtn
import com.cydemex.mobile.compoment.base.BasePopupComponent
import com.cydemex.mobile.util.DensityUtil

class LiveDialog : BasePopupComponent() {

    private val tag = "LiveDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            // requestWindowFeature only works before content is set, which is why it runs on the
            // fresh dialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.color.love_color_white)
            window?.setGravity(Gravity.CENTER)
            // keep the soft keyboard hidden and resize the window for it
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.setLayout(
                DensityUtil.dpToPx(this@LiveDialog.context, 280f),
                DensityUtil.dpToPx(this@LiveDialog.context, 300f)
            )
            // set backgrounddARK
            window?.attributes?.dimAmount = 0.4f;
            // Assigning the attributes back is what pushes the changed dimAmount to the window;
            // editing the returned object alone does not update it.
            window?.attributes = window?.attributes
            // Without FLAG_DIM_BEHIND the 0.4 dimAmount would have no visible effect.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = super.onCreateView(inflater, container, savedInstanceState)
        // With no context, the base view is returned unchanged and no grid is built.
        val contextNonnull = context ?: return view
        // With an activity there are seven buttons, giving rows of 4 and 3; without one there are
        // six, giving rows of 4 and 2.
        view = RecyclerView(contextNonnull).apply {
            layoutManager = GridLayoutManager(contextNonnull, 4)
            adapter = ButtonAdapter(this@LiveDialog.context, mutableListOf<CommonButtonBase>(
                OpenLiveBtn(contextNonnull),
                DownLiveBtn(contextNonnull),
                ChangeEngagementBtn(contextNonnull),
                ChangeMidaTiaBtn(contextNonnull),
                ChangeAllaDorBtn(contextNonnull),
                Change3PDatingBtn(contextNonnull),
            ).also {
                // StartMatchBtn needs the activity's supportFragmentManager, so it goes last and
                // only when an activity is present.
                activity?.let { activity ->
                    it += StartMatchBtn(activity, activity.supportFragmentManager)
                }
            })
        }
        return view
    }

    companion object
}
