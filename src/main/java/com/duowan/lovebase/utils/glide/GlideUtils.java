package com.duowan.lovebase.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.util.Locale;

public class GlideUtils {
    /**
     * Public and mutable, so reassigning it changes both getPath and the local-file branch of
     * loadCircleWithFallback.
     */
    public static String thumbPrefix = "thumb://";

    private static String getPath(String uri){
        LogInjectManager.info("Inject_GlideUtils","getPath",uri);
        String prefix;
        if (uri.startsWith(thumbPrefix)) {
            prefix = thumbPrefix;
        } else if (uri.startsWith(Scheme.FILE.uriPrefix)) {
            prefix = Scheme.FILE.uriPrefix;
        } else {
            // Reached only for URIs with neither prefix, which loadCircleWithFallback never passes
            // in, since it checks the same two prefixes first.
            return "";
        }
        return uri.substring(prefix.length());
    }

    public enum Scheme {
        /**
         * ofUri tries these in declaration order. UNKNOWN's prefix is just "://", so it matches
         * only strings that begin with "://".
         */
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private String scheme;
        private String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        private boolean belongsTo(String uri) {
            LogInjectManager.info("Inject_GlideUtils$Scheme","belongsTo",uri);
            return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
        }

        public String wrap(String path) {
            LogInjectManager.info("Inject_GlideUtils$Scheme","wrap",path);
            return uriPrefix + path;
        }

        public String crop(String uri) {
            LogInjectManager.info("Inject_GlideUtils$Scheme","crop",uri);
            if (!belongsTo(uri)) {
                throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
            }
            // Cuts the original string, not the lowercased one, so the path keeps its case.
            return uri.substring(uriPrefix.length());
        }

        public static Scheme ofUri(String uri) {
            LogInjectManager.info("Inject_GlideUtils$Scheme","ofUri",uri);
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            // Null input and input with no matching prefix both give UNKNOWN rather than null.
            return UNKNOWN;
        }
    }

    public static void loadCircle(String imgUrl, ImageView imageView) {
        LogInjectManager.info("Inject_GlideUtils","loadCircle",imgUrl,imageView);
        loadCircleWithFallback(imgUrl, imageView, -1, -1);
    }

    public static void loadCircleWithFallback(String imgUrl, ImageView imageView, int placeHolderRes, int errRes) {
        LogInjectManager.info("Inject_GlideUtils","loadCircle",imgUrl,imageView,placeHolderRes,errRes);
        // A null view is ignored silently.
        if (imageView == null) {
            return;
        }

        try {
            Context context = imageView.getContext();
            if (context instanceof Activity) {
                // Activity.isDestroyed exists only from API 17. On older devices a destroyed
                // Activity is not detected here.
                if (Build.VERSION.SDK_INT >= 17 && ((Activity) context).isDestroyed()) {
                    Logger.d("Image", "->load context is invalid!");
                    return;
                }
                // Swapping in the application context ties the Glide request to the application
                // lifecycle rather than to the Activity's.
                context = BasicConfig.getInstance().getAppContext();
            }
            if (context == null) {
                return;
            }

            RequestBuilder<Drawable> drawableRequestBuilder;

            RequestOptions options = new RequestOptions();
            // A null imgUrl throws here, and the catch below logs it.
            if (imgUrl.startsWith(thumbPrefix) || imgUrl.startsWith(Scheme.FILE.uriPrefix)) {
                String filePath = getPath(imgUrl);
                File imgFile = new File(filePath);
                drawableRequestBuilder = Glide.with(context).asDrawable().load(imgFile);
            } else {
                drawableRequestBuilder = Glide.with(context).asDrawable().load(imgUrl);
            }

            // Resource ids of 0 or below are skipped, which is why -1 means "none".
            if (placeHolderRes > 0) {
                options = options.placeholder(placeHolderRes);
            }
            if (errRes > 0) {
                options = options.error(errRes);
            }

            // Hardware bitmaps are not used on Android O and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                options = options.disallowHardwareConfig();
            }
            // circleCrop and dontAnimate are added on top of the placeholder, error and hardware
            // settings before the request starts.
            drawableRequestBuilder.apply(options
                .circleCrop()
                .dontAnimate())
                .into(imageView);
        } catch (Exception e) {
            // Every failure is logged and swallowed, and the caller gets no signal.
            Logger.e("GlideUtils",e);
        }
    }
}
