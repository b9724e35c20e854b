/*
 * Callback that receives a broadcast background URL, annotated as never null.
 */
package com.cydemex.dreamer.background;

import org.jetbrains.annotations.NotNull;

public interface BackgroundChangeListener {
    void onBackgroundChangeBroadcast(@NotNull String url);
}
