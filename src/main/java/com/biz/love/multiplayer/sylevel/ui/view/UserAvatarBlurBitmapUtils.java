/*
 * Produces a blurred drawable from the center of a user's avatar and caches it per uid. On a cache
 * hit the stored drawable comes back at once. On a miss it crops a centered square, blurs it,
 * wraps it in a BitmapDrawable, caches that and returns it, logging elapsed times along the way.
 */
package com.biz.love.multiplayer.sylevel.ui.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.mobile.util.LatencyMeter;

import io.reactivex.functions.Consumer;

import app.log.LogFacade;

public class UserAvatarBlurBitmapUtils {

    /**
     * The offsets center the square: a 200x150 bitmap with cropSize 40 gives x = 80 and y = 55.
     */
    private static Bitmap cropCenterSquare(Bitmap bitmap, int cropSize) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        return ImageApi.cropBitmap2(bitmap,
                (width - cropSize) / 2,
                (height - cropSize) / 2,
                cropSize,
                cropSize,
                false);
    }

    /**
     * 获取用户头像的毛玻璃背景图，结果按uid缓存
     *
     * @param originSrcBitmap 原图
     * @param uid             用户uid
     * @param size            目标尺寸
     * @return 毛玻璃背景图，未命中缓存且原图为空时返回null
     */
    public static BitmapDrawable getUserBlurBitmap(Bitmap originSrcBitmap, long uid, int size) {
        LogFacade.infoFormat("UserAvatarBlurBitmapUtils", "getUserBlurBitmap uid:%d size:%d", uid, size);

        String key = buildCacheKey(uid);

        BitmapDrawable blurDrawable = ImageApi.getBitmapFromCache2(key);

        // The cache is checked before the source, so a cached uid still yields its drawable when
        // originSrcBitmap is null.
        if (blurDrawable != null) {

            LogFacade.debug("UserAvatarBlurBitmapUtils", "loadUserBlurBgImage hit cache");

            return blurDrawable;
        }

        if (null == originSrcBitmap) {
            return null;
        }

        LatencyMeter latencyMeter = LatencyMeter.create();

        // The square side is a fifth of size, so size 500 crops a 100 by 100 region.
        Bitmap srcBitmap = cropCenterSquare(originSrcBitmap, size / 5);

        latencyMeter.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {

                LogFacade.debugFormat("UserAvatarBlurBitmapUtils", "loadUserBlurBgImage crop bitmap cast:%d", aLong);
            }
        });

        Bitmap newBitmap = ImageApi.blur2(srcBitmap, 10f, true);

        latencyMeter.subscribeOnce(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {

                LogFacade.debugFormat("UserAvatarBlurBitmapUtils", "loadUserBlurBgImage blur cast:%d", aLong);
            }
        });

        blurDrawable = new BitmapDrawable(newBitmap);

        // The key holds only the uid, so a later call with a different size for the same uid gets
        // this drawable back.
        ImageApi.addBitmapToCache2(key, blurDrawable);

        return blurDrawable;
    }

    private static String buildCacheKey(long uid) {

        return "cydemex_guest_avatar_blur_bitmap_" + uid;
    }
}
