/*
 * Static check of whether a given user's video is currently playing.
 */
package app.video;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;

public abstract class VideoStatusKt {

    public static final boolean isPlayingVideo(long uid) {
        // The call and uid are logged before any lookup, so every query is traced.
        LogInjectManager.info("Inject_IVideoStatusApiKt", new Object[]{"isPlayingVideo", uid});
        VideoPlayStatusApi ret = DartsApi.getDartsNullable(VideoPlayStatusApi.class);
        // Without an available VideoPlayStatusApi the answer is false rather than an exception;
        // otherwise only PLAYING gives true.
        boolean result = ret != null && ret.getVideoPlayStatus(uid) == VideoPlayStatus.PLAYING;
        return result;
    }
}
