/*
 * Contract for a timer view that starts and stops its timer, reports a maximum width, adds and
 * removes child views, and reports whether a given view is currently shown.
 */
package com.cydemex.dreamer.rank;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RankTimerView {
    void startNewTimer();

    void stopTimer();

    int getMaxWidth();

    void addChildView(@NotNull List<? extends View> views);

    void removeChildView(@NotNull List<? extends View> views);

    boolean isCurShowing(@NotNull View view);
}
