// Stand-in for the transvod video player (media engine, not rebuilt): plays nothing; it hands out
// the last frame that was given to it when a screenshot is asked for. Started on a source, it shows
// an empty view and reports the play complete at once, so its callers move on as after a playback.
package com.yy.transvod.player;

import android.graphics.Bitmap;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.yy.transvod.player.common.effectmp4.EffectResources;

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

    private TextureView playerView;
    private DataSource dataSource;
    private OnPlayerPlayCompletionListener completionListener;
    private OnPlayerErrorListener errorListener;

    public VodPlayer() {
    }

    public VodPlayer(Context context, PlayerOptions options) {
        playerView = new TextureView(context);
    }

    public Object getPlayerView() {
        return playerView;
    }

    public void setOnPlayerPlayCompletionListener(OnPlayerPlayCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnPlayerFirstVideoFrameShowListener(OnPlayerFirstVideoFrameShowListener listener) {
    }

    public void setOnPlayerStateUpdateListener(OnPlayerStateUpdateListener listener) {
    }

    public void setOnPlayerErrorListener(OnPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setIsSpecialMp4WithAlpha(boolean alpha) {
    }

    public void setNumberOfLoops(int loops) {
    }

    public void setDisplayMode(int mode) {
    }

    public void setDynamicParams(int type, EffectResources resources) {
    }

    public void setDataSource(DataSource source) {
        dataSource = source;
    }

    /** Reports the play complete on the main thread, or an error when no source was set. */
    public void start() {
        final DataSource source = dataSource;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (source == null) {
                if (errorListener != null) {
                    errorListener.onPlayerError(this, null, -1, 0);
                }
            } else if (completionListener != null) {
                completionListener.onPlayerPlayCompletion(this);
            }
        });
    }

    public void release() {
        dataSource = null;
    }
}
