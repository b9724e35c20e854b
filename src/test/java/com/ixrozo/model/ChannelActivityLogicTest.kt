/*
 * Runs the start's sync model task so ChannelActivityLogic exists, then registers an
 * activity-notification observer. It feeds the logic a packed count-down broadcast as if it came
 * from the activity service. After the main looper is idled, exactly one notification must arrive,
 * with its 32-bit counts widened as unsigned. The observer is removed after each test.
 */
package com.ixrozo.model

import com.duowan.cydemex.protocol.nano.Yyftsactivity
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.androidlib.util.notification.NotificationCenter
import nativemap.java.Types
import nativemap.java.callback.NativeMapModelCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The channel activity logic (created by the host module's model factory) tells the room's views the activity's count-down. */
@RunWith(RobolectricTestRunner::class)
class ChannelActivityLogicTest {

    /**
     * single() below fails unless exactly one notification was collected.
     */
    private val heard = ArrayList<Types.S520ActInfo>()
    private val view = object : NativeMapModelCallback.K520ActivityNotification {
        override fun onk520ActivityNotification(actInfo: Types.S520ActInfo) { heard.add(actInfo) }
    }

    @Before
    fun models() {
        // getInstance() is asserted non-null with !!, so the models must be created first.
        MainSyncVLModelTask().run()
        NotificationCenter.INSTANCE.addObserver(view)
    }

    @After
    fun removeTheView() {
        NotificationCenter.INSTANCE.removeObserver(view)
    }

    /** A count-down broadcast reaches the views with its counts read as unsigned. */
    @Test
    fun aCountDownBroadcastReachesTheViewsUnsigned() {
        val msg = Yyftsactivity.FriendsTemplateActivity().apply {
            uri = 7017
            getCountdownInfoTagBroadcast = Yyftsactivity.GetCountDownInfoTagBroadcast().apply {
                mobileInfo = Yyftsactivity.CountDownTagInfo().apply {
                    // −1 read as unsigned 32 bits becomes 4294967295.
                    countDownTime = -1
                    heartCount = 520
                    addition = 1.5f
                }
            }
        }

        // uri 7017 appears both in the message and in the packer's header.
        ChannelActivityLogic.getInstance()!!.onReceive(SvcApp.Activity.appid, ProtoPacker().packData(7017, MessageNano.toByteArray(msg)))
        // The notification is delivered through the main looper, so heard is empty until it is
        // idled.
        ShadowLooper.idleMainLooper()

        val info = heard.single()
        assertEquals(4294967295L, info.countDownTime)
        assertEquals(520L, info.heartCount)
        // addition reaches the view as rate unchanged; the tolerance is zero.
        assertEquals(1.5f, info.rate, 0f)
    }
}
