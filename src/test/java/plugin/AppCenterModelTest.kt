package plugin

import app.proto.Envelope10
import app.proto.IndexMessage2
import app.proto.Rect2
import app.proto.UserProfile
import com.cydemex.gameapi.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import app.event.args.AnimEmoticonOnSeatEventArgs
import app.proto.Extras
import app.proto.KeyInfo3
import app.proto.SessionReport
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.yyloveannotation.LifeCycleProviderType
import lifecycle.LifeCycleProviderFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import packet.PacketBuilder

/** The app centre's model (created by the engagement model factory) keeps the animated emoticons the service lists. */
@RunWith(RobolectricTestRunner::class)
class AppCenterModelTest {

    @Before
    fun models() {
        MainSyncVLModelTask().run()
    }

    @After
    fun leaveTheSeats() {
        // the engagement model keeps the last key info: leave it with no seated guest
        push(KeyInfo3())
    }

    /** The engagement service's key info push (uri 857), as the svc link hands it to the play SDK's engagement model. */
    private fun push(keyInfo: KeyInfo3) {
        val packet = app.proto.MakeFriendsPacket()
        packet.setUri(857)
        packet.wrapper = proto.KeyInfoHolder().apply { this.keyInfo = keyInfo }
        val response = datachannel.DataResponse()
        response.setPayload(app.svc.SvcDataResponse(com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp.MakeFriends.appid,
            PacketBuilder().build(857, MessageNano.toByteArray(packet))))
        LoveModelManager.getModelNullable(LoveEngagementModel::class.java)!!.onDataRecv(response)
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    private fun answer(model: AppCenterModel, code: Int, prefix: String, vararg emoticons: Pair<Long, String>) {
        val msg = Envelope10().apply {
            revision = 3332
            rect = Rect2().apply {
                indexMessage = IndexMessage2().apply { index = code }
                this.prefix = prefix
                this.emoticons = emoticons.map { (id, path) -> UserProfile().apply { this.id = id; this.path = path } }.toTypedArray()
            }
        }
        model.onReceive(SvcApp.AppCenter.appid, PacketBuilder().build(3332, MessageNano.toByteArray(msg)))
    }

    /** A listed emoticon's animation is at the list's address prefix; a failed answer keeps the last list. */
    @Test
    fun emoticonAnimationsComeFromTheLastGoodList() {
        val model = LoveModelManager.getModel(AppCenterModel::class.java)!!
        answer(model, 0, "https://emo.example", 5L to "heart.svga", 6L to "kiss.svga")
        assertEquals("https://emo.example/kiss.svga", model.getSvgaUrl(6L))
        assertNull(model.getSvgaUrl(7L))

        answer(model, 1, "https://other.example", 7L to "wink.svga")
        assertEquals("https://emo.example/heart.svga", model.getSvgaUrl(5L))
        assertNull(model.getSvgaUrl(7L))
    }

    /** A guest seated with an animated emoticon (the key info's guest seats) plays it on that guest's seat. */
    @Test
    fun aSeatedGuestsEmoticonPlaysOnTheSeat() {
        val model = LoveModelManager.getModel(AppCenterModel::class.java)!!
        answer(model, 0, "https://emo.example", 5L to "heart.svga")
        val played = ArrayList<AnimEmoticonOnSeatEventArgs>()
        com.duowan.yylovemodel.PluginBus.INSTANCE.get()
        val watch = com.duowan.cydemex.PluginBus.INSTANCE.get().observe(AnimEmoticonOnSeatEventArgs::class.java).subscribe { played.add(it) }
        // the room's channel life cycle binds the channel models to the buses
        val channel = LifeCycleProviderFactory.getProvider(LifeCycleProviderType.CHANNEL)
        channel.onCreate()
        try {
            push(KeyInfo3().apply {
                guestSeats = arrayOf(SessionReport().apply { timestamp = 501L },
                    SessionReport().apply { timestamp = 502L; extras = Extras().apply { emoticon = UserProfile().apply { id = 5L } } })
            })
        } finally {
            watch.dispose()
            channel.onDestroy()
        }
        assertEquals(listOf(1 to "https://emo.example/heart.svga"), played.map { it.seatIndex to it.svgaUrl })
    }
}
