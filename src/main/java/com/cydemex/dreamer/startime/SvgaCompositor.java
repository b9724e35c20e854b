/*
 * Draws a scaled capture of the activity's decor view onto the given canvas, with drawing cache
 * switched on for the SVGAImageView descendants while the copy is taken. Afterwards their caches
 * and the root's are switched off again. With no window or decor view nothing is drawn, but the
 * call still returns Unit.
 */
package com.cydemex.dreamer.startime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewGroupKt;

import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.util.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class SvgaCompositor implements PictureCompositor {
    /**
     * Turns on the drawing cache of each view in the collection; disableDrawingCache undoes this
     * after the copy.
     */
    private final void enableDrawingCache(Collection views) {
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setDrawingCacheEnabled(true);
        }
    }

    // Collects all SVGAImageView descendants of the given group recursively.
    private final Collection findSvgaViews(ViewGroup viewGroup) {
        Set svgaViews = new LinkedHashSet();
        Iterator it = ViewGroupKt.getChildren(viewGroup).iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            // Groups are searched but never added themselves; the LinkedHashSet keeps discovery
            // order and drops repeats.
            if (view instanceof ViewGroup) {
                svgaViews.addAll(findSvgaViews((ViewGroup) view));
            } else if (view instanceof SVGAImageView) {
                svgaViews.add(view);
            }
        }
        return svgaViews;
    }

    private final void disableDrawingCache(Collection views) {
        Iterator it = views.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setDrawingCacheEnabled(false);
        }
    }

    @Override
    public Object composite(@NotNull Canvas canvas, @NotNull Activity activity, float scale, int layoutType, @NotNull Continuation $completion) {
        Object obj;
        Window window = activity.getWindow();
        if (window != null) {
            View rootView = window.getDecorView();
            if (rootView != null) {
                rootView.buildDrawingCache();
                rootView.setDrawingCacheQuality(1048576);
                rootView.setDrawingCacheEnabled(true);
                rootView.getDrawingCache().setHasAlpha(true);
                long start = SystemClock.uptimeMillis();
                // Timed with uptimeMillis so the debug log shows how long the recursive search
                // took.
                Collection views = findSvgaViews((ViewGroup) rootView);
                Logger.debug("ICompositePicture", "findSVGAChildren cost:" + (SystemClock.uptimeMillis() - start));
                enableDrawingCache(views);
                // The target size is the root's size times scale, truncated to int: 1080 by 2340
                // at 0.5 gives 540 by 1170, with filtering on.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(rootView.getDrawingCache(), (int) ((float) rootView.getWidth() * scale), (int) ((float) rootView.getHeight() * scale), true);
                // The SVGA caches, and then the root cache, are switched off once the scaled copy
                // exists.
                disableDrawingCache(views);
                rootView.setDrawingCacheEnabled(false);
                canvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, null);
                // The scaled copy is freed as soon as it has been drawn onto the canvas.
                createScaledBitmap.recycle();
                obj = Unit.INSTANCE;
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
