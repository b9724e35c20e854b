/*
 * Contract for looking up the non-null video play status of a user id.
 */
package app.video;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;

import org.jetbrains.annotations.NotNull;

/**
 * 视频播放状态查询
 */
public interface VideoPlayStatusApi {
    @NotNull
    VideoPlayStatus getVideoPlayStatus(long uid);
}
