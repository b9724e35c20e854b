/*
 * Checks two parts of the anchor-video capture. First, getAnchorVideoAttaches chooses a layout
 * class from a camp flag. Second, the anchor composite draws the anchor's screenshot frame into
 * that layout's video rectangle, scaled by the capture factor. The second test gives a container
 * the video container id, registers the frame through the viewer video API, and records draw calls
 * on a canvas subclass instead of painting.
 */
package com.cydemex.dreamer.startime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import viewer.ViewerSdk;

/** Star time's capture: the video layout follows the camp flag and the anchor's frame lands in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarTimeLayoutsTest {

    @Test
    public void campFlagPicksTheVideoLayout() {
        // Flags 2, 7 and 26 each map to their own layout class.
        assertTrue(AnchorVideoAttachesKt.getAnchorVideoAttaches(2) instanceof MidaTiaCaptureAttaches);
        assertTrue(AnchorVideoAttachesKt.getAnchorVideoAttaches(7) instanceof MultiAnchorVideoAttaches);
        assertTrue(AnchorVideoAttachesKt.getAnchorVideoAttaches(26) instanceof AllaDorCaptureAttaches);
        // An unlisted flag such as 99 falls back to the engagement layout. The check compares
        // exact classes, so a subclass would not pass.
        AnchorVideoAttach other = AnchorVideoAttachesKt.getAnchorVideoAttaches(99);
        assertEquals(EngagementCaptureAttaches.class, other.getClass());
    }

    @Test
    public void anchorFrameIsDrawnIntoTheScaledVideoArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.zw_love_video_container);
        activity.setContentView(container, new FrameLayout.LayoutParams(200, 100));
        // An explicit layout call gives the container its 200 by 100 bounds immediately, without
        // waiting for a layout pass, so the video location can be read straight away.
        container.layout(0, 0, 200, 100);

        // The layout for flag 0 takes the container's size as the video area.
        RectF location = AnchorVideoAttachesKt.getAnchorVideoAttaches(0).getVideoLocation(0, activity);
        assertEquals(200f, location.width(), 0f);
        assertEquals(100f, location.height(), 0f);

        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The frame is registered under index 0, the same index that composite receives below.
        ViewerSdk.getViewerComponentApi().getVideoApi().setVideoScreenShot(0, frame);
        List<RectF> drawn = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(new RectF(dst));
            }
        };
        // The 0.5f scale halves the destination of the draw.
        new AnchorVideoComposite().composite(canvas, activity, 0.5f, 0, null);
        // The anchor's frame is drawn once, into the video area at half size.
        assertEquals(1, drawn.size());
        // If the location were (0, 0, 200, 100), the frame would land at (0, 0, 100, 50).
        assertEquals(new RectF(location.left * 0.5f, location.top * 0.5f, location.right * 0.5f, location.bottom * 0.5f), drawn.get(0));
    }
}
