/*
 * Callback handed updated base video-dating key info, which may be null.
 */
package app.keyinfo;

import org.jetbrains.annotations.Nullable;

import video.dating.model.BaseVideoDatingKeyInfo;

public interface BaseKeyInfoListener {

    void onBaseKeyInfoChanged(@Nullable BaseVideoDatingKeyInfo baseVideoDatingKeyInfo);
}
