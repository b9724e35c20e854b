/*
 * Supplies a ViewCreator that builds the landscape personal info card. Each getView call releases
 * the previous container, then creates a LoveUserCardContain from the uid, self flag, view
 * provider and the activity's fragment manager, passing on the optional builder. An activity that
 * is not a FragmentActivity has no fragment manager, so it gets an empty FrameLayout instead.
 */
package com.cydemex.dreamer.personalinfo

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.yy.dreamer.usercard.ChannelUserCardContain
import com.yy.dreamer.usercard.usercard.UserCardViewCallback
import com.yy.mobile.plugin.fennero.core.api.ViewCreator
import com.yy.mobile.plugin.fennero.core.api.ViewFactory
import com.yy.mobile.plugin.fennero.core.api.ViewProvider
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder

import displaymode.DisplayMode

class PersonalInfoCardViewFactory(
    private val builder: PersonalInfoCardBuilder? = null
) : ViewFactory {

    override fun create() = object : ViewCreator {

        private var contain: ChannelUserCardContain? = null

        // getView also calls this, so it must cope with a null container.
        override fun onDestroy() {
            contain?.release()
            contain = null
        }

        override fun getView(activity: Activity, uid: Long, isSelf: Boolean, viewProvider: ViewProvider): View {
            return if (activity is FragmentActivity) {
                onDestroy()
                contain = LoveUserCardContain(uid, isSelf, true, viewProvider, activity.supportFragmentManager).apply {
                    setBuilder(this@PersonalInfoCardViewFactory.builder)
                }
                // The !! holds because contain was assigned on the line above.
                contain!!.createView(activity, DisplayMode.Type.Landscape).apply {
                    setCallback(UserCardViewCallback())
                }
            } else {
                FrameLayout(activity)
            }
        }
    }
}
