/*
 * Checks the shared background helper. With no stored picture, a channel gets a default bitmap.
 * Once a URL is stored and its image is in the image cache, the stored picture is returned
 * instead. Removing the entry brings back the default.
 */
package love.channel.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.yy.mobile.imageloader.ImageCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room background: a channel's stored picture, else the play type's default background. */
@RunWith(RobolectricTestRunner.class)
public class FenreNiaBgHelperTest {

    @Test
    public void aChannelShowsItsStoredPictureOrTheDefault() {
        FenreNiaBgHelper helper = FenreNiaBgHelper.instance;
        Bitmap fallback = helper.getBackgroundBitmap(5L, 0L, 25);
        // The test expects the same default object for play types 25 and 26.
        assertSame(fallback, helper.getDefaultBackgroundBitmap(26));

        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        helper.updateChannelBackgroundInfo(5L, 5L, "http://localhost/bg.png");
        // The helper is expected to read the bitmap from the image cache under the stored URL.
        ImageCache.put("http://localhost/bg.png", new BitmapDrawable(picture));
        // The entry stored under subchannel 5 is found when asking with subchannel 0.
        assertSame(picture, helper.getBackgroundBitmap(5L, 0L, 25));
        assertEquals("http://localhost/bg.png", helper.getBackgroundUrlFromCache(5L, 0L));

        helper.removeChannelBackgroundInfo(5L, 5L);
        assertSame(fallback, helper.getBackgroundBitmap(5L, 5L, 25));
    }
}
