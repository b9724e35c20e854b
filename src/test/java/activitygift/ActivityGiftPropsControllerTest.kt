package activitygift

import app.event.args.EmptyEventE
import app.event.args.LorroVia
import android.view.View
import app.gameapi.GameApi
import app.proto.Int64Record
import app.proto.Int64UInt32Message
import app.proto.KeyInfo3
import app.proto.MakeFriendsPacket
import app.svc.SvcDataResponse
import com.duowan.cydemex.gamesdk.GameSdkHelper
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.opensource.svgaplayer.SVGAImageView
import datachannel.DataResponse
import org.robolectric.RuntimeEnvironment
import proto.KeyInfoHolder
import app.proto.RecordEnvelope
import com.cydemex.mobile.env.SvcApp
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.gamesdk.GameGiftApiImpl
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import packet.PacketBuilder
import java.util.concurrent.TimeUnit

/**
 * ActivityGiftPropsController: a received activity gift whose config names this play mode and whose count
 * falls in a property's range asks the room for its seat effect, and ends it after the property's time.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityGiftPropsControllerTest {

    /** The activity service's props effect config (as LovePluginGiftActivityModel reads it) for change-voice gift 21. */
    private fun configOfGift21(target: Int) {
        MainSyncVLModelTask().run()
        PluginBus.INSTANCE.get()
        val now = System.currentTimeMillis() / 1000
        val config = """[{"propsId":21,"type":"audio","svgaUrl":"file:///seat.svga","playMode":[-1],
            "property":[{"count":1,"ceil":10,"validTime":5,"target":[$target]},{"count":10,"ceil":-1,"validTime":9,"target":[$target]}]}]"""
        val reply = PacketBuilder().build(12153, MessageNano.toByteArray(RecordEnvelope().apply {
            secondCount = 12153
            int64Record = Int64Record().apply { count = now - 10; offset = now + 100; label = config }
        }))
        // the gift chain's interceptors read the model their INSTANCE found first (in an earlier test, before the
        // models were made anew): it gets the same config as the room's current model
        setOf(LoveModelManager.getModel(LovePluginGiftActivityModel::class.java), LovePluginGiftActivityModel.INSTANCE)
                .forEach { it.onReceive(SvcApp.Activity2.appid, reply) }
    }

    private fun receiveGift21(count: Int) {
        // a received gift, as SpecialGiftInterceptor hands it on
        val act = ActivityGiftInterceptor.ActAction().apply { propsId = 21; giftCount = count; receiveUid = 42 }
        ChangeVoiceGiftInterceptor(act, ArGiftInterceptor(act, null)).handle()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aReceivedChangeVoiceGiftAsksForItsEffectAndEndsItAfterItsValidTime() {
        configOfGift21(1)
        val bus = EventApi.getPluginBus("plugin_cydemex") as EventBus
        val effects = ArrayList<String>()
        var ended = 0
        val subs = listOf(bus.observeEvent(LorroVia::class.java).subscribe { effects.add("${it.data.giftId} ${it.data.svgaUrl} ${it.data.receiverUid}") },
                bus.observeEvent(EmptyEventE::class.java).subscribe { ended++ })
        val api = GameGiftApiImpl()
        api.createActivityGiftPropsController("room")
        try {
            receiveGift21(3)
            assertEquals(listOf("21 file:///seat.svga 42"), effects)

            ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS)
            assertEquals(0, ended)
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
            assertEquals(1, ended)
        } finally {
            api.destroyActivityGiftPropsController("room")
            subs.forEach { it.dispose() }
        }
    }

    /** CompereAreaEffectDelegate (as the compere mic page gets it from GameApi): a started activity plays a left-guest gift on the compere's seat. */
    @Test
    fun theComperesSeatPlaysALeftGuestGiftUntilItsTimeIsUp() {
        configOfGift21(2)
        GameSdkHelper.start()
        // the server's key info broadcast: compere 777, the activity started
        val keyInfo = KeyInfo3().apply {
            compere = Int64UInt32Message().apply { first = 777L }
            activityStatus = 1
            guestSeats = arrayOf()
        }
        val packet = MakeFriendsPacket().apply { setUri(857); wrapper = KeyInfoHolder().apply { this.keyInfo = keyInfo } }
        LoveModelManager.getModel(LoveEngagementModel::class.java).onDataRecv(DataResponse().apply {
            setPayload(SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.appid, PacketBuilder().build(857, MessageNano.toByteArray(packet))))
        })
        ShadowLooper.idleMainLooper()
        val compereSeat = SVGAImageView(RuntimeEnvironment.getApplication())
        val onlineSeat = SVGAImageView(RuntimeEnvironment.getApplication())
        val seats = GameApi.frustratingApi.createActivityGiftCompereAreaEffectDelegateWrapper(compereSeat, onlineSeat)
        seats.onCreate()
        GameApi.giftApi.createActivityGiftPropsController("room")
        try {
            receiveGift21(3)
            assertEquals(View.VISIBLE to View.INVISIBLE, compereSeat.visibility to onlineSeat.visibility)

            ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS)
            assertEquals(View.INVISIBLE, compereSeat.visibility)
        } finally {
            GameApi.giftApi.destroyActivityGiftPropsController("room")
            seats.onDestroy()
        }
    }
}
