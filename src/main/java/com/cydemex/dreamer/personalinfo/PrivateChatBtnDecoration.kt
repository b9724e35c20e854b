/*
 * A card decoration that listens for changes to the user's in-room state on the user model and
 * only logs each change; it changes no views.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View

import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserCardDecoration
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.dreamer.usercard.usercard.UserRoomStateListener
import com.yy.mobile.util.log.Logger

class PrivateChatBtnDecoration : UserCardDecoration, UserRoomStateListener {
    override fun initView(view: View, outerContainer: UserCardContainer, userModel: UserModel) {
        userModel.addRoomStateListener(this)
    }

    override fun onDestory() {

    }

    /**
     * Receives the user's new in-room state, which is used only in the log line.
     */
    override fun onUserRoomStateChange(inRoom: Boolean) {
        Logger.info("LoveRoomChannelUserCard", "#ucard# onUserRoomStateChange($inRoom)")
    }
}
