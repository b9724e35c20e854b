/*
 * Contract for a hook on video data: a flag saying whether it intercepts, a handler taking a
 * packet that may be null, and an optional Bundle.
 */
package app.interceptor;

import android.os.Bundle;

import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket;

import org.jetbrains.annotations.Nullable;

public interface VideoDataInterceptor {

    @Nullable
    Bundle getBundle();

    boolean isInterceptor();

    void onHandle(@Nullable VideoDataPacket videoDataPacket);
}
