/*
 * Snapshots the activity's window into the canvas at a given scale. composite enables the decor
 * view's drawing cache and collects every SVGAImageView beneath it with findSVGAChildren. It
 * switches those children's caches on through cacheChildren, then builds a scaled copy of the
 * decor cache and switches the caches off again through uncacheChildren. The copy is drawn at the
 * canvas origin and recycled. If the activity has no window or decor view, nothing is drawn. The
 * method returns Unit in every case and never suspends.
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

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.util.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TransparentActivityComposite implements PictureCompositor {
    @Override
    public Object composite(Canvas canvas, Activity activity, float scale, int campFlag, Continuation continuation) {
        LogInjectManager.info("Inject_TransparentActivityComposite", new Object[]{"composite", canvas, activity, new Float(scale), new Integer(campFlag), continuation});
        Unit unit = null;
        Window window = activity.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.buildDrawingCache();
                decorView.setDrawingCacheQuality(1048576);
                decorView.setDrawingCacheEnabled(true);
                Bitmap decorViewDrawCache = decorView.getDrawingCache();
                // Marks the captured bitmap as having an alpha channel, so its transparent pixels
                // keep their transparency when drawn.
                decorViewDrawCache.setHasAlpha(true);
                long time = SystemClock.uptimeMillis();
                // The decor view is assumed to be a ViewGroup; any other type fails this cast.
                ViewGroup decorGroup = (ViewGroup) decorView;
                Collection svgaChildren = findSVGAChildren(decorGroup);
                // Logs how many uptime milliseconds the recursive SVGA search took.
                Logger.info("ICompositePicture", "findSVGAChildren cost:" + (SystemClock.uptimeMillis() - time));
                // The SVGA children's caches stay on only around the scaled capture on the next
                // line and are turned off right after it.
                cacheChildren(svgaChildren);
                // The target size is the decor size times scale, truncated to int; for example, a
                // 1081x1920 decor at scale 0.5 gives 540x960.
                Bitmap source = Bitmap.createScaledBitmap(decorGroup.getDrawingCache(), (int) (decorGroup.getWidth() * scale), (int) (decorGroup.getHeight() * scale), true);
                uncacheChildren(svgaChildren);
                decorGroup.setDrawingCacheEnabled(false);
                // Drawn unpaint-ed at the canvas origin, so the canvas should be at least the
                // scaled size to hold the whole snapshot.
                canvas.drawBitmap(source, 0f, 0f, null);
                // The scaled copy is local to this call, so it is recycled as soon as it has been
                // drawn.
                source.recycle();
                unit = Unit.INSTANCE;
            }
        }
        Object suspendedObj = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The local unit is either null or Unit.INSTANCE, neither of which is the suspension
        // marker, so the result is always Unit.INSTANCE.
        return unit == suspendedObj ? unit : Unit.INSTANCE;
    }

    /**
     * Depth-first search that returns the non-group SVGAImageView descendants of viewGroup. Nested
     * groups are searched but never added themselves. The LinkedHashSet keeps discovery order and
     * drops repeats, and a group with no such views yields an empty set.
     */
    private Collection findSVGAChildren(ViewGroup viewGroup) {
        LogInjectManager.info("Inject_TransparentActivityComposite", new Object[]{"findSVGAChildren", viewGroup});
        Set result = new LinkedHashSet();
        Iterator iterator = ViewGroupKt.getChildren(viewGroup).iterator();
        if (iterator != null) {
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object item = iterator.next();
                View it = (View) item;
                if (it instanceof ViewGroup) {
                    result.addAll(findSVGAChildren((ViewGroup) it));
                } else if (it instanceof SVGAImageView) {
                    result.add(it);
                }
            } while (true);
        }
        return result;
    }

    /**
     * Turns on the drawing cache of each view in the list; an empty list does nothing.
     */
    private void cacheChildren(Collection list) {
        LogInjectManager.info("Inject_TransparentActivityComposite", new Object[]{"cacheChildren", list});
        Iterator iterator = list.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                child.setDrawingCacheEnabled(true);
            }
        }
    }

    /**
     * Turns off the drawing cache of each view in the list, undoing cacheChildren for the same
     * list.
     */
    private void uncacheChildren(Collection list) {
        LogInjectManager.info("Inject_TransparentActivityComposite", new Object[]{"nocacheChildren", list});
        Iterator iterator = list.iterator();
        if (iterator != null) {
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                child.setDrawingCacheEnabled(false);
            }
        }
    }
}
