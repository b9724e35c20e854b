package com.yy.mediaframework.videoview;

/**
 * A surface view that a hardware decoder renders into: told each rendered frame's time, and
 * asked to keep the decoder's resources while its surface is being recreated.
 */
public interface ISurfaceRenderListener {
    void onUpdateSurfaceRender(long pts);

    void HoldDecoderStaff();
}
