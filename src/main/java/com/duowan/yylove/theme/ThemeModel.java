/*
 * Applies a downloaded custom theme to the title bar, bell icon, bottom bar background and bottom
 * tabs, and falls back to built-in colors and drawables whenever a theme part is absent or fails
 * to load. initTheme(callback) copies the title bar and tab bar sections of the on-disk config
 * into two fields, then asks ThemeDataModel to query for updates. The anonymous ICallback reloads
 * or clears those fields and tells the UI to repaint. The view setters read only those fields.
 * Theme images are loaded by filename from ThemeDataModel.CACHE_PATH and decoded at RGB_565, and
 * one synchronized map caches them for both the synchronous and the Rx paths.
 */
package com.duowan.yylove.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.theme.data.AppThemeBean;
import com.duowan.yylove.theme.data.ChannelThemeBean;
import com.duowan.yylove.theme.data.MainBottomTabRes;
import com.duowan.cydemex.util.BitmapExtKt;
import com.duowan.cydemex.util.FP;
import com.duowan.lovebase.utils.RxStopWatch;
import com.duowan.cydemex.vl.VLModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.athena.util.RuntimeInfo;

/**
 * The two theme fields below are null when no custom section applies, and every setter checks them
 * first, so a null field means built-in defaults.
 */
public class ThemeModel extends VLModel {

    public static final String TAG = "ThemeModel";

    /**
     * Set by initTheme from the main page section and cleared by resetCustemTheme;
     * getMainBottomRes uses it to choose custom or default tabs.
     */
    private AppThemeBean.MainPageBean.TabBarBean tabBarBean = null;
    /**
     * Replaced on every initTheme with the loaded title bar section, which may itself be null.
     */
    private AppThemeBean.TitleBarBean mTitleBarBean = null;
    /**
     * The download callbacks call this without a null check, so initTheme(callback) must have run
     * with a non-null callback before ThemeDataModel reports back.
     */
    private IAppThemeStyleCallback mStyleCallback;
    /**
     * The three default arrays are parallel: index i of normal, checked and text name describes
     * one tab, and initDefaultMainBottomTab loops over mainHomeTabsNormal.length, so all three
     * must keep equal lengths.
     */
    private int[] mainHomeTabsNormal = {R.drawable.main_home,
                                        R.drawable.main_find_normal,
                                        R.drawable.main_me} ;
    private int[] mainHomeTabsChecked = {R.drawable.main_home_select,
                                         R.drawable.main_find_checked,
                                         R.drawable.main_me_checked};
    private int[] mainHomeTabsTextName = {R.string.main_home,
                                          R.string.main_discover,
                                          R.string.main_me};

    /**
     * Resolves resource ids through the application context; an id of 0 yields a null drawable or
     * an empty string instead of a lookup.
     */
    private IResourceProvider mIResourceProvider = new IResourceProvider() {

        @Override
        public int getColorResource(@ColorRes int resId) {
            return RuntimeInfo.sAppContext.getResources().getColor(resId);
        }

        @Nullable
        @Override
        public Drawable getDrawableResource(@DrawableRes int resId) {
            // Resource id 0 is never valid on Android, so it serves as "no resource", e.g. when a
            // caller passes defaultResId 0 to setRightViewIcon.
            if (resId != 0) {
                return RuntimeInfo.sAppContext.getResources().getDrawable(resId);
            } else {
                return null;
            }
        }

        @Nullable
        @Override
        public String getStringResource(@StringRes int resId) {
            if (resId != 0) {
                return RuntimeInfo.sAppContext.getResources().getString(resId);
            } else {
                return "";
            }
        }

    };

    @Override
    protected void onCreate() {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread("IoThread");
        handlerThread.start();
    }

    /**
     * Stores the callback first, then applies any config already on disk so views can be themed at
     * once, then starts the query whose result arrives through mThemeDataModel's ICallback.
     */
    public void initTheme(IAppThemeStyleCallback callback) {
        mStyleCallback = callback;
        initTheme();

        mThemeDataModel.queryThemeInfo();
    }

