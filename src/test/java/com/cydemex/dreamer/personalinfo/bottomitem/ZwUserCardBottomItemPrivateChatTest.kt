package com.cydemex.dreamer.personalinfo.bottomitem

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.channel.admin.TargetStyle
import app.lantaren.mode.UserCardLayoutMode
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.dreamer.usercard.usercard.UserModel
import com.yy.mobile.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The user card's "房内私聊" button: for a user still in the room it asks the host's private chat
 * (TargetStyle on the event bus) with the card's layout; a user who has left gets a toast instead.
 */
@RunWith(RobolectricTestRunner::class)
class ZwUserCardBottomItemPrivateChatTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signIn() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        SignIn.byPhone("13800000133")
    }

    @After
    fun signOut() {
        LoginApi.logout()
    }

    /** The button as LoveUserCardContain adds it for a Zw user, with no interceptor from the card builder. */
    private fun clickFor(user: UserModel): List<TargetStyle> {
        val item = ZwUserCardBottomItemPrivateChat(user.uid, null, user)
        item.layoutMode = UserCardLayoutMode.COMPACT
        val view = item.getView(RuntimeEnvironment.getApplication())
        assertEquals("房内私聊", view.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_icon).visibility)
        val asked = ArrayList<TargetStyle>()
        val subscription = EventBus.getDefault().observeEvent(TargetStyle::class.java).subscribe { asked.add(it) }
        try {
            item.clickListener.onClick()
            idle()
        } finally {
            subscription.dispose()
        }
        return asked
    }

    @Test
    fun aUserInTheRoomOpensThePrivateChatWithTheCardsLayout() {
        val user = UserModel(4242L).apply { isZwUser = true; inCurrentRoom = true }
        assertEquals(listOf(TargetStyle(4242L, UserCardLayoutMode.COMPACT)), clickFor(user))
    }

    @Test
    fun aUserWhoLeftTheRoomGetsAToastAndNoChat() {
        val user = UserModel(4243L).apply { isZwUser = true; inCurrentRoom = false }
        assertTrue(clickFor(user).isEmpty())
        assertEquals("用户已离开房间，暂不可私聊", ShadowToast.getTextOfLatestToast())
    }
}
