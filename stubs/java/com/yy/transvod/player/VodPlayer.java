// Stand-in for the transvod video player (media engine, not rebuilt): plays nothing; it hands out
// the last frame that was given to it when a screenshot is asked for.
package com.yy.transvod.player;

import android.graphics.Bitmap;
import android.os.Handler;

public class VodPlayer {

    public interface VodPlayerScreenShotCallback {
        void onScreenShot(Bitmap bmp);
    }

    private Bitmap frame;

    public void setFrame(Bitmap frame) {
        this.frame = frame;
    }

    /** Calls back on the handler's thread with a copy of the current frame; without a frame it never calls back. */
    public void screenShot(Handler handler, VodPlayerScreenShotCallback callback) {
        final Bitmap current = frame;
        if (current == null || callback == null) {
            return;
        }
        final Bitmap copy = current.copy(Bitmap.Config.ARGB_8888, false);
        handler.post(() -> callback.onScreenShot(copy));
    }
}
