package com.duowan.cydemex.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.user.UserInfoModelManager;
import nativemap.java.Types;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Holds no instance state. URI_THUMB is the only static field that is not final, and both loadBase
 * and getPath read it as a local-file prefix, so changing it changes both how that prefix is
 * detected and how it is stripped.
 */
public class Image {
    private static final String TAG = "Image";


    /**
     * URL substrings that gate thumbnail rewriting: the one-argument getThumbnailUrl accepts only
     * this marker, while the two-argument one accepts either it or BS2DL.
     */
    private static final String BS2 = ".store.example";
    private static final String BS2DL = ".download.example";
    /**
     * Thumbnail URLs are assembled as this domain, then the bucket, then the last path segment of
     * the source URL, then a size query such as PHOTO_CUT_SIZE_NAME or DISCOVER_SIZE_NAME.
     */
    private static final String PHOTO_CUT_DOMAIN_NAME = "http://thumbs.example/";
    private static final String PHOTO_CUT_BUCKET_NAME = "makefriends/";
    private static final String PHOTO_CUT_SIZE_NAME = "?imageview/0/w/200/h/200";
    /*4:3*/
    private static final String DISCOVER_SIZE_NAME = "?imageview/0/w/400/h/300";

    public static String URI_THUMB = "thumb://";

    /**
     * A true useCircle goes to loadCircle, which circle-crops a Drawable into the view. A false
     * one goes to the BitmapTransformation overload with no transform. In both cases targetRes
     * serves as the error image.
     */
    public static void load(String path, ImageView target, int originRes, int targetRes, boolean useCircle) {
        if (useCircle)
            loadCircle(path, target, originRes, targetRes);
        else
            load(path, target, originRes, targetRes, null);
    }

    /**
     * glide 同步加载图片
     *
     * @param context
     * @param uri
     * @return
     */
    @Nullable
    public static Bitmap load(Context context, String uri) {
        // Blocks the calling thread until Glide decodes the image. Integer.MIN_VALUE on both sides
        // is Glide's original-size value, so no downscaling happens. Any failure, from decoding to
        // interruption, is logged and becomes a null return.
        try {
            return Glide
                    .with(context)
                    .asBitmap()
                    .load(uri)
                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

        return null;
    }

    /**
     * 异步获取bitmap
     *
     * @param context
     * @param key
     * @param url
     * @return
     */
    public static Observable<BitmapWrapper> getBitmapParams(@NonNull Context context, @NonNull String key, @NonNull String url) {
        // The Single runs the blocking load on whatever scheduler the subscriber chooses and ends
        // with exactly one success or error, so the resulting Observable emits at most one
        // BitmapWrapper.
        return Single.create(new SingleOnSubscribe<BitmapWrapper>() {
            @Override
            public void subscribe(SingleEmitter<BitmapWrapper> emitter) throws Exception {
                Bitmap bitmap = load(context, url);
                if (bitmap == null) {
                    // A null bitmap turns into an error that names both key and url, so a caller
                    // merging several streams can tell which one failed.
                    emitter.onError(new Throwable("bitmap is null , key:" + key + ";url:" + url));
                } else {
                    emitter.onSuccess(new BitmapWrapper(bitmap, key));
                }
            }
        }).toObservable();

    }

    /**
     * 检测当前的参数是否合法
     *
     * @param url                链接
     * @param target             目标View
     * @param errRes             默认资源
     * @param imageLoadingListener 监听器
     * @return Pair<Boolean, Context> true表示合法，false表示不合法
     */
    private static Pair<Boolean, Context> checkParamsValidity(@Nullable String url, @Nullable ImageView target, int errRes, @Nullable ImageLoadingListener imageLoadingListener) {
        // With no target, as in genBitmap, the application context is used, so Glide ties the
        // request to the application rather than to a screen.
        Context context;
        if (target == null) {
            context = GlobalAppManager.application().getApplicationContext();
        } else {
            context = target.getContext();
        }
        if (context == null) {
            // 占位失败, 默认
            if (imageLoadingListener != null)
                imageLoadingListener.onLoadingFailed(url, target);

            return new Pair<>(false, null);
        }

        // Glide refuses to start a load for a destroyed Activity, so that case is reported as a
        // failure here instead.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                MLog.info(TAG, "->load context is invalid!");
                if (imageLoadingListener != null)
                    imageLoadingListener.onLoadingFailed(url, target);
                return new Pair<>(false, null);
            }
        }

