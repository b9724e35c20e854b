package com.duowan.qa.ybug.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screenshots an activity's window into a PNG file. The installed FalconInterface sizes the
 * picture and names the views (the floating button) that stay out of it.
 */
public class Falcon {

    public interface FalconInterface {
        Point adjustWindowSize(Point point);

        boolean shouldIgnore(View view);
    }

    private static FalconInterface falconInterface;

    public static void setFalconInterface(FalconInterface falconInterface) {
        Falcon.falconInterface = falconInterface;
    }

    public static void takeScreenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Point size = new Point(root.getWidth(), root.getHeight());
        if (falconInterface != null) {
            size = falconInterface.adjustWindowSize(size);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(size.x, 1), Math.max(size.y, 1), Bitmap.Config.ARGB_8888);
        List<View> hidden = new ArrayList<>();
        hideIgnored(root, hidden);
        try {
            root.draw(new Canvas(bitmap));
        } finally {
            for (View view : hidden) {
                view.setVisibility(View.VISIBLE);
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            bitmap.recycle();
        }
    }

    private static void hideIgnored(View view, List<View> hidden) {
        if (falconInterface != null && falconInterface.shouldIgnore(view) && view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            hidden.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideIgnored(group.getChildAt(i), hidden);
            }
        }
    }
}
