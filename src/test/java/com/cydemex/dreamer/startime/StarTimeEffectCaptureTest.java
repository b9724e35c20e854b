/*
 * Checks that the effect-video compositing step draws the current frame of each playing mp4 effect
 * onto the capture canvas, at the effect's window position multiplied by the scale. It draws
 * nothing for a stopped effect. The canvas subclass records destination rectangles instead of
 * painting. capture starts the suspending composite call from Java on the unconfined dispatcher,
 * so the call begins on the calling thread. It then idles the main looper so work posted there has
 * run before the job's state is checked.
 */
package com.cydemex.dreamer.startime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift.widget.Mp4PlayerView;
import com.yy.transvod.player.VodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/** Star time's capture paints the frame of each playing gift effect where the effect sits on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StarTimeEffectCaptureTest {

    /**
     * Each recorded entry is a copy of the destination. The caller can reuse its RectF object
     * without changing what was recorded.
     */
    private final List<RectF> drawn = new ArrayList<>();
    /**
     * The 400 by 400 bitmap only backs the Canvas constructor. Only the bitmap draw override below
     * records anything.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            drawn.add(new RectF(dst));
        }
    };

    private Job capture(Activity activity) {
        // BuildersKt.launch is Kotlin's launch builder as seen from Java. The lambda hands the
        // coroutine's continuation to the suspend composite call, with a scale of 0.5f, which the
        // assertions below use.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new EffectVideosComposite().composite(canvas, activity, 0.5f, 0, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        return job;
    }

    @Test
    public void playingEffectsArePaintedAtTheirPlaceAndStoppedOnesAreSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout room = new FrameLayout(activity);
        Mp4PlayerView effect = new Mp4PlayerView(activity);
        // The effect view is 120 by 60, placed 40 across and 20 down inside the room layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(120, 60);
        params.leftMargin = 40;
        params.topMargin = 20;
        room.addView(effect, params);
        activity.setContentView(room);
        shadowOf(Looper.getMainLooper()).idle();

        VodPlayer player = new VodPlayer();
        player.setFrame(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        effect.play(player);
        // isCompleted shows the composite finished rather than staying suspended.
        assertTrue(capture(activity).isCompleted());
        int[] at = new int[2];
        // The window position also includes any offset of the content area above the room, so the
        // test reads it instead of using the margins.
        effect.getLocationInWindow(at);
        assertEquals(1, drawn.size());
        // Every edge is halved. If the effect sat at (40, 20), the expected rectangle would be
        // (20, 10, 80, 40).
        assertEquals(new RectF(at[0] * 0.5f, at[1] * 0.5f, (at[0] + 120) * 0.5f, (at[1] + 60) * 0.5f), drawn.get(0));

        effect.stop();
        drawn.clear();
        // Once the player is stopped, the same capture draws nothing.
        assertTrue(capture(activity).isCompleted());
        assertEquals(0, drawn.size());
    }
}
