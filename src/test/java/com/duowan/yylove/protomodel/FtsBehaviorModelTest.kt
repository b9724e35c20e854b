/*
 * Feeds two user-enter broadcasts to the behaviour model's receive method under the behaviour
 * service's app id and records the uids it posts on the RxBus. The two differ only in their
 * app-show flag, so the result shows that the model filters on that flag alone. Running
 * MainSyncVLModelTask first is what lets getInstance find a model.
 */
package com.duowan.yylove.protomodel

import com.duowan.cydemex.protoEvent.BehaviorNewBroadcast_UserEnter_EventArg
import com.duowan.cydemex.protocol.nano.FtsBehavior
import com.duowan.cydemex.util.proto.ProtoPacker
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.google.protobuf.nano.MessageNano
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The behaviour service's model (created by the host module's model factory) hands the room the user-enter broadcasts it is to show. */
@RunWith(RobolectricTestRunner::class)
class FtsBehaviorModelTest {

    @Before
    fun models() {
        MainSyncVLModelTask().run()
    }

    /** Only the enter broadcasts flagged for the app reach the room. */
    @Test
    fun onlyEnterBroadcastsForTheAppReachTheRoom() {
        val entered = ArrayList<Int>()
        val sub = RxBus.getDefault().register(BehaviorNewBroadcast_UserEnter_EventArg::class.java)
                .subscribe { entered.add(it.mUserEnterNewBroadcast.uid) }
        fun enter(uid: Int, appShow: Boolean) {
            val msg = FtsBehavior.FtsBehaviorMsg().apply {
                uri = 24002
                userEnterNewBroadcast = FtsBehavior.UserEnterNewBroadcast().setUid(uid).setIsAppShow(appShow)
            }
            // ProtoPacker wraps the encoded message under the same uri the message carries, so the
            // model reads the body as that uri.
            FtsBehaviorModel.getInstance()!!.onReceive(SvcApp.FtsBehavior.appid, ProtoPacker().packData(24002, MessageNano.toByteArray(msg)))
        }
        try {
            enter(61, true)
            enter(62, false)
        } finally {
            // Disposing in finally ends the subscription even if a receive throws.
            sub.dispose()
        }

        // The list keeps posting order, so [61] means uid 62, with app-show false, was never
        // posted.
        assertEquals(listOf(61), entered)
    }
}
