/*
 * A channel user card fragment whose container is a LoveUserCardContain. The container is built
 * from the fragment's userId and isOwner and uses its child fragment manager. A
 * PersonalInfoCardBuilder must be set first, or the card closes once its view is created.
 */
package com.cydemex.dreamer.personalinfo

import android.os.Bundle
import android.view.View

import com.yy.dreamer.usercard.ChannelUserCard
import com.yy.dreamer.usercard.ChannelUserCardContain
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder

/**
 * 展示用户信息卡
 */
open class LoveRoomChannelUserCard : ChannelUserCard() {

    companion object

    /**
     * Exposed to Java as a plain field; setBuilder writes this same field.
     */
    @JvmField var builder: PersonalInfoCardBuilder? = null

    override fun createUserCardContain(): ChannelUserCardContain {
        return LoveUserCardContain(
            userId, isOwner, false, this,this.childFragmentManager
        ).apply {
            // init is skipped when no builder has been set.
            builder?.apply {
                init(this)
            }
        }
    }

    fun setBuilder(builder: PersonalInfoCardBuilder) {
        this.builder = builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (builder == null) {
            Logger.warn("LoveRoomChannelUserCard", "builder is null")
            // dismissAllowingStateLoss lets the close go through even after the fragment's state
            // has been saved.
            dismissAllowingStateLoss()
        }
    }
}
