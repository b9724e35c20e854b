/*
 * Compositing step that draws the anchor video layer by handing the canvas, activity and scale to
 * whichever attacher the camp flag selects.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Canvas;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 主播画面合成
 */
public final class AnchorVideoComposite implements PictureCompositor {

    /**
     * 主播视频
     */
    @Override
    public Object composite(Canvas canvas, Activity activity, float scale, int campFlag, Continuation continuation) {
        LogInjectManager.info("Inject_AnchorVideosComposite", new Object[]{"composite", canvas, activity, new Float(scale), new Integer(campFlag), continuation});
        // Runs synchronously; the continuation is only logged, and the method returns Unit without
        // ever suspending.
        AnchorVideoAttachesKt.getAnchorVideoAttaches(campFlag).attachVideo(canvas, activity, scale);
        return Unit.INSTANCE;
    }
}
