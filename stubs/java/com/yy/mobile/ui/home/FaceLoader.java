// Stand-in for the host home page's avatar loader (com.yy.mobile.ui.home): loads the face picture at
// url into the view with Glide, showing the placeholder while it loads. The built-in face set that an
// icon index names in the host is not here, so the url is used for every index.
package com.yy.mobile.ui.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.yy.mobile.image.ImageConfig;

public class FaceLoader {
    public static void loadFace(String url, int iconIndex, FaceHelperFactory.FaceType type, ImageView imageView,
                                ImageConfig config, int placeholderResId, RequestListener<Bitmap> listener) {
        Glide.with(imageView).asBitmap().load(url).override(config.getWidth(), config.getHeight())
                .placeholder(placeholderResId).listener(listener).into(imageView);
    }
}
