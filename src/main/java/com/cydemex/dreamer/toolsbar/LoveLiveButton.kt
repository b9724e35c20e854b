/*
 * A channel bottom-bar button with a fixed icon and the "live_entrance" content description. When
 * tapped, it shows the live dialog from the game service holder in the given fragment's child
 * fragment manager, and it does nothing when no dialog controller is available.
 */
package com.cydemex.dreamer.toolsbar

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import app.gameapi.GameApi as GameServiceHolder
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase

class LoveLiveButton(
    private val fragment: Fragment,
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ChannelBottomButtonBase(context, attrs, defStyleAttr) {

    private val title: String = "开播"

    init {
        buttonImageView.setImageResource(R.drawable.gift_ico_rubies)
        buttonImageView.contentDescription = "live_entrance"
    }

    override fun onClick() {
        LogInjectManager.info("Inject_LoveLiveButton", "onClick")
        val api = GameServiceHolder.getLiveDialogController()
        if (api != null) {
            api.showLiveDialog(fragment.childFragmentManager)
        }
    }

}
