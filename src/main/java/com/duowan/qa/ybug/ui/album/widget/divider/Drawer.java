package com.duowan.qa.ybug.ui.album.widget.divider;

import android.graphics.Canvas;
import android.view.View;

/**
 * Paints the gap on each side of an item view.
 */
interface Drawer {
    void drawLeft(View view, Canvas canvas);

    void drawTop(View view, Canvas canvas);

    void drawRight(View view, Canvas canvas);

    void drawBottom(View view, Canvas canvas);
}
