// Stand-in for the platform's view helper (com.yy.peiwan.util.DimensionUtil): loads an avatar url
// into an image view (through the platform's image loader).
package com.yy.peiwan.util;

import android.widget.ImageView;

public class DimensionUtil {
    public static void loadAvatar(ImageView view, String url) {
        ImageLoader.load(view, url);
    }
}
