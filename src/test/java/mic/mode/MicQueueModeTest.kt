package mic.mode

import android.os.Looper
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.engagement.SignIn
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.garvato.core.channel.ChannelInfo
import com.garvato.core.channel.ChannelLoginUserPowerInfo
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.mobile.EventBus
import micevent.SyriRelControlEvent
import micevent.TopMicEvent
import mic.power.OpenBrimeRaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The open-mic power of a mic-queue channel (MicQueueMode's chain, read through OpenBrimeRaModel as the
 * talk buttons read it): a controlled mic silences the queue's head, and a channel owner talks anyway.
 */
@RunWith(RobolectricTestRunner::class)
class MicQueueModeTest {

    private var me = 0L

    @Before
    fun signInAndEnterAQueueChannel() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication()
        MainSyncVLModelTask().run()
        SignIn.byPhone("13800000061")
        me = LoginApi.uid
        ChannelApi.Factory.get().currentChannelInfo = ChannelInfo().apply { topSid = 100; subSid = 200 }
    }

    @After
    fun leaveAndSignOut() {
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onDestroy()
        ChannelApi.Factory.get().setMicOrder(emptyList())
        ChannelApi.Factory.get().currentChannelInfo = null
        ChannelApi.Factory.get().currentChannelLoginUserPowerInfo = ChannelLoginUserPowerInfo()
        LoginApi.logout()
    }

    private fun power() = LoveModelManager.getModel(OpenBrimeRaModel::class.java)

    @Test
    fun theQueuesHeadTalksUntilTheMicIsControlled() {
        ChannelApi.Factory.get().setMicOrder(listOf(7L, me))
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate()
        idle()
        // second in the queue: no power
        assertFalse(power().hasOpenBrimeRa())

        // the queue moves on: the user heads it
        ChannelApi.Factory.get().setMicOrder(listOf(me, 7L))
        EventBus.getDefault().post(TopMicEvent())
        assertTrue(power().hasOpenBrimeRa())

        // the compere controls the mic: the queue is silenced, with the reason the button toasts
        EventBus.getDefault().post(SyriRelControlEvent(true))
        assertFalse(power().hasOpenBrimeRa())
        assertEquals("当前控麦状态，麦序列表禁止发言", power().getDisableMicReason().toString())
    }

    @Test
    fun theChannelOwnerTalksUnderAControlledMic() {
        ChannelApi.Factory.get().currentChannelLoginUserPowerInfo =
            ChannelLoginUserPowerInfo().apply { channelRolerMap[200L] = ChannelLoginUserPowerInfo.ROLE_OW }
        LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL).onCreate()
        idle()
        EventBus.getDefault().post(SyriRelControlEvent(true))
        // not in the queue at all, the mic controlled: the owner still talks
        assertTrue(power().hasOpenBrimeRa())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
