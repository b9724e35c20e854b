package plugin

import app.proto.Envelope10
import app.proto.IndexMessage2
import app.proto.Rect2
import app.proto.UserProfile
import com.cydemex.gameapi.SvcApp
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.google.protobuf.nano.MessageNano
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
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
}