    /**
     * Paints white when there is no tab bar theme, the bg name is empty, the drawable is null or
     * loading fails; otherwise the decoded image is set once it is ready.
     */
    public void setMainBottomBackground(View bottomLayout) {
        MLog.debug(TAG, "setMainBottomBackground");
        if (tabBarBean != null) {
            String bg = tabBarBean.getBg();
            MLog.debug(TAG, "bg: %s", bg);
            if (FP.empty(bg)) {
                bottomLayout.setBackgroundColor(mIResourceProvider.getColorResource(R.color.white));
            } else {
                // Decoding runs on the io scheduler and the consumers run on the main thread,
                // because view methods must be called on the UI thread.
                getDrawableSingle(bg).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (drawable != null) {
                            bottomLayout.setBackground(drawable);
                        } else {
                            bottomLayout.setBackgroundColor(mIResourceProvider.getColorResource(R.color.white));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        bottomLayout.setBackgroundColor(mIResourceProvider.getColorResource(R.color.white));
                    }
                });
            }
        } else {
            bottomLayout.setBackgroundColor(mIResourceProvider.getColorResource(R.color.white));
        }

    }

    /**
     * Shows the theme's bell icon; defaultResId is used whenever there is no title bar theme, the
     * icon name is empty, or loading fails, and a defaultResId of 0 clears the image.
     */
    public void setRightViewIcon(final ImageView imageView, @DrawableRes final int defaultResId) {
        MLog.debug(TAG, "getBellIcon");
        if (mTitleBarBean != null) {
            String bellIcon = mTitleBarBean.getBellIcon();
            MLog.debug(TAG, "getBellIcon :%s", bellIcon);
            if (FP.empty(bellIcon)) {
                imageView.setImageDrawable(mIResourceProvider.getDrawableResource(defaultResId));
            } else {
                getDrawableSingle(bellIcon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                        } else {
                            imageView.setImageDrawable(mIResourceProvider.getDrawableResource(defaultResId));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        imageView.setImageDrawable(mIResourceProvider.getDrawableResource(defaultResId));
                    }
                });
            }
        } else {
            MLog.debug(TAG, "getBellIcon mTitleBarBean is null");
            imageView.setImageDrawable(mIResourceProvider.getDrawableResource(defaultResId));
        }
    }

    /**
     * Uses the plain filename as the cache key.
     */
    public void setTitleBackground(View view) {
        setTitleBackground(view, false);
    }

    /**
     * @param title           view
     * @param isMainResolver  use the "_main" cache key for the title background
     */
    public void setTitleBackground(final View title, boolean isMainResolver) {
        if (mTitleBarBean != null) {
            final String bg = mTitleBarBean.getBg();

            if (FP.empty(bg)) {
                MLog.info(TAG, "bg == null");
                title.setBackgroundResource(R.color.white);
            } else {
                // The "_main" tag gives a separate cache key, e.g. bg "title.png" is cached as
                // "title.png_main", so this path decodes and keeps its own drawable object for the
                // same file.
                Single<Drawable> single = isMainResolver ? getDrawableSingle(bg, "_main") : getDrawableSingle(bg);
                single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (drawable != null) {
                            title.setBackground(drawable);
                        } else {
                            MLog.info(TAG, "sTitleBg == null");
                            title.setBackgroundResource(R.color.white);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        title.setBackgroundResource(R.color.white);
                    }
                });
            }
        } else {
            title.setBackgroundResource(R.color.white);
        }
    }

    /**
     * Changes the color only when the theme supplies one, otherwise the view keeps its current
     * color; Color.parseColor throws IllegalArgumentException on a malformed value such as
     * "#12345", and that exception reaches the caller.
     */
    public void setTitleTextColor(TextView textView) {
        if (mTitleBarBean != null) {
            String textColor = mTitleBarBean.getTextColor();
            if (FP.empty(textColor)) {
                return;
            } else {
                textView.setTextColor(Color.parseColor(textColor));
            }
        }
    }

    /**
     * onDownLoadFinish(true) reloads both fields from disk and asks the UI to repaint, while false
     * does nothing; resetCustomTheme clears the fields so the next repaint uses defaults.
     */
    private ThemeDataModel mThemeDataModel = new ThemeDataModel(new ThemeDataModel.ICallback() {
        @Override
        public void onDownLoadFinish(boolean isNeedRefresh) {
            if (isNeedRefresh) {
                MLog.info(TAG, "refreshThemeUI");
                initTheme();
                mStyleCallback.refreshAppThemeUI();
            }
        }

        @Override
        public void resetCustomTheme() {
            resetCustemTheme();
            MLog.info(TAG, "refreshThemeUI 2");
            mStyleCallback.refreshAppThemeUI();
        }
    });

    public interface IAppThemeStyleCallback {
        void refreshAppThemeUI();
    }

    /**
     * With a config file present, the channel section is pushed to ChannelThemeManager and the
     * title and tab sections go to fields; a null app theme leaves mTitleBarBean null. Without a
     * config both fields are cleared.
     */
    private void initTheme() {
        boolean hasCustomTheme = mThemeDataModel.hasConfigFile();
        MLog.info(TAG, "has custom theme:%b", hasCustomTheme);
        if (hasCustomTheme) {
            AppThemeBean appTheme = mThemeDataModel.getAppTheme();
            AppThemeBean.TitleBarBean titleBarBean = null;
            AppThemeBean.MainPageBean mainPageBean = null;
            ChannelThemeBean channelThemeBean = null;
            if (appTheme != null) {
                titleBarBean = appTheme.getTitlebar();
                mainPageBean = appTheme.getMainPage();
                channelThemeBean = appTheme.getChannel();
            }

            if (channelThemeBean != null) {
                // Pushed only when present; resetCustemTheme does not touch ChannelThemeManager.
                ChannelThemeManager.instance().setThemeBean(channelThemeBean);
            }
            if (mainPageBean != null) {
                tabBarBean = mainPageBean.getTabbar();
            }
            mTitleBarBean = titleBarBean;
        } else {
            resetCustemTheme();
        }
    }


    private void resetCustemTheme() {
        tabBarBean = null;
        mTitleBarBean = null;
    }

    /**
     * Builds a new list on every call, with custom tabs when a tab bar theme is loaded and the
     * three built-in tabs otherwise.
     */
    public List<MainBottomTabRes> getMainBottomRes() {
        List<MainBottomTabRes> mainBottomTabResList = new ArrayList<MainBottomTabRes>();
        if (getTabBarBean() != null) {
            initCustomMainBottomTab(mainBottomTabResList);
        } else {
            initDefaultMainBottomTab(mainBottomTabResList);
        }

        return mainBottomTabResList;
    }

    /**
     * Requires tabBarBean to be non-null, and its text colors are dereferenced without a check.
     * Each icons entry becomes one tab in list order, so the tab count follows the config. Icons
     * are decoded synchronously on the calling thread, and a missing file gives a null drawable
     * for that state.
     */
    private void initCustomMainBottomTab(List<MainBottomTabRes> mainBottomTabList) {
        AppThemeBean.MainPageBean.TabBarBean.TextColorsBean textColorsBean = tabBarBean.getTextColors();
        String normalTextColor = textColorsBean.getNormal();
        String selectedTextColor = textColorsBean.getSelected();
        List<AppThemeBean.MainPageBean.TabBarBean.IconsBean> iconsBeanList = tabBarBean.getIcons();
        // An empty icon list falls back to the built-in tabs, and the theme's text colors are then
        // ignored.
        if (FP.empty(iconsBeanList)) {
            initDefaultMainBottomTab(mainBottomTabList);
        } else {
            for (AppThemeBean.MainPageBean.TabBarBean.IconsBean iconsBean : iconsBeanList) {
                String textName   = iconsBean.getName();
                String normalIcon = iconsBean.getNormal();
                String selectedIcon = iconsBean.getSelected();

                MainBottomTabRes mainBottomTabRes = new MainBottomTabRes();
                mainBottomTabRes.setChecked(getDrawable(selectedIcon));
                mainBottomTabRes.setNormal(getDrawable(normalIcon));
                mainBottomTabRes.setName(textName);
                // Both colors are parsed again for every tab, and a malformed color string throws
                // and aborts the whole list.
                mainBottomTabRes.setTextCheckedColor(Color.parseColor(selectedTextColor));
                mainBottomTabRes.setTextNormalColor(Color.parseColor(normalTextColor));

                mainBottomTabList.add(mainBottomTabRes);
            }
        }

    }

    /**
     * Appends one tab per entry of the parallel arrays, each with the fixed checked color
     * color_fa3a4c and normal color color_a7abbf.
     */
    private void initDefaultMainBottomTab(List<MainBottomTabRes> mainBottomTabList) {
        for(int i = 0 ; i < mainHomeTabsNormal.length ; i++) {
            MainBottomTabRes mainBottomTabRes = new MainBottomTabRes();
            mainBottomTabRes.setChecked(mIResourceProvider.getDrawableResource(mainHomeTabsChecked[i]));
            mainBottomTabRes.setNormal(mIResourceProvider.getDrawableResource(mainHomeTabsNormal[i]));
            mainBottomTabRes.setName(mIResourceProvider.getStringResource(mainHomeTabsTextName[i]));
            mainBottomTabRes.setTextCheckedColor(mIResourceProvider.getColorResource(R.color.color_fa3a4c));
            mainBottomTabRes.setTextNormalColor(mIResourceProvider.getColorResource(R.color.color_a7abbf));
            mainBottomTabList.add(mainBottomTabRes);
        }
    }

    /**
     * Shared by the synchronous getDrawable and the Single, which run on different threads, hence
     * the synchronized map. Entries are never removed here, so decoded bitmaps stay for the
     * model's lifetime. A lookup and the later put are separate calls, so two concurrent misses
     * both decode, and the later put replaces the earlier entry.
     */
    private volatile Map<String, Drawable> mDrawablesCache = Collections.synchronizedMap(new HashMap<String, Drawable>());

    @Nullable
    public Drawable getDrawable(String filename) {
        return getDrawable(filename, null);
    }

    @Nullable
    private Drawable getDrawable(String filename, @Nullable String cacheTag) {
        if (filename == null || filename.isEmpty()) return null;
        String cacheKey = getDrawableCacheKey(filename, cacheTag);
        Drawable cacheDrawable = getDrawableCache(cacheKey);
        if (cacheDrawable != null) {
            return cacheDrawable;
        }

        // No separator is inserted, e.g. filename "tab_home.png" is read from CACHE_PATH +
        // "tab_home.png".
        String sdcardFile = ThemeDataModel.CACHE_PATH + filename;
        File f = new File(sdcardFile);
        if (!f.exists()) {
            return null;
        }
        final RxStopWatch stopWatch = RxStopWatch.start();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, e.g. a 100x100 icon takes
        // 20,000 bytes instead of 40,000 with ARGB_8888, and transparent areas decode as opaque.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inTargetDensity left at 0, BitmapFactory does not scale during decoding and only
        // marks the bitmap as 320 dpi. setTargetDensity below then scales at draw time, e.g. a 300
        // px wide image on a 480 dpi screen has an intrinsic width of 450 px.
        newOpts.inDensity = 320;
        MLog.debug(TAG, "getDrawable decode bitmap inDensity:%d, inTargetDensity:%d", newOpts.inDensity, newOpts.inTargetDensity);
        Bitmap bitmap = BitmapFactory.decodeFile(sdcardFile, newOpts);
        stopWatch.stop(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                MLog.debug(TAG, "getDrawable decode bitmap cost:%dms", aLong);
            }
        });
        // decodeFile returns null for an unreadable or non-image file; nothing is cached then, so
        // every later call tries the decode again.
        if (bitmap != null) {
            MLog.info(TAG, "getDrawable decode bitmap w:%d h:%d size:%d filename:%s", bitmap.getWidth(), bitmap.getHeight(), BitmapExtKt.getAllocationByteCount(bitmap), filename);

            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            // Makes the drawable's intrinsic size follow the screen density relative to the 320
            // dpi set on the bitmap.
            drawable.setTargetDensity(getApplication().getResources().getDisplayMetrics());
            saveDrawableCache(cacheKey, drawable);
            return drawable;
        }
        return null;
    }

    /**
     * The tag is appended directly, e.g. "bg.png" with "_main" gives "bg.png_main"; an empty or
     * null tag leaves the filename as the key.
     */
    private String getDrawableCacheKey(String filename, @Nullable String cacheTag/** main resolver */) {
        if (!FP.empty(cacheTag)) {
            return filename + cacheTag;
        }
        return filename;
    }

    @Nullable
    private Drawable getDrawableCache(String cacheKey) {
        return mDrawablesCache.get(cacheKey);
    }

    private void saveDrawableCache(String cacheKey, Drawable drawable) {
        mDrawablesCache.put(cacheKey, drawable);
    }

    @Nullable
    public Single<Drawable> getDrawableSingle(String filename) {
        return getDrawableSingle(filename, null);
    }

    /**
     * Same steps as getDrawable, but failures are signalled as errors: a missing file gives
     * FileNotFoundException and an undecodable file gives IllegalStateException, so subscribers
     * take their fallback in the error consumer.
     */
    private Single<Drawable> getDrawableSingle(final String filename, @Nullable final String cacheTag/** main resolver */) {
        return Single.create(new SingleOnSubscribe<Drawable>() {
            @Override
            public void subscribe(SingleEmitter<Drawable> e) throws Exception {
                if (filename == null || filename.isEmpty()) {
                    // In RxJava 2 a null passed to onSuccess is delivered as a
                    // NullPointerException error, so an empty filename also reaches the
                    // subscriber's error consumer.
                    e.onSuccess(null);
                    return;
                }
                String cacheKey = getDrawableCacheKey(filename, cacheTag);
                Drawable cacheDrawable = getDrawableCache(cacheKey);
                if (cacheDrawable != null) {
                    e.onSuccess(cacheDrawable);
                    return;
                }

                String sdcardFile = ThemeDataModel.CACHE_PATH + filename;
                File f = new File(sdcardFile);
                if (!f.exists()) {
                    e.onError(new FileNotFoundException(sdcardFile));
                    return;
                }
                final RxStopWatch stopWatch = RxStopWatch.start();
                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                newOpts.inDensity = 320;
                MLog.debug(TAG, "getDrawable decode bitmap inDensity:%d, inTargetDensity:%d", newOpts.inDensity, newOpts.inTargetDensity);
                Bitmap bitmap = BitmapFactory.decodeFile(sdcardFile, newOpts);
                stopWatch.stop(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        MLog.debug(TAG, "getDrawable decode bitmap cost:%dms", aLong);
                    }
                });
                if (bitmap != null) {
                    MLog.info(TAG, "getDrawable decode bitmap w:%d h:%d size:%d filename:%s", bitmap.getWidth(), bitmap.getHeight(), BitmapExtKt.getAllocationByteCount(bitmap), filename);

                    BitmapDrawable drawable = new BitmapDrawable(bitmap);
                    drawable.setTargetDensity(getApplication().getResources().getDisplayMetrics());
                    saveDrawableCache(cacheKey, drawable);
                    e.onSuccess(drawable);
                } else {
                    e.onError(new IllegalStateException("Cannot decode " + filename));
                }
            }
        });
    }

    private AppThemeBean.MainPageBean.TabBarBean getTabBarBean() {
        return tabBarBean;
    }

    /**
     * Lookups for the built-in defaults, implemented here only by mIResourceProvider.
     */
    private interface IResourceProvider {

        public int getColorResource(@ColorRes int resId);

        public @Nullable
        Drawable getDrawableResource(@DrawableRes int resId);

        public @Nullable
        String getStringResource(@StringRes int resId);

    }

}
