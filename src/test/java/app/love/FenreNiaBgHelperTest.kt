/*
 * Checks that FenreNiaBgHelper serves a channel's background from ImageCache under the URL
 * recorded for that channel. Removing the channel drops both the URL and the cached picture,
 * leaving the play type's default bitmap.
 */
package app.love

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.yy.mobile.imageloader.ImageCache
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room background: a channel's picture from the image cache, else the play type's default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FenreNiaBgHelperTest {

    @Test
    fun channelPictureUntilRemovedThenTheDefault() {
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        ImageCache.put("https://bg.invalid/5", BitmapDrawable(null, picture))
        // Records the URL for sid 5, ssid 5, whose picture is already in the cache.
        FenreNiaBgHelper.updateChannelBackgroundInfo(5, 5, "https://bg.invalid/5")
        // ssid 0 reads the sid's own subchannel.
        assertSame(picture, FenreNiaBgHelper.getBackground(5, 0, 26))

        FenreNiaBgHelper.removeChannelBackgroundInfo(5, 5)
        assertNull(FenreNiaBgHelper.getBackgroundUrlBySid(5, 5))
        assertNull(ImageCache.get("https://bg.invalid/5"))
        // With the URL gone, play type 26 falls back to a default, the same object
        // getDefaultBitmap(27) returns, so those play types share one default bitmap.
        val fallback = FenreNiaBgHelper.getBackground(5, 5, 26)
        assertNotSame(picture, fallback)
        assertSame(fallback, FenreNiaBgHelper.getDefaultBitmap(27))
    }
}
