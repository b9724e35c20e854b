/*
 * Contract for a view that accepts and releases lists of child views and starts animating them;
 * both list parameters are marked non-null.
 */
package com.cydemex.dreamer.rank;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RankAnimatedView {
    void addChildView(@NotNull List<? extends View> views);

    void removeChildView(@NotNull List<? extends View> views);

    void startAnimations();
}
