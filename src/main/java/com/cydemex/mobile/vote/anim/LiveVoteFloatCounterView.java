/*
 * Plays short SVGA tap animations stacked inside this FrameLayout. Each tap builds an ItemView
 * holding an icon layer and an optional number layer, starts both from asset files, vibrates
 * briefly, and removes the item once its animations report finished. The three onTapFloat
 * overloads all lead to tapFloat: the no-argument form picks a random icon, the index form shows
 * no number, and the full form clamps the index into the resource list. Layout params are built
 * lazily and shared by every item, and onStopFloat cancels vibration and clears all items at once.
 */
package com.cydemex.mobile.vote.anim;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.DimensionUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.mobile.util.log.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class LiveVoteFloatCounterView extends FrameLayout implements FloatController, FloatTapListener, StringResourceSettable {
    /**
     * Decodes both icon and number assets; created once in init and used by every ItemView.
     */
    private SVGAParser svgaParser;
    /**
     * Font for the number text; it becomes DEFAULT_BOLD when the asset font cannot be loaded.
     */
    private Typeface typeface;
    /**
     * Icon asset names picked by onTapFloat; starts as the shared default list and is replaced
     * wholesale by setResources.
     */
    private List resources;

    /**
     * Built on first use and then reused by every item, so changing one of these instances changes
     * the layout of all items.
     */
    private RelativeLayout.LayoutParams iconLayoutParams;
    private RelativeLayout.LayoutParams numLayoutParams;
    private Random random;
    /**
     * May be null if the service lookup returns nothing; every use checks for null first.
     */
    private Vibrator vibrator;

    public LiveVoteFloatCounterView(Context context) {
        this(context, null);
    }

    public LiveVoteFloatCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns an 80dp square centred in its RelativeLayout parent (rule 13 is CENTER_IN_PARENT, -1
     * is TRUE); the same instance is given to every item's icon view.
     */
    private ViewGroup.LayoutParams createIconChildLayoutParams() {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"createIconChildDefaultLayoutParams"});
        if (this.iconLayoutParams == null) {
            int w = DimensionUtil.dpToPx(80.0f);
            android.widget.RelativeLayout.LayoutParams l = new android.widget.RelativeLayout.LayoutParams(w, w);
            l.addRule(13, -1);
            this.iconLayoutParams = l;
        }
        return this.iconLayoutParams;
    }

    /**
     * Same 80dp square, horizontally centred (rule 14) and lifted by a 145dp bottom margin. Its
     * width also sets the wrap width of the number text in startNumAnimation, so this must have
     * run through ItemView.create before any number is drawn.
     */
    private ViewGroup.LayoutParams createNumChildLayoutParams() {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"createNumChildDefaultLayoutParams"});
        if (this.numLayoutParams == null) {
            int w = DimensionUtil.dpToPx(80.0f);
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(w, w);
            l.setMargins(0, 0, 0, DimensionUtil.dpToPx(145.0f));
            l.addRule(14, -1);
            this.numLayoutParams = l;
        }
        return this.numLayoutParams;
    }

    private void init(Context context) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"init", context});
        random = new Random();
        this.resources = ResourcesHolder.getResources();
        this.vibrator = (Vibrator) context.getSystemService("vibrator");
        this.svgaParser = new SVGAParser(context);
        // A missing or unreadable font asset is logged and replaced by DEFAULT_BOLD rather than
        // failing construction.
        try {
            this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/YYNumber-Bold.otf");
        } catch (Exception e) {
            Logger.error("LoveLiveVoteFloatCounterView", e);
            this.typeface = Typeface.DEFAULT_BOLD;
        }
    }

    private void stopAnimation() {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"stopAnimation"});
        Logger.info("LoveLiveVoteFloatCounterView", "stopAnimation");
        if (this.vibrator != null) {
            this.vibrator.cancel();
        }
        // Removing every child detaches items still animating, so their later end callbacks find
        // the view unattached and skip removeView.
        removeAllViews();
    }

    /**
     * Builds one item, wires its end callback, starts its animations and adds it above earlier
     * items. A positive num gives the item a number layer; zero or less shows the icon alone.
     */
    private void tapFloat(String iconName, String numName, int num) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"tapFloat", iconName, numName, Integer.valueOf(num)});
        ItemView item = new ItemView();
        final ViewGroup view = item.create(num > 0);
        // The listener is set before playAnimation so it is in place whenever a layer reports
        // finished.
        item.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                LogInjectManager.info("Inject_LiveVoteFloatCounterView$1", new Object[]{"onAnimationEnd"});
                // The attachment checks skip removal when stopAnimation has already cleared the
                // item or this view has left the window.
                if (view != null && view.isAttachedToWindow() && LiveVoteFloatCounterView.this.isAttachedToWindow() && item.isAnimationEnd()) {
                    Logger.debug("LoveLiveVoteFloatCounterView", "tapFloat - onAnimationEnd");
                    LiveVoteFloatCounterView.this.removeView(view);
                }
            }
        });
        item.playAnimation(iconName, numName, num);
        addView(view);
    }

    @Override
    public void onStopFloat() {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"onStopFloat"});
        stopAnimation();
    }

    // num is the count drawn on the number layer (none when zero); index picks the icon resource
    @Override
    public void onTapFloat(int num, int index, ViewGroup.LayoutParams params) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"onTapFloat", Integer.valueOf(num), Integer.valueOf(index), params});
        if (this.resources != null && !this.resources.isEmpty()) {
            // The index is capped at the last entry: with the six defaults, index 9 becomes min(9,
            // 5) = 5, which is svga/vote_hot.svga. A null or empty list makes the tap do nothing.
            tapFloat((String) this.resources.get(Math.min(index, this.resources.size() - 1)), "svga/vote_num.svga", num);
        }
    }

    @Override
    public void onTapFloat(int index, ViewGroup.LayoutParams params) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"onTapFloat", Integer.valueOf(index), params});
        // Passing 0 as num means no number layer is shown or decoded.
        onTapFloat(0, index, params);
    }

    @Override
    public void onTapFloat(ViewGroup.LayoutParams params) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"onTapFloat", params});
        if (this.resources != null && !this.resources.isEmpty()) {
            // nextInt(size) yields 0 to size - 1, so with six resources any of the six icons can
            // be picked, always without a number.
            onTapFloat(this.random.nextInt(this.resources.size()), params);
        }
    }

    @Override
    public void setResources(String... resources) {
        LogInjectManager.info("Inject_LiveVoteFloatCounterView", new Object[]{"setResources", resources});
        // Arrays.asList gives a fixed-size list backed by the given array; calling with no names
        // leaves an empty list, after which taps do nothing.
        this.resources = Arrays.asList(resources);
    }

    /**
     * Lazily builds the default icon list once and returns that same list to every view.
     */
    private static class ResourcesHolder {
        private static List resources;

        static List getResources() {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ResourcesHolder", new Object[]{"get"});
            if (resources == null) {
                resources = Arrays.asList(new String[]{"svga/vote_666.svga", "svga/vote_clever.svga", "svga/vote_cry.svga", "svga/vote_good.svga", "svga/vote_heart.svga", "svga/vote_hot.svga"});
            }
            return resources;
        }
    }

    private interface AnimationEndListener {
        void onAnimationEnd();
    }

    /**
     * One tap's visual: a RelativeLayout holding an icon SVGAImageView and a number SVGAImageView,
     * plus flags recording which layers have finished. create must run before playAnimation, since
     * playAnimation drives the views that create makes.
     */
    private class ItemView {
        private boolean hasNum;
        private boolean iconFinished;
        private AnimationEndListener listener;
        private boolean numFinished;
        private SVGAImageView iconView;
        private SVGAImageView numView;
        private ViewGroup view;

        private void startIconAnimation(final SVGAImageView container, String svgaName) {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"startIconChildAnimation", container, svgaName});
            // Nothing is decoded for a null container or parser or an empty name, and decode
            // errors are only logged.
            if (container != null && svgaParser != null && !TextUtils.isEmpty(svgaName)) {
                svgaParser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    public void onComplete(SVGAVideoEntity videoItem) {
                        LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$3", new Object[]{"onComplete", videoItem});
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        container.setImageDrawable(drawable);
                        container.startAnimation();
                    }

                    public void onError() {
                        LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$3", new Object[]{"onError"});
                    }
                });
            }
        }

        private void startNumAnimation(final SVGAImageView container, String svgaName, final int num) {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"startNumChildAnimation", container, svgaName, Integer.valueOf(num)});
            // num must be positive; tapFloat passes the same value that set hasNum, so this gate
            // matches whether the number layer is shown.
            if (container != null && svgaParser != null && !TextUtils.isEmpty(svgaName) && num > 0) {
                svgaParser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                    public void onComplete(SVGAVideoEntity videoItem) {
                        LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$4", new Object[]{"onComplete", videoItem});
                        TextPaint textPaint = new TextPaint();
                        textPaint.setAntiAlias(true);
                        textPaint.setFilterBitmap(true);
                        // -1 is opaque white (0xFFFFFFFF).
                        textPaint.setColor(-1);
                        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        textPaint.setTypeface(typeface);
                        textPaint.setFakeBoldText(true);
                        // For num 12 this gives "x12": the leading x is sized 14dp and the digits
                        // from index 1 to 3 26dp, the true flag making sizes dip and 17 being
                        // SPAN_INCLUSIVE_EXCLUSIVE.
                        String numStr = "x" + num;
                        SpannableString spannableString = new SpannableString(numStr);
                        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, 17);
                        spannableString.setSpan(new AbsoluteSizeSpan(26, true), 1, numStr.length(), 17);
                        // The text is centred and wraps at numLayoutParams.width (80dp); reading
                        // that field relies on createNumChildLayoutParams having run in create.
                        StaticLayout textLayout = new StaticLayout(spannableString, 0, spannableString.length(), textPaint, numLayoutParams.width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                        // The laid-out text replaces the layer keyed keynumber inside the number
                        // animation.
                        dynamicItem.setDynamicText(textLayout, "keynumber");
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem);
                        container.setImageDrawable(drawable);
                        container.startAnimation();
                    }

                    public void onError() {
                        LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$4", new Object[]{"onError"});
                    }
                });
            }
        }

        private void vibrate() {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"vibrate"});
            if (vibrator != null && vibrator.hasVibrator()) {
                // API 26 and up use VibrationEffect, a 20 ms one-shot at amplitude 1 on the 1 to
                // 255 scale; older devices use the plain 20 ms call.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(20, 1));
                } else {
                    vibrator.vibrate(20);
                }
            }
        }

        public ViewGroup create(boolean hasNum) {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"create", Boolean.valueOf(hasNum)});
            // Returns the cached container on repeat calls, so hasNum keeps the value from the
            // first call.
            if (this.view != null) {
                return this.view;
            }
            this.hasNum = hasNum;
            ViewGroup container = new RelativeLayout(getContext());
            // -2 is WRAP_CONTENT for both dimensions.
            container.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            this.iconView = new SVGAImageView(getContext());
            // One loop only, and the last frame stays drawn after stopping instead of being
            // cleared.
            this.iconView.setLoops(1);
            this.iconView.setClearsAfterStop(false);
            this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.iconView.setCallback(new SVGACallback() {
                public void onPause() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$1", new Object[]{"onPause"});
                }

                public void onFinished() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$1", new Object[]{"onFinished"});
                    // Marks the icon done and fires the listener only when isAnimationEnd already
                    // holds, so whichever layer finishes last triggers removal.
                    ItemView.this.iconFinished = true;
                    if (ItemView.this.isAnimationEnd() && ItemView.this.listener != null) {
                        ItemView.this.listener.onAnimationEnd();
                    }
                }

                public void onRepeat() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$1", new Object[]{"onRepeat"});
                }

                public void onStep(int frame, double percentage) {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$1", new Object[]{"onStep", Integer.valueOf(frame), Double.valueOf(percentage)});
                }
            });
            container.addView(this.iconView, createIconChildLayoutParams());
            this.numView = new SVGAImageView(getContext());
            this.numView.setLoops(1);
            this.numView.setClearsAfterStop(false);
            this.numView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 0 is VISIBLE and 4 is INVISIBLE; an invisible number view still takes up its layout
            // space.
            this.numView.setVisibility(hasNum ? 0 : 4);
            this.numView.setCallback(new SVGACallback() {
                public void onPause() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$2", new Object[]{"onPause"});
                }

                public void onFinished() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$2", new Object[]{"onFinished"});
                    // Number-layer counterpart of the icon callback: the last of the two layers to
                    // finish calls the listener.
                    ItemView.this.numFinished = true;
                    if (ItemView.this.isAnimationEnd() && ItemView.this.listener != null) {
                        ItemView.this.listener.onAnimationEnd();
                    }
                }

                public void onRepeat() {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$2", new Object[]{"onRepeat"});
                }

                public void onStep(int frame, double percentage) {
                    LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView$2", new Object[]{"onStep", Integer.valueOf(frame), Double.valueOf(percentage)});
                }
            });
            container.addView(this.numView, createNumChildLayoutParams());
            this.view = container;
            return container;
        }

        // finished once the icon is done and, when a number is shown, the number too
        public boolean isAnimationEnd() {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"isAnimationEnd"});
            return this.iconFinished && (!this.hasNum || this.numFinished);
        }

        public void setAnimationListener(AnimationEndListener listener) {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"setAnimationListener", listener});
            this.listener = listener;
        }

        public void playAnimation(String iconSvga, String numSvga, int num) {
            LogInjectManager.info("Inject_LiveVoteFloatCounterView$ItemView", new Object[]{"startAnimation", iconSvga, numSvga, Integer.valueOf(num)});
            startIconAnimation(this.iconView, iconSvga);
            // Visibility is set again here to follow hasNum before any number is decoded.
            if (this.hasNum) {
                this.numView.setVisibility(0);
                startNumAnimation(this.numView, numSvga, num);
            } else {
                this.numView.setVisibility(4);
            }
            // The buzz happens on every tap, whether or not either asset decodes.
            vibrate();
        }
    }
}
