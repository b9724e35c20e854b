package com.duowan.cydemex.util;

import android.graphics.BitmapFactory;

public class YYImageUtils {

    /** Whether the file at path decodes as an image (only its header is read). */
    public static boolean isImage(String path) {
        if (path == null) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
