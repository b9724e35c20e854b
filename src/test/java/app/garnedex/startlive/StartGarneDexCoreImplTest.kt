package app.garnedex.startlive

import android.view.View
import android.widget.FrameLayout
import com.duowan.cydemex.LiveTemplateManager
import com.duowan.cydemex.R
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.garvato.core.channel.ChannelInfo
import livestart.LiveStartEntrance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import services.ServiceLocator

/**
 * The compere's start-live entrance (StartGarneDexCoreImpl, the loveaudiolive factory's
 * LiveStartEntrance): going online needs the mic-queue speak mode, so a click in a free-speech
 * channel first asks the channel the host's lookup names to switch to it.
 */
@RunWith(RobolectricTestRunner::class)
class StartGarneDexCoreImplTest {

    @After
    fun tearDown() {
        ChannelApi.Factory.get().setCurrentChannelInfo(null)
        LiveTemplateManager.INSTANCE.unInit()
    }

    @Test
    fun theEntranceSwitchesAFreeSpeechChannelToTheMicQueue() {
        ChannelApi.Factory.get().setCurrentChannelInfo(ChannelInfo().apply {
            topSid = 1001
            subSid = 1002
            channelMode = ChannelInfo.ChannelMode.Free_Mode
        })
        // the entrance the start registered (the loveaudiolive factory, as the plug-in entry's init does)
        val entrance = ServiceLocator.get(LiveStartEntrance::class.java).createStartLiveView(FrameLayout(RuntimeEnvironment.getApplication()))

        // the switch is asked at once; the entrance goes online when the channel's answer reaches
        // the main thread, which this test leaves unrun (its request would outlive the test)
        entrance.findViewById<View>(R.id.iv_start_live_button).performClick()

        assertEquals(ChannelInfo.ChannelMode.MicQueue_Mode, ChannelApi.Factory.get().currentChannelInfo.channelMode)
    }
}
