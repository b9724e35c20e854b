// Stand-in for the host's user card (com.yy.dreamer.usercard): a decoration that the card view
// hands its views, itself and the shown user when it is drawn, and closes when the card goes.
package com.yy.dreamer.usercard.usercard

import android.view.View
import androidx.fragment.app.FragmentActivity

interface UserCardDecoration {
    fun initView(view: View, outerContainer: UserCardContainer, userModel: UserModel)

    fun onDestory()
}

/** The card as its decorations reach it. */
interface UserCardContainer {
    fun activity(): FragmentActivity?

    fun addCenterView(view: View)

    fun reLoadCenterView()
}

interface UserRoomStateListener {
    fun onUserRoomStateChange(inRoom: Boolean)
}
