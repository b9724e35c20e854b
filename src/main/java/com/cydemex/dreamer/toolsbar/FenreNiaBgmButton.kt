/*
 * A channel bottom-bar button with a music icon that, when tapped, opens the control panel from
 * the IChannelMeltaVoApi core API.
 */
package com.cydemex.dreamer.toolsbar

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.api.IChannelMeltaVoApi
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase
import com.yy.mobile.ylink.bridge.CoreApiManager

class FenreNiaBgmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChannelBottomButtonBase(context, attrs, defStyleAttr) {

    init {
        buttonImageView.setImageResource(R.drawable.love_btn_music)
    }

    override fun onClick() {
        LogInjectManager.info("Inject_FenreNiaBgmButton", "onClick")

        val activity = context
        // The panel needs a fragment manager, so taps do nothing when the view's context is not a
        // FragmentActivity.
        if (activity is FragmentActivity) {
            val api = CoreApiManager.getInstance().getApi(IChannelMeltaVoApi::class.java)
            api.showMeltaVoControlPanel(activity, activity.supportFragmentManager)
        }

    }

}
