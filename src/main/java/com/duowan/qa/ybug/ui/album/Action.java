package com.duowan.qa.ybug.ui.album;

import android.support.annotation.NonNull;

/**
 * Result or cancel callback of an album or camera request.
 */
public interface Action<T> {
    void onAction(@NonNull T result);
}
