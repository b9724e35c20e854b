/*
 * Checks ZwLiveInfoModel's listener callbacks across the channel's life span, which the tests
 * drive by calling onCreate and onDestroy with the model's own lifeCycleProvider. One test feeds
 * play-type changes through the plugin component model's relay; the other posts channel-info
 * events on EventBus. Events after onDestroy must not reach the listener. Each test clears its
 * list after onCreate, so only callbacks caused by the later events are compared.
 */
package com.cydemex.dreamer.live

import android.os.Looper
import channelevent.ChannelInfoChangedEvent
import com.duowan.cydemex.model.LovePluginComponentModel
import com.duowan.cydemex.playmodel.SubSidPair
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import events.SubChannelChangeEvent
import com.garvato.core.user.UserInfo
import com.garvato.core.channel.ChannelInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The love room's info model, created at start, names the room's game type to its listeners while the channel lives. */
@RunWith(RobolectricTestRunner::class)
class ZwLiveInfoModelTest {

    @Before
    fun createTheModels() {
        com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run()
    }

    @Test
    fun gameTypeNamesReachListenersOnlyWhileInTheChannel() {
        val games = mutableListOf<Pair<Int, String>>()
        val model = LoveModelManager.getModel(ZwLiveInfoModel::class.java)!!
        model.addListener(object : LiveRoomInfoListener {
            override fun onGetRoomInfo(channelInfo: ChannelInfo, liveTitle: String) {}
            override fun onGetGameInfo(gameId: Int, gameName: String) { games.add(gameId to gameName) }
            override fun onGetCompereInfo(userInfo: UserInfo?, isFollow: Boolean) {}
            override fun onVisibleSubscribeBtn(isVisible: Boolean, isSubscribe: Boolean) {}
        })
        // The pairs below chain (0,2), (2,25), (25,7); the expected list shows that the listener
        // receives the second value of each pair, with its name.
        val relay = LovePluginComponentModel.getInstance().grabLoveTypeChangeRelay
        model.onCreate(model.lifeCycleProvider) // as the channel life span starts it
        games.clear()
        relay.accept(SubSidPair(0, 2))
        relay.accept(SubSidPair(2, 25))
        shadowOf(Looper.getMainLooper()).idle()
        // After onDestroy the (25,7) change makes no callback, though the looper is idled again.
        model.onDestroy(model.lifeCycleProvider)
        relay.accept(SubSidPair(25, 7))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(2 to "团战直播", 25 to "相亲直播"), games)
    }

    @Test
    fun aChannelChangeWithoutChannelInfoDoesNotStopTheLaterRoomInfo() {
        val rooms = mutableListOf<Pair<Long, Long>>()
        val model = LoveModelManager.getModel(ZwLiveInfoModel::class.java)!!
        model.addListener(object : LiveRoomInfoListener {
            override fun onGetRoomInfo(channelInfo: ChannelInfo, liveTitle: String) { rooms.add(channelInfo.topSid to channelInfo.subSid) }
            override fun onGetGameInfo(gameId: Int, gameName: String) {}
            override fun onGetCompereInfo(userInfo: UserInfo?, isFollow: Boolean) {}
            override fun onVisibleSubscribeBtn(isVisible: Boolean, isSubscribe: Boolean) {}
        })
        val io = RxJavaPlugins.getIoSchedulerHandler()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // the model listens to the bus at once
        // The original IO handler is put back in finally, so other tests keep the real IO
        // scheduler.
        try { model.onCreate(model.lifeCycleProvider) } finally { RxJavaPlugins.setIoSchedulerHandler(io) }
        rooms.clear()
        // A null-info event comes first; the single expected entry (1, 2) shows that the later
        // event still reaches the listener.
        EventBus.getDefault().post(ChannelInfoChangedEvent(null))
        EventBus.getDefault().post(ChannelInfoChangedEvent(ChannelInfo().apply { topSid = 1; subSid = 2 }))
        shadowOf(Looper.getMainLooper()).idle()
        model.onDestroy(model.lifeCycleProvider)
        // the room's template life (one for the process) keeps an info that comes before a join; a sub-channel change drops it
        EventBus.getDefault().post(SubChannelChangeEvent())

        assertEquals(listOf(1L to 2L), rooms)
    }
}
