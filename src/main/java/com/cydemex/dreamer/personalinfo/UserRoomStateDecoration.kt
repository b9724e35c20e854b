/*
 * Registers with the card's UserModel for room state changes and only logs each change; onDestory
 * does nothing.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View

import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserCardDecoration
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.dreamer.usercard.usercard.UserRoomStateListener
import com.yy.mobile.util.log.Logger

class UserRoomStateDecoration : UserCardDecoration, UserRoomStateListener {

    override fun onDestory() {}

    override fun initView(view: View, outerContainer: UserCardContainer, userModel: UserModel) {
        userModel.addRoomStateListener(this)
    }

    /**
     * Logging is the only reaction; the card view is left unchanged.
     */
    override fun onUserRoomStateChange(isInRoom: Boolean) {
        Logger.info("LoveRoomChannelUserCard", "#ucard# onUserRoomStateChange($isInRoom)")
    }
}
