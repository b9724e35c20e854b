/*
 * Stand-in for the media framework's hardware decode path (the decoder device, not shipped): a
 * decoder that renders a stream into a view's surface. No stream is decoded here, so the center
 * below never hands one out.
 */
package com.yy.mediaframework.decoder;

import android.graphics.Bitmap;
import android.view.Surface;

import com.yy.mediaframework.videoview.ISurfaceRenderListener;
import com.yy.mediaframework.videoview.YLightweightVideoViewExt;
import com.yy.mediaframework.videoview.YSpVideoView;

public abstract class HardDecodeWay {

    public abstract void OnSurfaceChanged(YLightweightVideoViewExt view, Surface surface, int width, int height,
            int parentWidth, int parentHeight, int rotateAngle, YSpVideoView.OrientationType orientationType,
            VideoConstant.ScaleMode scaleMode);

    public abstract void OnSurfaceDestroyed(Surface surface);

    public abstract void OnSurfaceRedraw();

    public abstract void SetPlayNotify(PlayNotify playNotify);

    public abstract void setSurfaceRenderListener(ISurfaceRenderListener listener);

    public abstract void setVrStream(boolean isVrStream);

    public abstract Bitmap GetScreenShot();
}
