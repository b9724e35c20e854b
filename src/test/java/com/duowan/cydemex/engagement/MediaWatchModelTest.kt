/*
 * Checks how the media watch model rebinds views when a stream arrives. The compere's uid reaches
 * it through an event on the yylovemodel plugin bus. Two streams and two views are then registered
 * with MediaWatchApi, and each view is first bound to the other stream. An arrival event posted on
 * the default RxBus then triggers the rebinding, and teardown resets MediaWatchApi's static state.
 */
package com.duowan.cydemex.engagement

import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs
import com.duowan.cydemex.protocol.nano.Yyfriend
import com.duowan.cydemex.yysdkpackage.eventargs.MediaWatchApi_onVideoStreamArrived_EventArgs
import com.duowan.cydemex.yysdkpackage.media.MediaVideoStreamInfo
import com.duowan.cydemex.yysdkpackage.media.MediaVideoView
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The room's media watch model keeps the compere's stream on the first video view of an ordinary room. */
@RunWith(RobolectricTestRunner::class)
class MediaWatchModelTest {

    private val left = MediaVideoView(RuntimeEnvironment.getApplication())
    private val right = MediaVideoView(RuntimeEnvironment.getApplication())
    /**
     * The two streams differ only in their first two arguments; this one's 100 matches the compere
     * uid posted in the test.
     */
    private val compere = MediaVideoStreamInfo(1, 100, 544, 960, 0, 1200, 24)
    private val guest = MediaVideoStreamInfo(2, 200, 544, 960, 0, 1200, 24)

    @After
    fun leave() {
        // Replaces the binding logic with a lambda returning false, then stops video, subscribes
        // no views and leaves, so MediaWatchApi's state does not reach another test.
        MediaWatchApi.setStreamsBindViewsLogic { _, _ -> false }
        MediaWatchApi.stopVideo()
        MediaWatchApi.subscribeViews(arrayOf())
        MediaWatchApi.leave()
    }

    @Test
    fun anArrivingStreamPutsTheCompereOnTheFirstViewAndClearsTheSecond() {
        // Runs before the key info post, so the models built here already exist when the event is
        // posted.
        MainSyncVLModelTask().run()
        // the room's key info, as the play SDK hands it on: user 100 is the compere
        val keyInfo = Yyfriend.ActivityKeyInfo().apply { compereInfo = Yyfriend.CompereInfo().setUid(100) }
        (EventApi.getPluginBus("yylovemodel") as RxBus).post(OnActivityKeyInfoUpdate_EventArgs(keyInfo))

        MediaWatchApi.join(10, 20)
        MediaWatchApi.getStreamList().add(guest)
        MediaWatchApi.getStreamList().add(compere)
        MediaWatchApi.subscribeViews(arrayOf(left, right))
        // The bindings are crossed on purpose: the guest goes on the left view and the compere on
        // the right. The assertions can then only pass if the arrival moved the compere.
        MediaWatchApi.bindVideoWithStream(left, guest)
        MediaWatchApi.bindVideoWithStream(right, compere)
        RxBus.getDefault().post(MediaWatchApi_onVideoStreamArrived_EventArgs(compere))

        assertSame(compere, left.streamInfo)
        // The right view held the compere before the arrival and is now unbound, so the compere's
        // stream ends up on one view only.
        assertFalse(right.isBinded)
    }
}
