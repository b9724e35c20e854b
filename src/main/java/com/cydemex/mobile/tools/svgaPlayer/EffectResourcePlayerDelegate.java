/*
 * Queues SVGA and MP4 effects and plays them inside a private FrameLayout, which
 * SvgaPlayerResizeLayoutManager sizes within the parent. Each add method wraps a resource, its
 * dynamic images and texts, a scale type and a size type into task data for the
 * CydeMexTaskQueueProcessor. When the queue starts a task through onCurrentTaskStart, the work
 * moves to an IO thread, where SVGA files are parsed. It then returns to the UI thread through
 * frameLayout.post to build, show and start the view. A task ends through SVGA onFinished, MP4
 * completion, a parse error or stopSvgaPlayer, each of which hides the view and calls the queue's
 * finish callback; destroyCount lets destroyEffect cancel SVGA parses still in progress.
 */
package com.cydemex.mobile.tools.svgaPlayer;

import services.ServiceLocator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.lovebase.utils.taskQueue.QueueListener;
import com.duowan.lovebase.utils.taskQueue.CydeMexTaskQueueProcessor;
import com.duowan.lovebase.utils.taskQueue.CydeMexPriority;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAPlayer;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.mobile.plugin.fennero.gift.GiftConfigResult;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.tools.mp4Gift.widget.CydeMexMp4PlayerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 特效资源播放代理类（封装SVGA和MP4播放）
 */
public class EffectResourcePlayerDelegate implements SVGACallback, QueueListener {
    private static final String TAG = "EffectResourcePlayerDelegate";

    private Context context;
    private FrameLayout frameLayout;
    /**
     * Resizes the effect layer before each play, using the layer size type carried by the task.
     */
    private SvgaPlayerResizeLayoutManager effectLayout;
    private EffectViewCallback callback;
    /**
     * Last SVGA player shown. It is set on the UI thread once a parse completes and is read by
     * onFinished, stopSvgaPlayer and getCurrentPlayerResId. MP4 views are not stored here;
     * destroyEffect finds them as the frame's single child.
     */
    private SVGAPlayer currentPlayer;
    /**
     * Built with this delegate as its QueueListener, so it calls back into onCurrentTaskStart; the
     * play paths report completion through getTaskFinishCallback().doFinish().
     */
    private CydeMexTaskQueueProcessor taskQueue = new CydeMexTaskQueueProcessor(this);
    /**
     * Holds the lifecycle subscription made in subscribeLifecycle.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Increased by each destroyEffect and read on both the parse thread and the UI thread, hence
     * volatile. A parse compares its starting value with the current one before showing anything,
     * so a destroy in between discards the result.
     */
    private volatile int destroyCount;

    /**
     * Leaves width and height at 0, so the size type is 0 when screenFullWidth is true and 3
     * otherwise.
     */
    public EffectResourcePlayerDelegate(LifecycleProvider<FragmentEvent> lifecycleProvider, ViewGroup parent,
        Context context, boolean repeatLoop, boolean screenFullWidth) {
        this(lifecycleProvider, parent, context, repeatLoop, screenFullWidth, 0, 0);
    }

    /**
     * Passes -1 so the size type is worked out from screenFullWidth, width and height.
     */
    public EffectResourcePlayerDelegate(LifecycleProvider<FragmentEvent> lifecycleProvider, ViewGroup parent,
        Context context, boolean repeatLoop, boolean screenFullWidth, int width, int height) {
        this(lifecycleProvider, parent, context, repeatLoop, screenFullWidth, width, height, -1);
    }

