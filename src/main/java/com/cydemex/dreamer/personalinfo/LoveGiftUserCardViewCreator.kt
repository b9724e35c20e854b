/*
 * Creates user card views for the plugin's UserCardViewCreator. Each holder returned by create()
 * releases the card it built before. For a FragmentActivity it then builds a LoveUserCardContain
 * with the optional builder and returns its view in the default channel-session layout with a
 * default listener. Any other Context gets an empty FrameLayout.
 */
package com.cydemex.dreamer.personalinfo

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.yy.dreamer.usercard.ChannelUserCardContain
import usercardlayout.UserCardLayoutMode
import com.yy.dreamer.usercard.usercard.DefaultUserCardListener
import com.yy.mobile.plugin.fennero.core.api.UserCardProvider
import com.yy.mobile.plugin.fennero.core.api.UserCardViewCreator
import com.yy.mobile.plugin.fennero.core.api.UserCardViewHolder
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder

/**
 * builder defaults to null and goes to init unchanged, so every card made by this creator uses the
 * same builder.
 */
class LoveGiftUserCardViewCreator(private val builder: PersonalInfoCardBuilder? = null) :
    UserCardViewCreator {
    override fun create(): UserCardViewHolder {
        return object : UserCardViewHolder {

            /**
             * Holds the card from the latest getView only so that the next getView or onDestroy
             * can release it.
             */
            private var userCardContain: ChannelUserCardContain? = null

            override fun getView(
                activity: Context,
                userId: Long,
                isOwner: Boolean,
                provider: UserCardProvider
            ): View {
                if (activity is FragmentActivity) {
                    // Because the old card is released first, repeated getView calls on one holder
                    // leave at most one live card.
                    onDestroy()
                    val fm = activity.supportFragmentManager
                    val userCardContain =
                        LoveUserCardContain(userId, isOwner, true, provider, fm).apply {
                            init(builder)
                        }
                    this.userCardContain = userCardContain

                    return userCardContain.createView(
                        activity,
                        UserCardLayoutMode.ChannelSessionApi.DEFAULT
                    ).apply {
                        setListener(DefaultUserCardListener())
                    }
                }
                // Without a FragmentActivity there is no fragment manager, so an empty placeholder
                // is returned and nothing is kept.
                return FrameLayout(activity)
            }

            /**
             * A second call does nothing, because the reference has already been cleared.
             */
            fun onDestroy() {
                userCardContain?.release()
                this.userCardContain = null
            }
        }
    }
}
