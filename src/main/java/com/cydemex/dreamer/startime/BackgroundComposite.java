/*
 * Compositing step that paints the background layer. It fetches the background bitmap for the
 * current screen size and camp flag, then stretches it over the whole canvas.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class BackgroundComposite implements PictureCompositor {

    @Override
    public Object composite(Canvas canvas, Activity activity, float scale, int campFlag, Continuation continuation) {
        LogInjectManager.info("Inject_BackgroundComposite", new Object[]{"composite", canvas, activity, new Float(scale), new Integer(campFlag), continuation});
        // The bitmap is requested at screen width and height, but setBounds below sizes it to the
        // canvas, so a canvas smaller than the screen gets a scaled-down background.
        Bitmap background = BackgroundBitmaps.BackgroundBitmapsInstance.instance.getBackground(ScreenSizeInfo.ScreenSizeInfoInstance.instance.getWidth(), ScreenSizeInfo.ScreenSizeInfoInstance.instance.getHeight(), campFlag);
        BitmapDrawable drawable = new BitmapDrawable(background);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        Object suspendedObj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A freshly created drawable can never be the suspension marker, so this always returns
        // Unit.INSTANCE.
        return drawable == suspendedObj ? drawable : Unit.INSTANCE;
    }
}
