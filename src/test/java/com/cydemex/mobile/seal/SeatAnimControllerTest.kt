package com.cydemex.mobile.seal

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.duowan.yylove.seatAnim.viewmaker.ViewMaker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Seals stamped on a seat show on it (each for five seconds); release takes the shown seals off at once. */
@RunWith(RobolectricTestRunner::class)
class SeatAnimControllerTest {

    /** A seal image as the love template builds it, tagged with its stamp time. */
    private fun seal(seat: RelativeLayout, stamp: String) = object : ViewMaker() {
        private var tag = ""
        override fun buildView(callback: BuildViewCallback) {
            val image = ImageView(seat.context)
            image.tag = stamp
            tag = stamp
            callback.onSuc(image)
        }
        override fun getLayoutParams() = RelativeLayout.LayoutParams(45, 35)
        override fun getTag() = tag
        override fun setTag(tag: String) { this.tag = tag }
    }

    @Test
    fun releaseTakesEveryShownSealOffAtOnce() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val seat = RelativeLayout(controller.get())
        val seals = SeatAnimController()
        seals.showView(seat, seal(seat, "1"))
        seals.showView(seat, seal(seat, "2"))
        assertEquals(2, seat.childCount)
        seals.release()
        assertEquals(0, seat.childCount)
        controller.pause().stop().destroy()
    }
}
