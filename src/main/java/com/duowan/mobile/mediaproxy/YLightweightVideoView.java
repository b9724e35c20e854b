package com.duowan.mobile.mediaproxy;

import com.yy.mediaframework.videoview.YLightweightVideoViewExt;

/**
 * A media proxy video view without GL of its own, whose surface the hardware decoder of its
 * stream draws into: the media framework's lightweight video view.
 */
public interface YLightweightVideoView extends YLightweightVideoViewExt {
}
