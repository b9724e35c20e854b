package com.duowan.cydemex.yysdkpackage.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.duowan.cydemex.yysdkpackage.eventargs.MediaVideoView_streamPublishClientTypeUpdate_EventArgs;
import com.yy.mobile.RxBus;

/**
 * A view of the room that shows one video stream of the channel. The media SDK's renderer is not
 * in the build, so the view draws only its background; it keeps the stream bound to it and the
 * way the picture is scaled.
 */
public class MediaVideoView extends FrameLayout {

    public enum ScaleMode {
        AspectFit, ClipToBounds, FillParent
    }

    private ScaleMode mScaleMode = ScaleMode.AspectFit;
    private MediaVideoStreamInfo mStreamInfo;

    public MediaVideoView(Context context) {
        super(context);
    }

    public MediaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleMode(ScaleMode scaleMode) {
        mScaleMode = scaleMode;
    }

    public ScaleMode getScaleMode() {
        return mScaleMode;
    }

    public boolean isBinded() {
        return mStreamInfo != null;
    }

    /** The stream shown, or null while none is bound. */
    public MediaVideoStreamInfo getStreamInfo() {
        return mStreamInfo;
    }

    void bind(MediaVideoStreamInfo streamInfo) {
        mStreamInfo = streamInfo;
        RxBus.getDefault().post(new MediaVideoView_streamPublishClientTypeUpdate_EventArgs(streamPublishClientType()));
    }

    void unbind() {
        mStreamInfo = null;
    }

    /**
     * The client type of the publisher of the bound stream (2 and 3 are the desktop clients); the
     * stream infos carry none, so this is 0, unknown.
     */
    public int streamPublishClientType() {
        return 0;
    }

    /** The view that renders the stream: this view, as the media SDK's renderer is not in the build. */
    public MediaVideoView getExistingView() {
        return this;
    }

    /** A picture of what the view shows now; null while it has no size. */
    public Bitmap getVideoScreenshot() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where the view sits on the screen. */
    public Rect getLocationRect() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }
}
