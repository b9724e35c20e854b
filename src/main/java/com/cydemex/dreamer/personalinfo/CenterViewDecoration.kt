/*
 * Fills the user card's center slot with a view that arrives by callback. initView keeps the
 * container, registers this object with UserCardCenterViewProvider and asks it to load a view for
 * userId with the activity's fragment manager. onLoadedUserCardCenterView adds the returned view
 * and reloads the center area. onDestory unregisters the callback.
 */
package com.cydemex.dreamer.personalinfo

import android.view.View

import app.usercard.UserCardCenterViewListener
import app.usercard.UserCardCenterViewProvider
import com.yy.dreamer.usercard.usercard.UserCardContainer
import com.yy.dreamer.usercard.usercard.UserCardDecoration
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.mobile.util.log.Logger

class CenterViewDecoration(private val userId: Long) : UserCardDecoration,
    UserCardCenterViewListener {

    private var outerContainer: UserCardContainer? = null
    override fun initView(view: View, outerContainer: UserCardContainer, userModel: UserModel) {
        this.outerContainer = outerContainer
        // The callback is registered before notifyLoad, so a view sent back in answer to the
        // request has a listener to reach.
        UserCardCenterViewProvider.setCallBack(this)
        // If the container has no activity, no load is requested, but the callback stays
        // registered.
        outerContainer.activity()?.apply {
            supportFragmentManager?.apply {
                Logger.info("LoveRoomChannelUserCard", "#ucard# notifyLoadUserCardCenterView")
                UserCardCenterViewProvider.notifyLoad(this@CenterViewDecoration.userId, this@apply)
            }
        }
    }

    override fun onDestory() {
        Logger.info("LoveRoomChannelUserCard", "CenterViewDecoration onDestory")
        UserCardCenterViewProvider.unregisterCallBack()
    }

    override fun onLoadedUserCardCenterView(centerView: View) {
        Logger.info("LoveRoomChannelUserCard", "onLoadedUserCardCenterView :${centerView}")
        // Does nothing if initView never ran, because outerContainer is then still null.
        outerContainer?.addCenterView(centerView)
        outerContainer?.reLoadCenterView()
    }
}
