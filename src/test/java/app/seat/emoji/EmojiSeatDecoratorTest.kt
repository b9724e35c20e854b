/*
 * Builds an activity with two PKAvatar seats for uids 1001 and 1002 and passes an emoji broadcast
 * to the EmojiDataModel held by LoveModelManager. Each avatar's view tagged emoji_decorator is
 * then checked. The sender's decorator must loop as many times as the broadcast's replayTimes and
 * have a nonzero width, while the other's width stays 0. The second test sends an empty animation
 * address and checks that the decorator does not animate and nothing throws.
 */
package app.seat.emoji

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.biz.love.pk.PKAvatar
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import com.opensource.svgaplayer.SVGAImageView
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A room's emoji broadcast plays on the seat of the user who sent it, and on no other seat. */
@RunWith(RobolectricTestRunner::class)
class EmojiSeatDecoratorTest {

    /**
     * replayTimes is what the sender's decorator is expected to use as its loop count.
     */
    private fun broadcast(uid: Long, times: Int) =
        "{\"result\":0,\"msg\":\"\",\"msgType\":301,\"data\":{\"id\":3,\"name\":\"smile\"," +
            "\"emojiDynamic\":\"file:///nowhere/smile.svga\",\"uid\":$uid,\"replayTimes\":$times}}"

    @Test
    fun theEmojiPlaysOnTheSendersSeatOnly() {
        // Runs the startup task ahead of the LoveModelManager lookup below.
        MainSyncVLModelTask().run()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val seats = FrameLayout(controller.get())
        val mine = PKAvatar(controller.get())
        val other = PKAvatar(controller.get())
        seats.addView(mine, 300, 300)
        seats.addView(other, 300, 300)
        controller.get().setContentView(seats)
        // The uids decide which avatar matches the broadcast's uid of 1001.
        mine.setUid(1001L)
        other.setUid(1002L)
        // Measuring at exactly 600 by 300 and laying out gives the views real sizes, which the
        // width checks below depend on.
        seats.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        seats.layout(0, 0, 600, 300)

        // the room's ent broadcast, as the data channel hands it to the emoji model
        LoveModelManager.getModel(EmojiDataModel::class.java).onReceiveEntJson(0, 6188, 542, broadcast(1001L, 3))
        // Drains the work posted by the model before looking at the seats.
        shadowOf(Looper.getMainLooper()).idle()

        // Both avatars are expected to hold a decorator view; the idle one is told apart by its
        // zero width, not by its absence.
        val shown = mine.findViewWithTag<SVGAImageView>("emoji_decorator")
        val idle = other.findViewWithTag<SVGAImageView>("emoji_decorator")
        assertEquals(3, shown.loops)
        assertTrue(shown.layoutParams.width > 0)
        assertEquals(0, idle.layoutParams.width)
        // Views are removed and the activity is taken through pause, stop and destroy so nothing
        // lingers into other tests.
        seats.removeAllViews()
        controller.pause().stop().destroy()
    }

    @Test
    fun anEmojiWithAnEmptyAnimationAddressPlaysNothingAndTheRoomGoesOn() {
        MainSyncVLModelTask().run()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val seats = FrameLayout(controller.get())
        val mine = PKAvatar(controller.get())
        seats.addView(mine, 300, 300)
        controller.get().setContentView(seats)
        mine.setUid(1001L)
        // The finally block runs the same teardown even when the check fails.
        try {
            // Blanks out only the animation address, leaving the rest of the broadcast as in the
            // first test.
            val empty = broadcast(1001L, 3).replace("file:///nowhere/smile.svga", "")
            LoveModelManager.getModel(EmojiDataModel::class.java).onReceiveEntJson(0, 6188, 542, empty)
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(mine.findViewWithTag<SVGAImageView>("emoji_decorator").isAnimating)
        } finally {
            seats.removeAllViews()
            controller.pause().stop().destroy()
        }
    }
}
