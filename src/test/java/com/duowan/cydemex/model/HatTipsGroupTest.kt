package com.duowan.cydemex.model

import android.os.Looper
import app.event.args.QueryIsPayResponseEventArgs
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.event.EventApi
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.mobile.EventBus
import events.HatCapTipsEvent
import events.UserEnterAcked
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.duowan.cydemex.yysdkpackage.login.LoginApi as AppLogin

/**
 * The hat tips of the love room (ShowHatTipsTaskGroup, which the room's plugin model starts when a
 * signed-in user's entry is acked): shown to a user who has not paid once a minute in the room has
 * passed.
 */
@RunWith(RobolectricTestRunner::class)
class HatTipsGroupTest {

    private val tips = ArrayList<HatCapTipsEvent>()
    private val sub = (EventApi.getPluginBus("plugin_cydemex") as EventBus).observeEvent(HatCapTipsEvent::class.java).subscribe { tips.add(it) }

    @Before
    fun signInAndEnter() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000041")
        CydeMexPluginModel.getInstance().onUserEnterAck(UserEnterAcked())
        tips.clear()
    }

    @After
    fun tearDown() {
        sub.dispose()
        AppLogin.logout()
        NotificationCenter.INSTANCE.removeAll()
        LiveTemplateManager.INSTANCE.unInit()
    }

    private fun payAnswer(hasPaid: Boolean) = QueryIsPayResponseEventArgs(LovePluginGiftProto.QueryIsPayResponse().apply {
        type = 1
        hasPay = hasPaid
    })

    /** A user who has not paid gets the hat tips once a minute in the room has passed, not before. */
    @Test
    fun anUnpaidUserGetsTheHatTipsAfterAMinute() {
        CydeMexPluginModel.getInstance().onQueryIsPayResponse(payAnswer(false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertEquals(0, tips.size)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, tips.size)
    }

    /** A user who has paid gets no hat tips. */
    @Test
    fun aPaidUserGetsNoHatTips() {
        CydeMexPluginModel.getInstance().onQueryIsPayResponse(payAnswer(true))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(0, tips.size)
    }
}
