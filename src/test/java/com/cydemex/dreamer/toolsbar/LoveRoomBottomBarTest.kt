package com.cydemex.dreamer.toolsbar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.channel.api.ChannelNavigationApi
import com.cydemex.dreamer.host.LoveRoomBottomComponent1
import com.cydemex.dreamer.host.LoveRoomBottomComponent1Wrapper
import com.cydemex.dreamer.live.LoveOpenMicNoGetterImpl
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.dreamer.bottomsheet.ui.RoomFetcherFactory
import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.NewChannelBottomComponent
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.buttons.OpenCloseMicButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import services.ServiceLocator

/** The love room's bottom bar, as the components factory builds it: it follows the room's play type and its mic button opens the mic. */
@RunWith(RobolectricTestRunner::class)
class LoveRoomBottomBarTest {

    @Before
    fun createTheModels() {
        MainSyncVLModelTask().run()
    }

    @Test
    fun barShowsInTheRoomFollowsThePlayTypeAndItsMicButtonOpensTheMic() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val bar = LoveRoomBottomComponent1Wrapper().createInstance(null) as LoveRoomBottomComponent1
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bar).commitNow()

        assertEquals("聊一聊...", (bar.titleView as TextView).text)
        val row = bar.view as ViewGroup
        val mic = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<OpenCloseMicButton>().single()
        // the room's buttons wait for its play type
        assertEquals(View.GONE, mic.visibility)

        val model = LovePluginComponentModel.getInstance()
        model.gameEntryDelegate // the room's play entries, as the room scene loads them
        model.changeGameTypeForDreamer(26, -1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RoomGameType(26, 26), bar.roomGameType)
        assertEquals(View.VISIBLE, mic.visibility)
        val navigation = ServiceLocator.get(ChannelNavigationApi::class.java) as NewChannelBottomComponent.HostChannelNavigation
        assertEquals(RoomGameType(26, 26), navigation.roomGameType)
        // the room menu's love-room fetcher now hands out the room's own menu (two entries in row one)
        assertEquals(2, RoomFetcherFactory.INSTANCE.get(RoomType.ROOM_LOVE).fetchRowOneActions(activity).size)

        mic.performClick()
        assertTrue(mic.isMicOpen)
        assertEquals(LoveOpenMicNoGetterImpl().micNo, mic.micNo)
    }
}
