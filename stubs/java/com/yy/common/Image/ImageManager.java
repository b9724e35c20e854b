// Stand-in for the platform image library's manager (com.yy.common.Image), which no registry
// serves: maps the image uris the host builds for the plugin's resources back to resource ids.
package com.yy.common.Image;

import android.net.Uri;

public class ImageManager {
    private static final ImageManager INSTANCE = new ImageManager();

    public static ImageManager getInstance() {
        return INSTANCE;
    }

    /** The resource id that ends a resource uri (e.g. android.resource://pkg/2131230720), else 0. */
    public int getImageId(Uri uri) {
        String last = uri == null ? null : uri.getLastPathSegment();
        if (last == null || !last.matches("\\d{1,10}")) {
            return 0;
        }
        return (int) Long.parseLong(last);
    }
}