    /**
     * Builds the hidden effect frame, hands it with the parent to SvgaPlayerResizeLayoutManager,
     * and subscribes to the fragment lifecycle. Any defaultPlayerSizeType other than -1 is used as
     * given. Otherwise screenFullWidth false with width 300 and height 200 gives 1, while width 0
     * with height 200 gives 3.
     */
    public EffectResourcePlayerDelegate(LifecycleProvider<FragmentEvent> lifecycleProvider, ViewGroup parent,
        Context context, boolean repeatLoop, boolean screenFullWidth, int width, int height, int defaultPlayerSizeType) {
        this.context = context;

        frameLayout = new FrameLayout(this.context);

        // size type: 0 = screen, 1 = fixed width/height, 3 = follow image
        int layerSize = defaultPlayerSizeType != -1 ? defaultPlayerSizeType
            : (screenFullWidth ? 0
            : (width > 0 && height > 0 ? 1
            : 3));
        effectLayout =
            new SvgaPlayerResizeLayoutManager(parent, frameLayout, context, layerSize, width, height, repeatLoop);

        Logger.debug(TAG, "init called  mFrameLayout gone, width:" + width + ", height:" + height);
        // The frame stays hidden until showEffectViewWithParams makes it visible for a task.
        frameLayout.setVisibility(View.GONE);

        subscribeLifecycle(lifecycleProvider);
    }

