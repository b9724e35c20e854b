/*
 * Implements Falcon's callbacks. The window size always comes from DisplayCompat and ignores the
 * passed point, and views whose tag equals the SDK's FAB tag string are skipped, while null views
 * and any other tag are kept.
 */
package com.duowan.qa.ybug;

import android.graphics.Point;
import android.view.View;

import com.duowan.qa.ybug.util.DisplayCompat;
import com.duowan.qa.ybug.util.Falcon;

public class FalconImpl implements Falcon.FalconInterface {
    final AndroidAgentImpl agentImpl;

    public FalconImpl(AndroidAgentImpl agentImpl) {
        this.agentImpl = agentImpl;
    }

    @Override
    public Point adjustWindowSize(Point point) {
        int width = DisplayCompat.getWidth();
        int height = DisplayCompat.getHeight();
        return new Point(width,height);
    }

    @Override
    public boolean shouldIgnore(View view) {
        return view != null && "X-COM-YBUG-FAB-VIEW-TAG".equals(view.getTag());
    }
}
