/*
 * Plays a large-gift banner as an SVGA animation inside the given container, with a transparent
 * click area laid over it. executeOnlineSvga2 creates both views on its first call and reuses them
 * after that. On an IO thread it looks up the resource entity through PreloadResUtils,
 * decompressing it if it is missing, then picks the svga file and text colours by level, config
 * name or text-colour name. It opens and parses that file and, when parsing completes, binds the
 * broadcast text and channel number into the animation and plays it once; the finished and error
 * callbacks hide both views. The inner runnable does a similar lookup and unpacks the chosen file
 * as a zip into a per-resource, per-level directory under bannerDir, recording each output path in
 * unpackedPaths. onDestroy cancels that task and clears the record.
 */
package com.cydemex.mobile.gift.bcplane;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.DimenUtils;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.SvgaParserHelper;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.pref.PreferenceHelper;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.gift.bcplane.bean.Entity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 大礼物平面广播svga播放器
 */
public class BcAnimationView {


    /**
     * Root for unpacked banner resources, evaluated once per process. UnZipCheckY2aResRunnable
     * adds subdirectories named resId + "_level_" + level under it; for example, resId 12 at level
     * 3 gives ".../banner_plane/12_level_3".
     */
    private final static String bannerDir = BasicConfig.getInstance().getRootDir().getAbsolutePath() + File.separator + "banner_plane" + File.separator;


    // 是否横屏
    private boolean landscape;

    /**
     * Parent that receives svgaView and clickView. Both views are added with
     * RelativeLayout.LayoutParams, and onOrientationChanges casts their params back to that type.
     */
    private final ViewGroup container;
    private final Context context;

    /**
     * 平面广播Y2A
     */
    private View y2aView;
    /**
     * svga播放器
     */
    private SVGAImageView svgaView;
    /**
     * 点击区域
     */
    private View clickView;


    /**
     * Output .a2m paths this instance has already unpacked, used to skip repeat unpacking while
     * the file still exists. onDestroy clears it.
     */
    private final Set unpackedPaths = new HashSet();

    /**
     * Pending unpack task. onDestroy removes it from YYTaskExecutor and drops the reference.
     */
    private UnZipCheckY2aResRunnable unzipTask;

    /**
     * Static cache shared by all instances. getDefUrl fills it lazily from the "defUrl"
     * preference.
     */
    private static String defUrl;

    /**
     * Top margin in dp. onOrientationChanges resets it to 0, and it runs as soon as the views are
     * created, so the views are laid out with 0 rather than 47.
     */
    private int topMargin = 47;

    /**
     * Height of the animation view in dp, converted to pixels with dip2pixel when the view is
     * created.
     */
    private final int svgaHeight = 120;

    private final int clickHeight = 50;
    /**
     * Computed from topMargin's initial value at field initialisation (47 + 40 = 87).
     * onOrientationChanges recomputes it as 0 + 40 = 40 before any layout uses it.
     */
    private int clickTopMargin = topMargin + 40;

    /**
     * Only stores the container, its context and the orientation. No view is created until the
     * first executeOnlineSvga2 call.
     */
    public BcAnimationView(ViewGroup container, boolean isLand) {
        this.context = container.getContext();
        this.container = container;
        landscape = isLand;
    }