    /**
     * Lifecycle events and errors are only logged; the returned Disposable is kept in disposables.
     */
    private void subscribeLifecycle(LifecycleProvider<FragmentEvent> lifecycleProvider) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"subLiftCycle", lifecycleProvider});

        Disposable disposable = lifecycleProvider.lifecycle().subscribe(new Consumer<FragmentEvent>() {
            public void accept(FragmentEvent event) {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$1", new Object[]{"accept", event});
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable error) {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$2", new Object[]{"accept", error});

                Logger.error(TAG, "error", error);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Bumps destroyCount so pending SVGA parses are dropped, hides the frame and calls onDestroy
     * on the task queue. It then stops and removes the single child view if that child is an
     * SVGAPlayer or a CydeMexMp4PlayerView. No finish callback fires here, and currentPlayer keeps
     * its reference.
     */
    public void destroyEffect() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onDestroyEffect"});

        Logger.debug(TAG, "onDestroyEffect called mFrameLayout gone");
        destroyCount++;
        frameLayout.setVisibility(View.GONE);
        taskQueue.onDestroy();

        // getCurrentPlayView returns null unless the frame has exactly one child, and in that case
        // nothing more is done.
        View currentView = getCurrentPlayView();
        if (currentView == null) {
            return;
        }

        if (currentView instanceof SVGAPlayer) {
            SVGAPlayer player = (SVGAPlayer) currentView;
            player.stopAnimation();
            player.clearAnimation();
        } else if (currentView instanceof CydeMexMp4PlayerView) {
            CydeMexMp4PlayerView playerView = (CydeMexMp4PlayerView) currentView;
            playerView.onDestroy();
        } else {
            // A child of any other type is left attached.
            return;
        }
        frameLayout.removeView(currentView);
    }

    public EffectViewCallback getCallback() {
        return callback;
    }

    public void setCallback(EffectViewCallback callback) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"setCallback", callback});

        this.callback = callback;
    }

    public boolean hasNext() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"haveNext"});

        return taskQueue.hasNext();
    }

    /**
     * Stops and removes currentPlayer if one is set, then hides the frame. It reports the current
     * task done to the queue whether or not currentPlayer is set.
     */
    public void stopSvgaPlayer() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"stopSvgaPlayer"});

        Logger.debugFormat(TAG, "stopSvgaPlayer called has next:%b", hasNext());
        if (currentPlayer != null) {
            currentPlayer.stopAnimation();
            currentPlayer.clearAnimation();
            frameLayout.removeView(currentPlayer);
        }

        Logger.debug(TAG, "stopSvgaPlayer called mFrameLayout gone");
        frameLayout.setVisibility(View.GONE);
        taskQueue.getTaskFinishCallback().doFinish();
    }

    /**
     * Plays a packaged SVGA by resource id with an empty url. The Bitmap icons are wrapped as
     * BitmapDrawables because playSvgaResource casts every icon to BitmapDrawable.
     */
    public void addSvgaResource(int resId, Map<String, Bitmap> icons, List<SvgaDynamicTextData> dynamicTxts,
        ImageView.ScaleType scaleType, int sizeType) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"addSvga", resId, icons, dynamicTxts, scaleType, sizeType});

        Logger.debugFormat(TAG, "addSvag resId:%d", resId);
        addToQueue(new SvgaResource("", resId), convertToBitmapDrawables(icons), dynamicTxts, scaleType, sizeType);
    }

    /**
     * Text values arrive as key-to-value pairs and become SvgaDynamicTextData with no size or
     * color, so the paint defaults apply; no scale type is set. Each icon Drawable must be a
     * BitmapDrawable, since playSvgaResource casts it.
     */
    public void addSvgaResourceWithText(int resId, Map<String, Drawable> icons, Map<String, String> dynamicTxts,
        int sizeType) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"addSvga", resId, icons, dynamicTxts, sizeType});

        Logger.debugFormat(TAG, "addSvga resId:%d", resId);
        addToQueue(new SvgaResource("", resId), icons, convertToTextData(dynamicTxts), null, sizeType);
    }

    /**
     * Url variant with resource id 0 and no scale type, so the player keeps its default scaling.
     */
    public void addSvgaUrl(String svgaUrl, Map<String, Drawable> icons, List<SvgaDynamicTextData> dynamicTxts,
        int sizeType) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"addSvga", svgaUrl, icons, dynamicTxts, sizeType});

        Logger.debugFormat(TAG, "addSvga svgaUrl:%s", svgaUrl);
        addToQueue(new SvgaResource(svgaUrl, 0), icons, dynamicTxts, null, sizeType);
    }

    /**
     * Same as addSvgaUrl, but playSvgaResource applies scaleType to the player when it is not
     * null.
     */
    public void addSvgaUrlWithScale(String svgaUrl, Map<String, Drawable> icons, List<SvgaDynamicTextData> dynamicTxts,
        int sizeType, ImageView.ScaleType scaleType) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"addSvga", svgaUrl, icons, dynamicTxts, sizeType, scaleType});

        Logger.debugFormat(TAG, "addSvga svgaUrl:%s", svgaUrl);
        addToQueue(new SvgaResource(svgaUrl, 0), icons, dynamicTxts, scaleType, sizeType);
    }

    /**
     * All four add methods end here. All inputs are wrapped in one SvgaTaskData and queued at
     * DEFAULT priority.
     */
    private void addToQueue(SvgaResource resource, Map<String, Drawable> icons, List<SvgaDynamicTextData> dynamicTxts,
        ImageView.ScaleType scaleType, int sizeType) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"add2Queue", resource, icons, dynamicTxts, scaleType, sizeType});

        Logger.debug(TAG, "add2Queue called");
        SvgaTaskData taskData = new SvgaTaskData(resource, icons, dynamicTxts, scaleType, sizeType);
        taskQueue.add2Queue(new CydeMexTaskQueueData(taskData), CydeMexPriority.DEFAULT);
    }

    public SVGAPlayer getCurrentPlayer() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"getCurrentPlayer"});

        return currentPlayer;
    }

    /**
     * Reads the url tag saved on currentPlayer; returns null when no player has been shown or no
     * tag was saved.
     */
    public String getCurrentPlayerResId() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"getCurrentPlayerPlayResId"});

        return getPlayerPlayResId(currentPlayer);
    }

    /**
     * Stores the string as a view tag under tag_gift_effect_res_id, where getPlayerPlayResId reads
     * it back.
     */
    public static void savePlayerPlayResId(SVGAPlayer player, String resId) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"savePlayerPlayResId", player, resId});

        player.setTag(R.id.tag_gift_effect_res_id, resId);
    }

    /**
     * Returns null for a null player or when no tag was stored.
     */
    public static String getPlayerPlayResId(SVGAPlayer player) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"getPlayerPlayResId", player});

        if (player == null) {
            return null;
        }

        return (String) player.getTag(R.id.tag_gift_effect_res_id);
    }

    /**
     * SVGACallback end of animation, also reached from the parse error path. It hides
     * currentPlayer, fires onEffectPlayFinish and reports the task done to the queue.
     */
    public void onFinished() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onFinished"});

        Logger.debug(TAG, "onFinished");
        hideEffectView(currentPlayer);
        taskQueue.getTaskFinishCallback().doFinish();
    }

    /**
     * Does nothing for a null view, so onEffectPlayFinish fires only for a real view; the caller
     * still reports the task done.
     */
    private void hideEffectView(View effectView) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onEffectViewHide", effectView});

        Logger.debug(TAG, "onEffectViewHide called  mFrameLayout gone");
        if (effectView != null) {
            frameLayout.setVisibility(View.GONE);
            frameLayout.removeView(effectView);
            if (callback != null) {
                callback.onEffectPlayFinish(effectView);
            }
        }
    }

    private void showEffectView(View effectView) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onEffectViewShow", effectView});

        // add as full screen
        showEffectViewWithParams(effectView, null);
	}

    /**
     * Clears the frame before adding, so the frame holds at most one effect view, which
     * getCurrentPlayView relies on. onEffectPlayStart fires only after the view is attached.
     */
    private void showEffectViewWithParams(View effectView, FrameLayout.LayoutParams layoutParams) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"onEffectViewShow", effectView, layoutParams});

        Logger.debug(TAG, "onEffectViewShow called mFrameLayout visible");
        if (effectView != null) {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.removeAllViews();
            if (layoutParams != null) {
                frameLayout.addView(effectView, layoutParams);
            } else {
                frameLayout.addView(effectView);
            }
            if (callback != null) {
                callback.onEffectPlayStart(effectView);
            }
        }
	}

    @Override
    public void onCurrentTaskStart(Object task) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onCurrentTaskStart", task});

        // The queue is only ever given CydeMexTaskQueueData, from addToQueue.
        startCurrentTask((CydeMexTaskQueueData) task);
    }

    /**
     * 开始当前任务（svga或mp4）的播放
     */
    public void startCurrentTask(final CydeMexTaskQueueData taskData) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onCurrentTaskStart", taskData});

        Logger.debug(TAG, "mp4key onCurrentTaskStart called");
        // Dispatches on the task payload on an IO thread through YYTaskExecutor. SvgaTaskData goes
        // to playSvgaResource and Mp4Task to playMp4Resource; any other payload is ignored. View
        // work later returns to the UI thread through frameLayout.post.
        YYTaskExecutor.execute(new Runnable() {
            public void run() {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$4", new Object[]{"run"});

                final EffectResource data = taskData.getData();
                if (data instanceof SvgaTaskData) {
                    playSvgaResource(((SvgaTaskData) data).getResource(), ((SvgaTaskData) data));
                } else if (data instanceof Mp4Task) {
                    playMp4Resource(((Mp4Task) data).getResource(), (Mp4Task) data);
                }
            }
        }, YYTaskExecutor.TaskType.IO);
    }

    /**
     * Only logs; hiding and cleanup happen where doFinish is called.
     */
    @Override
    public void onCurrentTaskFinish() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onCurrentTaskFinish"});
        Logger.debug(TAG, "onCurrentTaskFinish");
    }

    @Override
    public void onCurrentTaskReady() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onCurrentTaskReady"});
    }

    /**
     * Runs on the IO thread. It parses the resource through a loader chosen by SvgaParserFactory
     * and builds the player and dynamic entity. It then posts to the frame to attach and start the
     * player.
     */
    private void playSvgaResource(final SvgaResource svgaResource, final SvgaTaskData svgaTaskData) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"onSvgaResourcePlay", svgaResource, svgaTaskData});

        Logger.debug(TAG, "onSvgaResourcePlay called");
        // Snapshot of destroyCount. For example, if it is taken as 2 and destroyEffect runs before
        // the post executes, the count becomes 3 and the posted Runnable returns without showing
        // anything.
        final int startDestroyCount = destroyCount;

        SvgaLoader parser = SvgaParserFactory.Companion.createParser(svgaResource, SVGAParser.Companion.shareParser());
        parser.parse(svgaResource, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$6", new Object[]{"onError"});

                Logger.error(TAG, "svga parse error");
                // A failed parse ends the task through the same path as a finished animation.
                onFinished();
            }

            @Override
            public void onComplete(final SVGAVideoEntity entity) {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$6", new Object[]{"onComplete", entity});

                Logger.debug(TAG, "svga parse complete url");
                final SVGAPlayer player = new SVGAPlayer(context);
                // The url is saved as the player's tag only when it is not null, for
                // getCurrentPlayerResId.
                String resId = svgaResource.getSvgaUrl();
                if (resId != null) {
                    savePlayerPlayResId(player, resId);
                }
                // One loop, so onFinished fires after a single run; clearsAfterStop blanks the
                // view once it stops.
                player.setLoops(1);
                player.setClearsAfterStop(true);

                final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                player.setVideoItem(entity);
                final Map<String, Drawable> icons = svgaTaskData.getDynamicDrawables();
                // Each non-null key binds its image into the SVGA slot of that name. Each value
                // must be a BitmapDrawable or the cast throws.
                if (icons != null) {
                    Iterator iter = icons.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        if (key != null) {
                            dynamicEntity.setDynamicImage(((BitmapDrawable) icons.get(key)).getBitmap(), key);
                        }
                    }
                }

                List<SvgaDynamicTextData> dynamicTxts = svgaTaskData.getDynamicStrs();
                if (!FpUtils.isEmpty(dynamicTxts)) {
                    Iterator iter = dynamicTxts.iterator();
                    while (iter.hasNext()) {
                        SvgaDynamicTextData textInfo = (SvgaDynamicTextData) iter.next();

                        // A fresh anti-aliased paint for each text. Size is applied only when set
                        // and positive, and color only when non-empty, so entries from
                        // convertToTextData keep the paint defaults.
                        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

                        if (textInfo.getSize() != null && textInfo.getSize() > 0) {
                            textPaint.setTextSize(textInfo.getSize());
                        }

                        if (!FpUtils.isEmpty(textInfo.getColor())) {
                            textPaint.setColor(ColorUtils.safelyParseColor(textInfo.getColor()));
                        }
                        String key = textInfo.getKey();
                        dynamicEntity.setDynamicText(textInfo.getValue(), textPaint, key);
                    }
                }

                // View work must run on the main thread. The destroy check here drops the result
                // when destroyEffect ran after parsing began.
                frameLayout.post(new Runnable() {
                    public void run() {
                        LogInjectManager.info("Inject_EffectResourcePlayerDelegate$6$1", new Object[]{"run"});
                        if (startDestroyCount != destroyCount) {
                            return;
                        }

                        SVGADrawable drawable = new SVGADrawable(entity, dynamicEntity);
                        player.setImageDrawable(drawable);
                        player.setCallback(EffectResourcePlayerDelegate.this);
                        ImageView.ScaleType scaleType = svgaTaskData.getScaleType();
                        if (scaleType != null) {
                            player.setScaleType(scaleType);
                        }

                        // The layer is resized for this task's size type before the player is
                        // shown and started.
                        effectLayout.resizeLayer(svgaTaskData.getLayerSizeType());
                        // currentPlayer is set before showEffectView so that onFinished and
                        // stopSvgaPlayer act on this player.
                        currentPlayer = player;
                        showEffectView(currentPlayer);
                        currentPlayer.startAnimation();
                    }
                });
            }
        });
    }

    /**
     * Runs the whole MP4 setup on the UI thread through frameLayout.post.
     */
    private void playMp4Resource(final Mp4Resource mp4Resource, final Mp4Task data) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"onMp4ResourcePlay", mp4Resource, data});

        Logger.debug(TAG, "mp4key onMp4ResourcePlay called");

        frameLayout.post(new Runnable() {
            public void run() {
                LogInjectManager.info("Inject_EffectResourcePlayerDelegate$5", new Object[]{"run"});

                final CydeMexMp4PlayerView view = new CydeMexMp4PlayerView(context);
                // On completion the listener hides the view, fires onEffectPlayFinish and reports
                // the task done; this is the MP4 counterpart of onFinished.
                view.setOnPlayerListener(new CydeMexMp4PlayerView.PlayCompleteListener() {
                    public void onPlayComplete() {
                        LogInjectManager.info("Inject_EffectResourcePlayerDelegate$5$1", new Object[]{"onPlayComplete"});

                        hideEffectView(view);
                        taskQueue.getTaskFinishCallback().doFinish();
                    }
                });

                effectLayout.resizeLayer(data.getLayerSizeType());
                showEffectView(view);

                // When keys are configured, entries are split into image and text maps by isImage.
                // TreeMap keeps keys sorted, and a repeated key keeps its last value. For example,
                // image a, text b, then image a again gives imgs holding the second a and texts
                // holding b.
                if (!FpUtils.isEmpty(mp4Resource.getMp4Keys())) {
                    Map<String, String> imgs = new TreeMap<>();
                    Map<String, String> texts = new TreeMap<>();
                    for (GiftConfigResult ele : mp4Resource.getMp4Keys()) {
                        if (ele.isImage()) {
                            imgs.put(ele.getMp4Key(), ele.getValue());
                        } else {
                            texts.put(ele.getMp4Key(), ele.getValue());
                        }
                    }

                    // The default avatar url stays the empty string when no AvatarConfig service
                    // is registered.
                    String defaultIcon = "";
                    if (ServiceLocator.getService(AvatarConfigHolder.AvatarConfig.class) != null) {
                        defaultIcon = ServiceLocator.getService(
                            AvatarConfigHolder.AvatarConfig.class).getUserDefaultAvatarUrl();
                    }
                    view.onStartWithImages(mp4Resource.getMp4FilePath(), imgs, texts, defaultIcon);
                } else {
                    // With no keys, the file plays without substitutions.
                    view.onStart(mp4Resource.getMp4FilePath());
                }
            }
        });
    }

    /**
     * This and the SVGACallback hooks below only log.
     */
    public void onPause() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onPause"});

        Logger.debug(TAG, "onPause");
    }

    public void onRepeat() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onRepeat"});

        Logger.debug(TAG, "onRepeat");
    }

    public void onStep(int i, double percentage) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"onStep", i, percentage});
    }

    /**
     * Wraps each Bitmap in a BitmapDrawable under the same key. An empty input gives an empty map,
     * never null.
     */
    private Map<String, Drawable> convertToBitmapDrawables(Map<String, Bitmap> iconMap) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate",
            new Object[]{"convert2BitmapDrawableFormat", iconMap});

        Map<String, Drawable> drawableMap = new HashMap<>();
        if (!FpUtils.isEmpty(iconMap)) {
            Iterator i = iconMap.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, Bitmap> pair = (Map.Entry<String, Bitmap>) i.next();
                String key = pair.getKey();
                Bitmap icon = pair.getValue();
                BitmapDrawable bd = new BitmapDrawable(icon);
                drawableMap.put(key, bd);
            }
        }
        return drawableMap;
    }

    /**
     * Each key and value becomes one SvgaDynamicTextData with null size and color. An empty input
     * gives an empty list.
     */
    private List<SvgaDynamicTextData> convertToTextData(Map<String, String> texts) {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"convert2TextDataFormat", texts});

        List<SvgaDynamicTextData> textDatas = new ArrayList<>();
        if (!FpUtils.isEmpty(texts)) {
            Iterator i = texts.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) i.next();
                String key = pair.getKey();
                String icon = pair.getValue();
                textDatas.add(new SvgaDynamicTextData(key, icon, null, null));
            }
        }
        return textDatas;
    }

    /**
     * Returns the frame's child only when there is exactly one, which is what
     * showEffectViewWithParams leaves; zero or several children give null.
     */
    private View getCurrentPlayView() {
        LogInjectManager.info("Inject_EffectResourcePlayerDelegate", new Object[]{"getCurrentPlayView"});

        if (frameLayout == null) {
            return null;
        }

        if (frameLayout.getChildCount() == 1) {
            return frameLayout.getChildAt(0);
        }
        return null;
    }

    /**
     * Listener for effect views. Start fires after the view is attached and the frame is visible;
     * finish fires after the view is removed and the frame is hidden.
     */
    public interface EffectViewCallback {
        void onEffectPlayStart(View effectView);

        void onEffectPlayFinish(View effectView);

        void onEffectViewClick(View effectView);
	}
}
