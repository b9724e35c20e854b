package com.duowan.cydemex.model

import app.event.args.IsGetGiftRespEventArgs
import app.event.args.RedPacketRemainEvent
import app.proto.BaseProtocol
import app.proto.DetailMessage
import app.proto.RedPacketsInfo
import app.svc.ProtoSvcModel
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.cydemex.PluginBus
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import eventargs.RedPacketsActivityNotStartEvent
import eventargs.RedPacketsFirstEvent
import intercept.SvcDataChannel
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder
import datachannel.RecordingSvcLink

/**
 * The red packets model (made by the love model factory) in a room: the gift service's status answer asks for the red
 * packets activity once, and the activity's answer tells the room whether it is the first time or not running.
 */
@RunWith(RobolectricTestRunner::class)
class LovePluginRedPacketsModelTest {

    private val link = RecordingSvcLink()
    private val seen = ArrayList<Any>()
    private val subs = CompositeDisposable()
    private lateinit var model: LovePluginRedPacketsModel

    @Before
    fun enterTheRoom() {
        MainSyncVLModelTask().run()
        LoveModelManager.getInstance().setDataChannel(link)
        val bus = PluginBus.INSTANCE.get()
        listOf(RedPacketRemainEvent::class.java, RedPacketsFirstEvent::class.java, RedPacketsActivityNotStartEvent::class.java).forEach {
            subs.add(bus.register(it).subscribe { e -> seen.add(e) })
        }
        model = LovePluginRedPacketsModel.getInstance()
        // the channel's life cycle creates the model when the room is joined
        model.onCreate()
    }

    @After
    fun leave() {
        subs.dispose()
        model.onEventUnBind()
        model.onDestroy()
        LoveModelManager.getInstance().setDataChannel(SvcDataChannel())
    }

    @Test
    fun theGiftStatusAnswerAsksForTheRedPacketsOnce() {
        val answer = LovePluginGiftProto.IsGetGiftResp().apply { result = 1 }
        PluginBus.INSTANCE.get().post(IsGetGiftRespEventArgs(answer))
        PluginBus.INSTANCE.get().post(IsGetGiftRespEventArgs(answer))

        // this room's model asks once (a model that another test left bound would ask under its own key)
        val asks = link.sentBy(model).filter { it.appid == SvcApp.Base.appid && it.uri == 6006 }
        assertEquals(1, asks.size)
        val ask = (asks[0].payload as ProtoSvcModel.UriPbData).msg as BaseProtocol
        // every user is shown the guide
        assertTrue(ask.notes.enabled)
    }

    private fun activityAnswer(code: Int, first: Int) {
        val msg = BaseProtocol().apply {
            uri = 6007
            links = RedPacketsInfo().apply { header = DetailMessage().apply { this.code = code }; patch = first; major = 1; label = ""; name = "" }
        }
        model.onReceive(SvcApp.Base.appid, PacketBuilder().build(msg.uri, MessageNano.toByteArray(msg)))
    }

    @Test
    fun theActivitysAnswerTellsTheFirstTimeOrThatItIsNotRunning() {
        activityAnswer(code = 0, first = 1)
        assertEquals(listOf(0L), seen.filterIsInstance<RedPacketRemainEvent>().map { it.remainSecond })
        assertEquals(1, seen.count { it is RedPacketsFirstEvent })

        activityAnswer(code = 1, first = 0)
        assertEquals(1, seen.count { it is RedPacketsActivityNotStartEvent })
    }
}