    /**
     * 检测是否需要释放Zip资源，选择是否进行释放。
     *
     * @param source    zip资源输入流
     * @param outputDir 解压目录
     */
    private void checkAndUnpackZip(final BufferedInputStream source, String outputDir) {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"checkAndUnpackZip", source, outputDir});
        ZipInputStream zipInputStream = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Reads entries one after another from the buffered source. One 1024-byte buffer is
            // reused for every entry.
            zipInputStream = new ZipInputStream(source);
            byte[] buffer = new byte[1024];
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // Entry names come from the archive and may contain ".." segments, so the joined
                // path is checked before anything is created or written.
                File entryFile = new File(outputDir + File.separator + name);
                // Entries that resolve outside outputDir are skipped. closeEntry moves the stream
                // to the next entry without reading this one.
                if (!isInsideDir(entryFile, outputDir)) {
                    Logger.warn("BcAnimationView", "checkAndUnpackZip skip entry: " + name);
                    zipInputStream.closeEntry();
                    continue;
                }
                // Directory entries only create directories. Parent directories of file entries
                // are also created on demand, in case the archive lists a file before its
                // directory.
                if (nextEntry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    File file = entryFile;
                    File parentDir = file.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    // The existing file is opened only so that available() can serve as its
                    // current size in the comparison below.
                    if (file.exists()) {
                        inputStream = new FileInputStream(file);
                    } else {
                        inputStream = null;
                    }
                    // 本地文件大小与压缩条目一致时不再重复写入
                    if (((long) (inputStream == null ? 0 : inputStream.available())) != nextEntry.getSize()) {
                        // Opens the same path as entryFile, replacing any earlier content, and
                        // copies the entry until read returns -1.
                        fileOutputStream = new FileOutputStream(outputDir + File.separator + name);
                        while (true) {
                            int read = zipInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        // Closed as soon as the entry is copied. The field keeps the reference, so
                        // the later close calls repeat a close, which FileOutputStream treats as a
                        // no-op.
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    zipInputStream.closeEntry();
                }
            }
            // Normal exit after the last entry: any stream references that remain are closed and
            // each close error is logged on its own.
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
        } catch (IOException e) {
            Logger.errorFormat("BcAnimationView", "checkAndUnpackZip", e, new Object[0]);
            FileUtil.deleteDirectory(outputDir);
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException ex) {
                    Logger.error("BcAnimationView", ex);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    Logger.error("BcAnimationView", ex);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    Logger.error("BcAnimationView", ex);
                }
            }
        } catch (Throwable t) {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    Logger.error("BcAnimationView", e);
                }
            }
            throw t;
        }
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. The appended
     * separator stops a sibling such as "/a/out2/x" from matching base "/a/out", because it does
     * not start with "/a/out/".
     */
    private static boolean isInsideDir(File file, String dir) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    /**
     * Accepts null, and catches any Throwable from close, so the parse callbacks that call it
     * cannot fail while releasing the svga stream.
     */
    private void closeInputStream(InputStream stream) {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"closeInputStream", stream});
        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable e) {
                Logger.errorFormat("BcAnimationView", "closeInputStream exception:", e, new Object[0]);
            }
        }
    }


    /**
     * Resolution order: the static field, then the "defUrl" preference, then the built-in address.
     * The built-in address is never stored in defUrl, so the preference is read again on each call
     * until it holds a value. Once a value is cached, later preference changes are not seen.
     */
    public static String getDefUrl() {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"getDefUrl"});
        if (TextUtils.isEmpty(defUrl)) {
            String string = PreferenceHelper.getInstance().getString("defUrl");
            if (!TextUtils.isEmpty(string)) {
                defUrl = string;
            }
        }
        if (TextUtils.isEmpty(defUrl)) {
            return "http://res-cdn.example/default_banner.zip";
        }
        return defUrl;
    }

    /**
     * 播放线上svga平面广播
     *
     * @param y2aResID      资源id
     * @param level         广播等级
     * @param builder       广播文案
     * @param channelSid    频道号
     * @param bcMobConfName 广播配置名
     * @param bcTextColor   广播文字颜色配置
     * @param listener      点击回调
     */
    public void executeOnlineSvga2(final int y2aResID, int level, GiftSpannableBuilder builder, final long channelSid, String bcMobConfName, String bcTextColor, View.OnClickListener listener) {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"executeOnlineSvga", new Integer(y2aResID), new Integer(level), builder, new Long(channelSid), bcMobConfName, bcTextColor, listener});
        // Final copies so that the anonymous Consumer and its parse callback can capture the
        // arguments.
        final int id = y2aResID;
        final int level2 = level;
        final GiftSpannableBuilder giftSpannableBuilder = builder;
        final String str = bcMobConfName;
        final String str2 = bcTextColor;

        Logger.info("BcAnimationView", "executeOnlineSvga(). out side request to play plane. level = " + level + ", newPlaneY2aResId = " + y2aResID + " channelSid = " + channelSid + "bcMobConfName" + ":" + bcMobConfName + " bcTextColor" + ":" + bcTextColor);

        // Creates the views on the first call only. Later calls reuse them and only swap the click
        // listener and the animation.
        if (svgaView == null) {
            svgaView = new SVGAImageView(context);
            // Only onFinished acts, hiding both views after the single loop set below. The other
            // callbacks only log.
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                    LogInjectManager.info("Inject_BcAnimationView$1", new Object[]{"onPause"});
                }

                @Override
                public void onFinished() {
                    LogInjectManager.info("Inject_BcAnimationView$1", new Object[]{"onFinished"});
                    setSvgaVisibility(View.GONE);
                }

                @Override
                public void onRepeat() {
                    LogInjectManager.info("Inject_BcAnimationView$1", new Object[]{"onRepeat"});
                }

                @Override
                public void onStep(int i, double v) {
                    LogInjectManager.info("Inject_BcAnimationView$1", new Object[]{"onStep", new Integer(i), new Double(v)});
                }
            });

            // Full width, 120 dp high, horizontally centred. It is added before clickView, so the
            // click area sits above it in drawing order.
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dip2pixel(context, svgaHeight));
            layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            container.addView(svgaView, layoutParam);
            // A plain View with no content, 50 dp high. It exists only to receive clicks over part
            // of the animation.
            clickView = new View(context);
            RelativeLayout.LayoutParams clickParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dip2pixel(context, clickHeight));
            clickParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            container.addView(clickView, clickParam);
            // Runs once the views have layout params, so the top margins are applied: 0 dp for the
            // animation and 40 dp for the click area.
            onOrientationChanges(landscape);
            // Both views stay hidden until parsing completes, so a lookup or parse failure shows
            // nothing.
            svgaView.setVisibility(View.GONE);
            clickView.setVisibility(View.GONE);
        }
        if (clickView != null) {
            // Replaced on every call, so only the most recent caller's listener fires, and a null
            // listener removes it.
            clickView.setOnClickListener(listener);
        }
        // 在io线程中查找资源并解析svga
        Observable.just(y2aResID)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        LogInjectManager.info("Inject_BcAnimationView$2", new Object[]{"accept", integer});
                        playSvga(integer);
                    }

                    public void playSvga(final Integer integer) {
                        LogInjectManager.info("Inject_BcAnimationView$2", new Object[]{"accept", integer});

                        // integer and id carry the same value. Id 0 selects the default package
                        // from getDefUrl; any other id is decompressed by id. The lookup runs
                        // again once decompression returns.
                        Entity entity = PreloadResUtils.getResInfo(integer);
                        if (entity == null) {
                            if (id == 0) {
                                PreloadResUtils.decompressResFromUrl(id, BcAnimationView.getDefUrl());
                            } else {
                                PreloadResUtils.decompressResById(id);
                            }
                            entity = PreloadResUtils.getResInfo(integer);
                        }

                        Logger.info("BcAnimationView", "executeOnlineSvga entity : " + entity);
                        if (entity == null) {
                            return;
                        }
                        // Level 2 or lower uses the silver file, 3 gold and 4 diamond, each with
                        // its own colour set. Any other level leaves the path empty unless
                        // bcMobConfName supplies one. The channel text defaults to opaque white.
                        String executeSvgaFile = "";
                        int roomColor = 0xFFFFFFFF;
                        if (level2 <= 2) {
                            executeSvgaFile = entity.getSilverFullPath();
                            if (entity.hasColorsStruct()) {
                                giftSpannableBuilder.setNameColor(entity.getColorIntsYguangboa1());
                                giftSpannableBuilder.setSendTxtColor(entity.getColorIntsYguangboa2());
                                giftSpannableBuilder.setCountInfoColor(entity.getColorIntsYguangboa3());
                                roomColor = entity.getColorIntsYguangboa4();
                            }
                        } else if (level2 == 3) {
                            executeSvgaFile = entity.getGoldFullPath();
                            if (entity.hasColorsStruct()) {
                                giftSpannableBuilder.setNameColor(entity.getColorIntsYguangbob1());
                                giftSpannableBuilder.setSendTxtColor(entity.getColorIntsYguangbob2());
                                giftSpannableBuilder.setCountInfoColor(entity.getColorIntsYguangbob3());
                                roomColor = entity.getColorIntsYguangbob4();
                            }
                        } else if (level2 == 4) {
                            executeSvgaFile = entity.getDiamondFullPath();
                            if (entity.hasColorsStruct()) {
                                giftSpannableBuilder.setNameColor(entity.getColorIntsYguangboc1());
                                giftSpannableBuilder.setSendTxtColor(entity.getColorIntsYguangboc2());
                                giftSpannableBuilder.setCountInfoColor(entity.getColorIntsYguangboc3());
                                roomColor = entity.getColorIntsYguangboc4();
                            }
                        }
                        // A non-empty config name replaces the path chosen by level, whatever the
                        // level.
                        if (!TextUtils.isEmpty(str)) {
                            executeSvgaFile = entity.getFullPathByBcMobName(str);
                        }
                        // A non-empty text-colour name overrides the level colours, but only when
                        // the entity has a colours struct.
                        if (!TextUtils.isEmpty(str2) && entity.hasColorsStruct()) {
                            giftSpannableBuilder.setNameColor(entity.getNameColorByBcTextColor(str2));
                            giftSpannableBuilder.setSendTxtColor(entity.getSonggeiColorByBcTextColor(str2));
                            giftSpannableBuilder.setCountInfoColor(entity.getGiftNumberColorByBcTextColor(str2));
                            roomColor = entity.getChannelColorByBcTextColor(str2);
                        }
                        if (TextUtils.isEmpty(executeSvgaFile)) {
                            Logger.info("BcAnimationView", "executeOnlineSvga executeSvgaFile is null");
                            return;
                        }
                        // A missing file triggers decompression again, then the same path is
                        // opened below. This succeeds only if decompression restored the file at
                        // that path.
                        if (!(new File(executeSvgaFile)).exists()) {
                            //判断svga文件不存在的情况
                            Logger.info("BcAnimationView", "executeOnlineSvga executeSvgaFile not exists");
                            if (id == 0) {
                                PreloadResUtils.decompressResFromUrl(id, BcAnimationView.getDefUrl());
                            } else {
                                PreloadResUtils.decompressResById(id);
                            }
                        }
                        // If the file cannot be opened, the error is logged and the call ends with
                        // the views still hidden.
                        FileInputStream byteStream = null;
                        try {
                            byteStream = new FileInputStream(executeSvgaFile);
                        } catch (Throwable e) {
                            Logger.errorFormat("BcAnimationView", "executeOnlineSvga", e, new Object[0]);
                        }
                        if (byteStream == null) {
                            return;
                        }
                        // The text is built here, before parsing starts, so builder changes made
                        // after this point do not reach this animation.
                        final SpannableString spannableString = giftSpannableBuilder.build();
                        SVGAParser parser = new SVGAParser(context);
                        // From here on the stream is owned by the parse callbacks, and each one
                        // closes it.
                        final FileInputStream closeStream = byteStream;


                        final int finalRoomColor = roomColor;
                        SvgaParserHelper.Companion.decodeFromInputStream(parser, byteStream, executeSvgaFile, new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                LogInjectManager.info("Inject_BcAnimationView$2$1", new Object[]{"onComplete", videoItem});
                                // The dynamic entity replaces text keys inside the animation. The
                                // main text paint uses bold fill and stroke with a 26 px size and
                                // takes its colours from the spans. The channel paint is 22 px in
                                // the chosen channel colour.
                                if (svgaView != null) {
                                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                                    TextPaint textPaint = new TextPaint();
                                    textPaint.setAntiAlias(true);
                                    textPaint.setFilterBitmap(true);
                                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                                    textPaint.setFakeBoldText(true);
                                    textPaint.setStrokeWidth(1.1f);
                                    textPaint.setTextSize(26);
                                    TextPaint textPaint2 = new TextPaint();
                                    textPaint2.setAntiAlias(true);
                                    textPaint2.setFilterBitmap(true);
                                    textPaint2.setColor(finalRoomColor);
                                    textPaint2.setFakeBoldText(true);
                                    textPaint2.setTextSize(22);
                                    int roomTextColor = finalRoomColor;
                                    textPaint2.setColor(roomTextColor);

                                    // The broadcast text is wrapped and centred to the svga view's
                                    // width at parse completion, or to the container or screen
                                    // width before the view's first layout. "guangbowenzi" and
                                    // "pindaowenzi" are the keys the dynamic texts replace in the
                                    // animation.
                                    int layoutWidth = svgaView.getWidth() > 0 ? svgaView.getWidth() : container.getWidth();
                                    if (layoutWidth <= 0) {
                                        layoutWidth = context.getResources().getDisplayMetrics().widthPixels;
                                    }
                                    // Lays out the whole span with line spacing multiplier 1.0, no
                                    // extra spacing and no font padding.
                                    dynamicEntity.setDynamicText(new StaticLayout
                                            (spannableString, 0, spannableString.length(), textPaint, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false), "guangbowenzi");

                                    // 添加房间号的替换
                                    dynamicEntity.setDynamicText("频道："+channelSid, textPaint2,"pindaowenzi");


                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    // The click area is shown before the animation starts, so the
                                    // two appear together.
                                    if (clickView != null) {
                                        clickView.setVisibility(View.VISIBLE);
                                    }
                                    // Any animation still running is stopped before the drawable
                                    // is swapped. With one loop, onFinished fires after a single
                                    // pass and hides both views.
                                    svgaView.stopAnimation();
                                    svgaView.setImageDrawable(drawable);
                                    svgaView.setLoops(1);
                                    svgaView.startAnimation();
                                    svgaView.setVisibility(View.VISIBLE);
                                }
                                // Runs whether or not svgaView exists, so the stream is released
                                // on every successful parse.
                                closeInputStream(closeStream);
                            }

                            @Override
                            public void onError() {
                                LogInjectManager.info("Inject_BcAnimationView$2$1", new Object[]{"onError"});
                                // On a parse failure both views are hidden and the stream is
                                // closed, mirroring the success path.
                                setSvgaVisibility(View.GONE);
                                closeInputStream(closeStream);
                            }
                        }, true);

                    }
                });
    }


    /**
     * Cancels the pending unpack task and forgets recorded unpacks, so the next unpack runs again.
     * The views and any running animation are left unchanged.
     */
    public void onDestroy() {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"onDestroy"});
        YYTaskExecutor.removeTask(unzipTask);
        unzipTask = null;
        unpackedPaths.clear();
    }

    /**
     * Sets the same margins for both orientations: 0 dp above the animation and 40 dp above the
     * click area. Before the views exist, only the fields change.
     */
    public void onOrientationChanges(boolean isLand) {
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"onOrientationChanges", new Boolean(isLand)});
        landscape = isLand;
        //平面广播距离顶部的距离
        topMargin = 0;
        if (null != svgaView) {
            if (svgaView.getLayoutParams() != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaView.getLayoutParams();
                layoutParams.topMargin = DimenUtils.dip2pixel(this.context, topMargin);
                svgaView.requestLayout();
            }
            // clickView is accessed without a null check because it is always created together
            // with svgaView.
            if (clickView.getLayoutParams() != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) clickView.getLayoutParams();
                clickTopMargin = topMargin + 40;
                layoutParams.topMargin = DimenUtils.dip2pixel(this.context, clickTopMargin);
                clickView.requestLayout();
            }
        }
    }

    /**
     * 移除礼物view
     */
    public void removeView() {
        // Detaches the views from the container. Any Throwable from removal is caught and logged,
        // so callers are not interrupted.
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"removeView"});
        try {
            container.removeView(y2aView);
            container.removeView(svgaView);
            container.removeView(clickView);
        } catch (Throwable e) {
            Logger.error("BcAnimationView", e);
        }
    }

    /**
     * 设置svga礼物view显示&隐藏
     *
     * @param visibility visibility
     */
    public void setSvgaVisibility(int visibility) {
        // The animation and the click area are shown or hidden together, so the click target
        // exists only while the banner is visible. Both are checked for null, so this is callable
        // before the first play.
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"setSvgaVisibility", new Integer(visibility)});
        if (svgaView != null) {
            svgaView.setVisibility(visibility);
        }
        if (clickView != null) {
            clickView.setVisibility(visibility);
        }
    }

    /**
     * 设置y2a礼物view显示&隐藏
     *
     * @param visibility visibility
     */
    public void setY2AVisibility(int visibility) {
        // Only acts when y2aView has been set.
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"setY2AVisibility", new Integer(visibility)});
        if (y2aView != null) {
            y2aView.setVisibility(visibility);
        }
    }

    /**
     * 更新广播文案，目前只打印日志
     *
     * @param spannableString 广播文案
     */
    public void updateBannerSpan(SpannableString spannableString) {
        // The passed text is ignored; only log lines are written.
        LogInjectManager.info("Inject_BcAnimationView", new Object[]{"updateBannerSpan", spannableString});
        Logger.info("BcAnimationView", "updateBannerSpan");
    }


    /**
     * Background job that locates a resource zip, resolves the entity and file for the given
     * level, and unpacks that file into a directory under bannerDir.
     */
    private class UnZipCheckY2aResRunnable implements Runnable {

        private final int resId;
        /**
         * Chooses the silver, gold or diamond file in run, using the same ranges as
         * executeOnlineSvga2.
         */
        private int level = 0;
        private final long channelSid;
        /**
         * The caller's builder. run writes the chosen colours into it, so the caller sees those
         * changes.
         */
        private final GiftSpannableBuilder textBuilder;
        private final String bcMobConfName;
        private final String bcTextColor;

        public UnZipCheckY2aResRunnable(long channelId, int y2aResID, int level,
                                        String bcMobConfName, String bcTextColor, GiftSpannableBuilder textBuilder) {
            this.level = level;
            this.channelSid = channelId;
            this.resId = y2aResID;
            this.textBuilder = textBuilder;
            this.bcMobConfName = bcMobConfName;
            this.bcTextColor = bcTextColor;
        }

        @Override
        public void run() {
            LogInjectManager.info("Inject_BcAnimationView$UnZipCheckY2aResRunnable", new Object[]{"run"});
            // Looks for a downloaded zip by id, then for the default package's zip. If neither
            // exists, run ends before doing anything else.
            File resZipById = PreloadResUtils.getResZipById(resId);
            if (resZipById == null) {
                resZipById = PreloadResUtils.getResZipByUrl(BcAnimationView.getDefUrl());
            }
            if (resZipById == null) {
                return;
            }
            // Same lookup-then-decompress sequence as in executeOnlineSvga2, with id 0 meaning the
            // default package.
            Entity entityTemp = PreloadResUtils.getResInfo(resId);
            if (entityTemp == null) {
                if (resId == 0) {
                    PreloadResUtils.decompressResFromUrl(resId, BcAnimationView.getDefUrl());
                } else {
                    PreloadResUtils.decompressResById(resId);
                }
                entityTemp = PreloadResUtils.getResInfo(resId);
            }

            if (entityTemp == null) {
                Logger.warn("BcAnimationView", "UnZipCheckY2aResRunnable, using resid = " + resId + " but something wrong. break.");
                return;
            }

            Logger.info("BcAnimationView", "UnZipCheckY2aResRunnable, Entity = " + entityTemp);
            String pathTemp = "";
            String fullPathTemp = "";
            // Here each level branch also requires a files struct. Without one, both paths stay
            // empty unless a config name is given.
            if (level <= 2 && entityTemp.hasFilesStruct()) {
                pathTemp = entityTemp.getSilverPath();
                fullPathTemp = entityTemp.getSilverFullPath();
                if (entityTemp.hasColorsStruct()) {
                    textBuilder.setNameColor(entityTemp.getColorIntsYguangboa1());
                    textBuilder.setSendTxtColor(entityTemp.getColorIntsYguangboa2());
                    textBuilder.setCountInfoColor(entityTemp.getColorIntsYguangboa3());
                    int roomColor = entityTemp.getColorIntsYguangboa4();
                }
            } else if (level == 3 && entityTemp.hasFilesStruct()) {
                pathTemp = entityTemp.getGoldPath();
                fullPathTemp = entityTemp.getGoldFullPath();
                if (entityTemp.hasColorsStruct()) {
                    textBuilder.setNameColor(entityTemp.getColorIntsYguangbob1());
                    textBuilder.setSendTxtColor(entityTemp.getColorIntsYguangbob2());
                    textBuilder.setCountInfoColor(entityTemp.getColorIntsYguangbob3());
                    int roomColor = entityTemp.getColorIntsYguangbob4();
                }
            } else if (level == 4 && entityTemp.hasFilesStruct()) {
                pathTemp = entityTemp.getDiamondPath();
                fullPathTemp = entityTemp.getDiamondFullPath();
                if (entityTemp.hasColorsStruct()) {
                    textBuilder.setNameColor(entityTemp.getColorIntsYguangboc1());
                    textBuilder.setSendTxtColor(entityTemp.getColorIntsYguangboc2());
                    textBuilder.setCountInfoColor(entityTemp.getColorIntsYguangboc3());
                    int roomColor = entityTemp.getColorIntsYguangboc4();
                }
            }
            // 按广播配置名覆盖资源路径
            if (!TextUtils.isEmpty(bcMobConfName)) {
                pathTemp = entityTemp.getPathByBcMobName(bcMobConfName);
                fullPathTemp = entityTemp.getFullPathByBcMobName(bcMobConfName);
            }
            // Overrides the builder colours by text-colour name when the entity has a colours
            // struct.
            if (!TextUtils.isEmpty(bcTextColor) && entityTemp.hasColorsStruct()) {
                textBuilder.setNameColor(entityTemp.getNameColorByBcTextColor(bcTextColor));
                textBuilder.setSendTxtColor(entityTemp.getSonggeiColorByBcTextColor(bcTextColor));
                textBuilder.setCountInfoColor(entityTemp.getGiftNumberColorByBcTextColor(bcTextColor));
                Integer color = entityTemp.getChannelColorByBcTextColor(bcTextColor);
            }
            // The output file is the chosen relative path with ".y2a" replaced by ".a2m". For
            // example, "x.y2a" for resId 12 at level 3 gives ".../12_level_3/x.a2m". An empty
            // relative path leaves just the directory and a trailing separator.
            String hasDir = bannerDir + resId + "_level_" + level;
            String dirPathStr = hasDir;
            //a2m
            String outFileStr = dirPathStr + File.separator
                    + pathTemp.replace(".y2a", ".a2m");

            try {
                // A missing source file triggers decompression again before unpacking.
                if (!(new File(fullPathTemp)).exists()) {
                    //判断y2a不存在的情况
                    Logger.info("BcAnimationView", "UnZipCheckY2aResRunnable y2aPath not exist");
                    if (resId == 0) {
                        PreloadResUtils.decompressResFromUrl(resId, BcAnimationView.getDefUrl());
                    } else {
                        PreloadResUtils.decompressResById(resId);
                    }
                }
                // 已解压过且a2m文件仍存在时不再重复解压
                if (!unpackedPaths.contains(outFileStr) ||
                        !(new File(outFileStr)).exists()) {
                    FileInputStream fileInputStream = null;
                    BufferedInputStream bais = null;
                    try {
                        // Clears any previous contents of the per-level directory so files from an
                        // older package do not remain. If the directory cannot be recreated,
                        // unpacking is skipped.
                        File file = new File(hasDir);
                        if (file.exists()) {
                            FileUtil.deleteDir(file);
                        }
                        if (!file.mkdirs()) {
                            Logger.warn("BcAnimationView", "UnZipCheckY2aResRunnable hasDir not mkdirs");
                        } else {
                            // The selected resource file is read as a zip archive and unpacked
                            // into the per-level directory.
                            fileInputStream = new FileInputStream(fullPathTemp);
                            bais = new BufferedInputStream(fileInputStream);
                            checkAndUnpackZip(bais, dirPathStr);
                            // Records the output path so that later runs skip unpacking while that
                            // file exists.
                            unpackedPaths.add(outFileStr);
                        }
                    } catch (Exception e) {
                        Logger.error("BcAnimationView", e);
                    } finally {
                        // The buffered wrapper and the file stream are both closed, whatever
                        // happened, and each close error is logged on its own.
                        if (bais != null) {
                            try {
                                bais.close();
                            } catch (Throwable e) {
                                Logger.errorFormat("BcAnimationView", "UnZipCheckY2aResRunnable", e, new Object[0]);
                            }
                        }
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                            } catch (Throwable e) {
                                Logger.errorFormat("BcAnimationView", "UnZipCheckY2aResRunnable", e, new Object[0]);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any other failure is logged, and execution still reaches the main-thread post
                // below.
                Logger.errorFormat("BcAnimationView", "UnZipCheckY2aResRunnable", e, new Object[0]);
            }

            // Posts a main-thread task that only writes a log entry.
            YYTaskExecutor.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    LogInjectManager.info("Inject_BcAnimationView$UnZipCheckY2aResRunnable$1", new Object[]{"run"});
                }
            });
        }
    }
}