        // With an empty url Glide never runs, so the error image is set directly before the
        // listener hears of the failure. Every failing branch returns (false, null), and the
        // context is non-null only when first is true.
        if (FP.empty(url)) {
            if (errRes > 0 && target != null)
                target.setImageResource(errRes);

            if (imageLoadingListener != null)
                imageLoadingListener.onLoadingFailed(url, target);

            return new Pair<>(false, null);
        }

        return new Pair<>(true, context);
    }

    /**
     * 将load加载抽出来
     * 只支持 Drawable设置到{@link ImageView}上 或者是 {@link Bitmap}设置到{@link com.bumptech.glide.request.target.Target}上
     *
     * @param url                  链接
     * @param target               目标View
     * @param originRes            正在加载的资源res
     * @param errRes               加载失败需要显示的资源res
     * @param iLoadBase            加载
     * @param imageLoadingListener listener
     */
    private static void loadBase(@Nullable String url, @Nullable ImageView target, int originRes, int errRes,
                                 @NonNull ILoadBase iLoadBase, @Nullable ImageLoadingListener imageLoadingListener) {
        try {
            // Any exception, including one thrown by the strategy's into, is caught and logged
            // below, so no load method throws to its caller; in that case the listener gets no
            // callback.
            Pair<Boolean, Context> paramsRet = checkParamsValidity(url, target, errRes, imageLoadingListener);
            if (!paramsRet.first) { // 当前的参数不合法
                return;
            }

            Context context = paramsRet.second;
            RequestOptions requestOptions = new RequestOptions();
            RequestManager requestManager = Glide
                    .with(context);
            RequestBuilder<?> requestBuilder;
            // The request type must match what the strategy's into expects: strategies that pass
            // the ImageView return true, and those using SimpleTarget<Bitmap> return false.
            if (iLoadBase.asDrawable())
                requestBuilder = requestManager
                        .asDrawable();
            else
                requestBuilder = requestManager
                        .asBitmap();

            // 开始设置加载的图片
            if (url.startsWith(URI_THUMB) || url.startsWith(Scheme.FILE.uriPrefix)) {
                // 本地图
                requestBuilder = requestBuilder
                        .load(new File(getPath(url)));
            } else {
                requestBuilder = requestBuilder
                        .load(url);
            }

            // A resource id of zero or less means no placeholder, and errRes below follows the
            // same rule.
            if (originRes > 0)
                requestOptions = requestOptions.placeholder(originRes);

            if (errRes > 0)
                requestOptions = requestOptions.error(errRes);

            // 兼容8.0 HARDWARE警告的问题
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 若提示不支持HARDWARE, 请将该代码注释
                requestOptions = requestOptions.disallowHardwareConfig();
            }
            // The strategy's options are applied after the shared ones, so its transforms and
            // overrides sit on top. dontAnimate comes last, so no strategy can turn the transition
            // back on.
            final RequestOptions finalROptions = iLoadBase.customized(requestOptions)
                    .dontAnimate();

            requestBuilder = requestBuilder.apply(finalROptions);

            // The strategy attaches the target, which starts the load.
            iLoadBase.into(requestBuilder);
        } catch (Exception e) {
            MLog.error(TAG, "loadBase error:", e);
        }
    }

    public static void load(final @Nullable String url, @Nullable final ImageView target,
                            int originRes, int errRes, ImageSize targetSize, final BitmapIntercept
                                    bitmapIntercept, final ImageLoadingListener imageLoadingListener,
                            final boolean isDisallowHardwareConfig) {
        // A null size means original size on both sides.
        if (targetSize == null)
            targetSize = new ImageSize(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Only positive sizes or Integer.MIN_VALUE pass, and anything else falls back to original
        // size. For example, ImageSize(0, 300) gives an rWidth of Integer.MIN_VALUE and an rHeight
        // of 300.
        int rWidth = isValidDimension(targetSize.width) ? targetSize.width : Integer.MIN_VALUE;
        int rHeight = isValidDimension(targetSize.height) ? targetSize.height : Integer.MIN_VALUE;

        ILoadBase iLoadBase = new ILoadBase() {
            @Override
            public RequestOptions customized(RequestOptions ROptions) {
                // When asked, adds the hardware-bitmap ban on every API level, whereas loadBase
                // adds it only from API 26.
                return isDisallowHardwareConfig ? ROptions.disallowHardwareConfig() : ROptions;
            }

            @Override
            public boolean asDrawable() {
                return false;
            }

            @Override
            public void into(RequestBuilder requestManager) {
                // On success the bitmap goes only to the listener and the view is not set, so a
                // caller without a listener sees no result.
                requestManager.into(new SimpleTarget<Bitmap>(rWidth, rHeight) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Only SimpleImageLoadingListener has the start callback, so plain
                        // ImageLoadingListener implementations never get it.
                        if (imageLoadingListener instanceof SimpleImageLoadingListener)
                            ((SimpleImageLoadingListener) imageLoadingListener).onLoadingStarted(url, target);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The intercept runs before the listener, which receives the processed
                        // bitmap rather than the decoded one.
                        if (bitmapIntercept != null)
                            resource = bitmapIntercept.process(resource);

                        if (imageLoadingListener != null)
                            imageLoadingListener.onLoadingComplete(url, target, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A SimpleTarget does not touch the view, so the error drawable built from
                        // errRes is placed on it by hand.
                        if (target != null && errorDrawable != null) {
                            target.setImageDrawable(errorDrawable);
                        }
                        if (imageLoadingListener != null)
                            imageLoadingListener.onLoadingFailed(url, target);
                    }
                });
            }
        };

        loadBase(url, target, originRes, errRes, iLoadBase, imageLoadingListener);
    }

    /**
     * 得到图片的缩略图url
     *
     * @param origalUrl
     * @return
     */
    public static String getThumbnailUrl(String origalUrl) {
        // Null or empty input comes back unchanged.
        if (StringUtils.isNullOrEmpty(origalUrl))
            return origalUrl;

        // Only URLs containing BS2 are rewritten, and all others are returned as given.
        if (!origalUrl.contains(BS2))
            return origalUrl;

        int index = origalUrl.lastIndexOf("/");
        // With no slash, or with a slash as the last character, there is no object key to reuse,
        // so the URL is returned unchanged.
        if (index == -1 || index == origalUrl.length() - 1)
            return origalUrl;

        String objectkey = origalUrl.substring(index + 1);

        StringBuilder stringBuilder = new StringBuilder();
        // For a BS2 URL ending in /abc.jpg, the result is PHOTO_CUT_DOMAIN_NAME +
        // PHOTO_CUT_BUCKET_NAME + abc.jpg + PHOTO_CUT_SIZE_NAME. Everything before the last slash,
        // host included, is dropped.
        stringBuilder.append(PHOTO_CUT_DOMAIN_NAME)
                .append(PHOTO_CUT_BUCKET_NAME)
                .append(objectkey)
                .append(PHOTO_CUT_SIZE_NAME);
        return stringBuilder.toString();
    }

    public static String getThumbnailUrl(String origalUrl, String size) {
        if (StringUtils.isNullOrEmpty(origalUrl))
            return origalUrl;

        // Unlike the one-argument form, this one accepts both BS2 and BS2DL URLs.
        if (!(origalUrl.contains(BS2) || origalUrl.contains(BS2DL)))
            return origalUrl;

        int index = origalUrl.lastIndexOf("/");
        if (index == -1 || index == origalUrl.length() - 1)
            return origalUrl;

        String objectkey = origalUrl.substring(index + 1);

        StringBuilder stringBuilder = new StringBuilder();
        // The size is appended verbatim, so it must carry its own leading ?, as the size constants
        // do.
        stringBuilder.append(PHOTO_CUT_DOMAIN_NAME)
                .append(PHOTO_CUT_BUCKET_NAME)
                .append(objectkey)
                .append(size);
        return stringBuilder.toString();
    }


    public static void init(Context context) {
    }

    /*
     * 消息详情的显示策略
     *
     */
    public static void loadMessage(String url, ImageView iv, Image.ImageLoadingListener listener) {
        // A locally stored copy of the message image is preferred when YYImageUtils reports it as
        // an image; otherwise the original url is loaded.
        String msgImagePath = YYFileUtils.getYYImageFileLocalPath(url);
        String photoPath = url;
        if (YYImageUtils.isImage(msgImagePath)) {
            // 展示原图bitmap
            photoPath = msgImagePath;
        }
        MLog.debug(TAG, "loadMessage url %s", photoPath);
        load(fixScheme(photoPath), iv, R.drawable.main_image_loading, 0, new MessageBitmapProcessor(iv.getContext()), listener, false);
    }

    public static void load(final @Nullable String url, final @Nullable ImageView target,
                            int originRes, int errRes, final BitmapIntercept bitmapIntercept,
                            final ImageLoadingListener imageLoadingListener, final boolean isDisallowHardwareConfig) {
        // Passing a null size makes the bitmap load at original size.
        load(url, target, originRes, errRes, null, bitmapIntercept, imageLoadingListener, isDisallowHardwareConfig);
    }

    /**
     * 统一接口
     *
     * @param url
     * @param target
     */
    public static void load(final @Nullable String url, final @Nullable ImageView target, int originRes, int errRes,
                            boolean useCircle, final ImageLoadingListener imageLoadingListener) {
        // Decodes a Bitmap at Glide's original-size default and, when useCircle is set,
        // circle-crops it. The result is delivered only through the listener, and the view is set
        // only on failure.
        ILoadBase iLoadBase = new ILoadBase() {
            @Override
            public RequestOptions customized(RequestOptions requestOptions) {
                if (useCircle)
                    requestOptions = requestOptions.transform(new CircleCrop());

                return requestOptions;
            }

            @Override
            public boolean asDrawable() {
                return false;
            }

            @Override
            public void into(RequestBuilder requestManager) {
                requestManager.into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (imageLoadingListener instanceof SimpleImageLoadingListener)
                            ((SimpleImageLoadingListener) imageLoadingListener).onLoadingStarted(url, target);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (imageLoadingListener != null)
                            imageLoadingListener.onLoadingComplete(url, target, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // As in the sized overload, the error drawable is put on the view by hand.
                        if (errorDrawable != null && target != null) {
                            target.setImageDrawable(errorDrawable);
                        }
                        if (imageLoadingListener != null)
                            imageLoadingListener.onLoadingFailed(url, target);
                    }
                });
            }
        };
        loadBase(url, target, originRes, errRes, iLoadBase, imageLoadingListener);
    }

    /**
     * Decodes a Drawable straight into the view, sized by Glide from the view. A null
     * transformation leaves the image untransformed, and no listener is notified.
     */
    public static void load(final @Nullable String url, @Nullable final ImageView target, int originRes, int errRes, final BitmapTransformation bitmapTransformation) {
        ILoadBase iLoadBase = new ILoadBase() {
            @Override
            public RequestOptions customized(RequestOptions requestOptions) {
                return bitmapTransformation != null ? requestOptions.transform(bitmapTransformation) : requestOptions;
            }

            @Override
            public boolean asDrawable() {
                return true;
            }

            @Override
            public void into(RequestBuilder requestManager) {
                requestManager
                        .into(target);
            }
        };
        loadBase(url, target, originRes, errRes, iLoadBase, null);
    }

    /**
     * 广告
     *
     * @param path
     * @param target
     */
    public static void loadAdvertisement(String path, ImageView target, ImageLoadingListener listerner) {
        // Uses no placeholder or error image. The decoded bitmap goes only to the listener, so the
        // view stays unchanged on success unless the listener sets it.
        load(path, target, 0, 0, false, listerner);
    }

    /**
     * 评论头像
     *
     * @param path
     * @param target
     */
    public static void loadPersonHeaderImage(String path, ImageView target) {
        // Goes to loadBlur, which skips loadBase's checks and placeholders.
        loadBlur(path, target);
    }

    /**
     * 个人中心礼物
     *
     * @param path
     * @param target
     */
    public static void loadPersonGift(String path, ImageView target) {
        load(path, target, R.drawable.person_gift_normal, R.drawable.person_gift_normal);
    }

    /**
     * 发现页图片
     *
     * @param path
     * @param target
     */
    public static void loadDiscoverImage(String path, ImageView target) {
        // Rewrites storage URLs to a 400 by 300 thumbnail before loading, while other URLs load as
        // given.
        load(getThumbnailUrl(path, DISCOVER_SIZE_NAME), target,
                R.drawable.bg_4_3_place, R.drawable.bg_4_3_place);
    }

    /**
     * 相册
     *
     * @param path
     * @param target
     */
    public static void loadPhoto(String path, ImageView target) {
        // Loads with rounded corners of radius 4 pixels and no placeholder or error image.
        loadRoundedCorner(path, target, 0, 0, 4);
    }

    /**
     * 模糊化
     *
     * @param path
     * @param target
     */
    private static void loadBlur(String path, ImageView target) {
        // Calls Glide directly and bypasses loadBase. There is no destroyed-Activity or empty-path
        // check, no placeholder or error image, and no hardware-bitmap setting, and target must be
        // non-null.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new BlurTransformation(target.getContext(), 25, 3));
        Glide
                .with(target.getContext())
                .load(path)
                .apply(requestOptions)
                .into(target);
    }

    /**
     * 缩略图
     *
     * @param path
     * @param target
     */
    public static void loadThumb(String path, ImageView target) {
        load(path, target);
    }

    /**
     * 圆形处理
     *
     * @param path
     * @param target
     */
    public static void loadPortrait(String path, ImageView target) {
        // Rewrites the URL to a thumbnail, then circle-crops it into the view with the default
        // portrait as both placeholder and error image.
        load(getThumbnailUrl(path), target, R.drawable.default_portrait, R.drawable.default_portrait, true);
    }

    public static void loadPortrait(String path, ImageView target, ImageLoadingListener listerner) {
        // Unlike the overload without a listener and unlike loadRankPortrait, this applies no
        // circle crop, and the bitmap goes only to the listener.
        load(getThumbnailUrl(path), target, R.drawable.default_portrait, R.drawable.default_portrait, false, listerner);
    }

    public static void loadRankPortrait(String path, ImageView target, ImageLoadingListener listerner) {
        load(getThumbnailUrl(path), target, R.drawable.rank_male, R.drawable.rank_male, true, listerner);
    }

    /**
     * 个人中心处理
     *
     * @param path
     * @param target
     */
    public static void loadAvatar(String path, ImageView target) {
        load(path, target, R.drawable.default_portrait, R.drawable.default_portrait);
    }

    /**
     * 私信处理
     *
     * @param uid
     * @param target
     */
    public static void loadPortrait(long uid, ImageView target) {
        // The Single ends after its one callback, so nothing needs disposing.
        // An empty or null list leaves the view unchanged.
        UserInfoModelManager.onDoPersonBaseInfoList(uid, new Consumer<List<Types.SPersonBaseInfo>>() {

            @Override
            public void accept(List<Types.SPersonBaseInfo> list) {
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is used. A null entry shows the default portrait;
                    // otherwise the portrait URL goes through the circle-cropping String overload.
                    Types.SPersonBaseInfo sPersonBaseInfo = list.get(0);
                    if (sPersonBaseInfo != null)
                        loadPortrait(sPersonBaseInfo.portrait, target);
                    else
                        target.setImageResource(R.drawable.default_portrait);
                }
            }
        });
    }

    /**
     * 处理网络图片
     *
     * @param path
     * @param target
     */
    public static void loadNoDef(String path, ImageView target) {
        // Uses no placeholder or error image.
        load(path, target, 0, 0);
    }

    /** An image with the default loading and error pictures (an ad's picture). */
    public static void loadOptions(String path, ImageView target) {
        load(path, target);
    }

    /**
     * 图片配置
     *
     * @param path
     * @param target
     */
    public static void load(String path, ImageView target) {
        // main_image_loading serves as both placeholder and error image.
        load(path, target, R.drawable.main_image_loading, R.drawable.main_image_loading);
    }

    /**
     * 处理网络图片
     *
     * @param path
     * @param target
     */
    public static void load(String path, ImageView target, int originRes, int errRes) {
        // Ends in the BitmapTransformation overload with no transform, so Glide sets a Drawable on
        // the view.
        load(path, target, originRes, errRes, false);
    }

    /**
     * 处理网络图片
     *
     * @param path
     * @param target
     */
    public static void loadRoundedCorner(final String path, final ImageView target,
                                         int originRes, int errRes, final int radius) {
        ILoadBase iLoadBase = new ILoadBase() {
            @Override
            public RequestOptions customized(RequestOptions requestOptions) {
                // The override uses the view's width and height as they stand when loadBase runs,
                // without waiting for layout. target must be non-null here because it is read
                // before Glide sees it.
                return requestOptions.transform(new RoundedCorners(radius))
                        .override(target.getWidth(), target.getHeight());
            }

            @Override
            public boolean asDrawable() {
                return true;
            }

            @Override
            public void into(RequestBuilder requestManager) {
                requestManager.into(target);
            }
        };
        loadBase(path, target, originRes, errRes, iLoadBase, null);
    }

    /**
     * 礼物图片
     *
     * @param path
     * @param target
     */
    public static void loadGift(String path, ImageView target) {
        load(path, target, R.drawable.person_gift_normal, R.drawable.person_gift_normal);
    }

    public static void loadTopicPortrait(String path, ImageView target, boolean isMale) {
        // Rewrites the URL to a thumbnail, then circle-loads it with a gender-specific default
        // image.
        path = Image.getThumbnailUrl(path);
        if (isMale) {
            load(path, target, R.drawable.topic_icon_default_male, R.drawable.topic_icon_default_male, true);
        } else {
            load(path, target, R.drawable.topic_icon_default_female, R.drawable.topic_icon_default_female, true);
        }
    }

    /**
     * 圆形加载
     *
     * @param path
     * @param target
     */
    public static void loadCircle(String path, ImageView target, int originResourceId, int targetResourceId) {
        ILoadBase iLoadBase = new ILoadBase() {
            @Override
            public boolean asDrawable() {
                return true;
            }

            @Override
            public RequestOptions customized(RequestOptions requestOptions) {
                return requestOptions.circleCrop();
            }

            @Override
            public void into(RequestBuilder requestManager) {
                requestManager.into(target);
            }
        };
        loadBase(path, target, originResourceId, targetResourceId, iLoadBase, null);
    }

    /*
     *  获取本地路径
     */
    private static String getPath(String uri) {
        if (uri.startsWith(URI_THUMB)) {
            return uri.substring(URI_THUMB.length());
        } else if (uri.startsWith(Scheme.FILE.uriPrefix)) {
            return uri.substring(Scheme.FILE.uriPrefix.length());
        }

        return "";
    }

    /**
     * 释放内存
     */
    public static void onLowMemory() {
        // Frees Glide's in-memory caches; Glide requires clearMemory to be called on the main
        // thread.
        MLog.warn(TAG, "on low memory");
        Context applicationContext = GlobalAppManager.application().getApplicationContext();
        if (applicationContext != null) {
            Glide.get(applicationContext).clearMemory();
        }
    }

    @Deprecated
    public static void cancelDisplayTask(ImageView imageView) {
    }

    public static void genBitmap(String url, final ImageLoadingListener imageLoadingListener) {
        // With a null target the application context drives the load, and the bitmap reaches only
        // the listener.
        load(url, null, 0, 0, false, imageLoadingListener);
    }

    public static void loadImageToDiskCache(String url, final ImageLoadingListener imageLoadingListener) {
        // Runs the same full bitmap load as genBitmap.
        load(url, null, 0, 0, false, imageLoadingListener);
    }

    public enum Scheme {
        /**
         * Each constant's prefix is its scheme plus ://, so UNKNOWN's prefix is just ://.
         */
        HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private String scheme;
        private String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            uriPrefix = scheme + "://";
        }

        /**
         * Checks constants in declaration order and returns the first whose prefix matches; null
         * or unmatched input gives UNKNOWN.
         */
        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            return UNKNOWN;
        }

        public String crop(String uri) {
            if (!belongsTo(uri)) {
                throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
            }
            return uri.substring(uriPrefix.length());
        }

        public String wrap(String path) {
            return uriPrefix + path;
        }

        private boolean belongsTo(String uri) {
            // Lower-cases with Locale.US so the comparison does not depend on the device locale.
            return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
        }
    }

    /**
     * Strategy that loadBase consults in order: asDrawable picks the request type, customized adds
     * options, and into attaches the target and starts the load.
     */
    private interface ILoadBase {
        boolean asDrawable();

        RequestOptions customized(RequestOptions requestOptions);

        void into(RequestBuilder requestManager);
    }

    private static boolean isValidDimension(int dimension) {
        // Accepts positive sizes or Glide's original-size value Integer.MIN_VALUE; zero and other
        // negatives are rejected.
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }

    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static String fixScheme(String uri) {
        if (com.yy.androidlib.util.apache.StringUtils.isNotEmpty(uri) && (Image.Scheme.ofUri(uri) == Image.Scheme.UNKNOWN)) {
            uri = Image.Scheme.FILE.wrap(uri);
        }
        return uri;
    }

    /**
     * Pairs a bitmap with the caller's key so that results from several getBitmapParams streams
     * can be told apart.
     */
    public static class BitmapWrapper {
        @Nullable
        Bitmap mBitmap;
        @Nullable
        String key;

        public BitmapWrapper(@Nullable Bitmap bitmap, @Nullable String key) {
            mBitmap = bitmap;
            this.key = key;
        }

        @Nullable
        public Bitmap getBitmap() {
            return mBitmap;
        }

        @Nullable
        public String getKey() {
            return key;
        }
    }

    /**
     * onLoadingFailed may be called synchronously on the caller's thread from checkParamsValidity,
     * before any Glide work; the other callbacks come from Glide's target callbacks.
     */
    public interface ImageLoadingListener {
        void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

        void onLoadingFailed(@Nullable String imageUri, View view);
    }

    public static abstract class SimpleImageLoadingListener implements ImageLoadingListener {

        @Override
        public abstract void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

        @Override
        public abstract void onLoadingFailed(String imageUri, View view);

        public void onLoadingStarted(String imageUri, View view) {

        }
    }

    /**
     * Used only by the sized bitmap load; its return value replaces the decoded bitmap passed to
     * onLoadingComplete.
     */
    public interface BitmapIntercept {
        Bitmap process(Bitmap bitmap);
    }
}
