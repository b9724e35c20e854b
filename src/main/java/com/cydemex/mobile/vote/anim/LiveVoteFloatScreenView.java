/*
 * Floats small icons up this frame. Each accepted tap builds an ImageView and starts a
 * ValueAnimator that moves it along one of three randomly chosen Bézier paths from the bottom to
 * the top while scaling and fading it. It then adds the view, and the view is removed when the
 * animation ends or is cancelled. Running animators are tracked so stopAnimation can cancel them
 * and clear the children. Path templates are cached per type and orientation in a static holder
 * and cloned for each tap.
 */
package com.cydemex.mobile.vote.anim;

import services.ServiceLocator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.R;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.cydemex.mobile.widget.CircleImageView;
import com.yy.mobile.util.ScreenHelper;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.user.UserInfo;
import com.garvato.core.user.IUserCore;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 从下至上的浮动效果
 *
 */
public class LiveVoteFloatScreenView extends FrameLayout implements FloatController, FloatTapListener, ResourceSettable {

    /**
     * Set by both onMeasure and onSizeChanged; viewHeight is the bottom edge for path start
     * points, with a dp fallback while it is still zero.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * tapFloat returns without adding anything while this is false.
     */
    private boolean active = false;
    private Random random;
    /**
     * Drawable ids indexed by the resId argument of taps; starts as the shared default list and
     * can be replaced per instance by setResources.
     */
    private List<Integer> resources;
    /**
     * Copy-on-write so stopAnimation can iterate while end callbacks remove entries and new taps
     * add more.
     */
    private List<Animator> animators;
    private ViewGroup.LayoutParams defaultChildParams;
    /**
     * Chooses the cached path set and the fallback height; updated only in onConfigurationChanged.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public LiveVoteFloatScreenView(@NonNull Context context) {
        this(context, null);
    }

    public LiveVoteFloatScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors reach this, so the fields are ready before any tap.
     */
    protected void init() {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"init"});
        random = new Random();
        resources = ResourcesHolder.getResources();
        animators = new CopyOnWriteArrayList<>();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"onConfigurationChanged", newConfig});
        super.onConfigurationChanged(newConfig);
        // Stored before relayout so later taps use paths built for the new orientation.
        orientation = newConfig.orientation;
        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        if (selfLayoutParams == null) {
            // The 88dp width is used only when the view had no params yet.
            selfLayoutParams = new ViewGroup.LayoutParams(DimensionUtil.dpToPx(88), DimensionUtil.dpToPx(331));
        }
        // Landscape gets 224dp and any other orientation 331dp, the same heights
        // obtainCurveAnimator falls back to.
        selfLayoutParams.height = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? DimensionUtil.dpToPx(224) : DimensionUtil.dpToPx(331);
        setLayoutParams(selfLayoutParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"onMeasure", widthMeasureSpec, heightMeasureSpec});
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"onSizeChanged", w, h, oldw, oldh});
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public void onStopFloat() {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"onStopFloat"});
        stopAnimation();
    }

    @Override
    public void onTapFloat(int resId, ViewGroup.LayoutParams lp) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"onTapFloat", resId, lp});
        // tapCount 0 never passes the tenth-tap test, so this overload always floats a resource
        // icon at the large alpha.
        tapFloat(0, resId, lp, true);
    }

    @Override
    public void onTapFloat(int tapCount, int resId, ViewGroup.LayoutParams lp) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"onTapFloat", tapCount, resId, lp});
        // A positive multiple of ten here turns the tap into an avatar; e.g. tapCount 20 while
        // logged in.
        tapFloat(tapCount, resId, lp, true);
    }

    @Override
    public void onTapFloat(ViewGroup.LayoutParams lp) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"onTapFloat", lp});
        if (resources != null && !resources.isEmpty()) {
            // Picks a random index in range, 0..5 for the six default drawables, and floats it at
            // the smaller alpha.
            tapFloat(0, random.nextInt(resources.size()), lp, false);
        }
    }

    /**
     * large selects the peak alpha: 0.9 when true, 0.5 when false.
     */
    private void tapFloat(int tapCount, int resId, ViewGroup.LayoutParams lp, boolean large) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"tapFloat", tapCount, resId, lp, large});
        if (!active) {
            return;
        }

        // An empty list, e.g. after setResources with no arguments, also makes every tap do
        // nothing.
        if (resources == null || resources.isEmpty()) {
            return;
        }

        // Null or zero-sized params fall back to a shared 26dp square anchored bottom center.
        if (lp == null || lp.width <= 0 || lp.height <= 0) {
            lp = createDefaultLayoutParams();
        }
        ImageView child;
        // every tenth tap shows the logged-in user's avatar
        if (tapCount > 0 && tapCount % 10 == 0 && LoginManager.isLoggedIn()) {
            child = createAvatarChildView(getContext());
        } else {
            // resId is an index, not a drawable id; values past the end clamp to the last entry,
            // e.g. 9 with six resources picks index 5.
            child = createChildView(getContext(), resources.get(Math.min(resId, resources.size() - 1)));
        }
        // The path start height depends on lp.height, so the animation is built from the same
        // params the child is then added with.
        startAnimation(child, lp, large);
        super.addView(child, lp);
    }

    @Override
    public void setResources(@DrawableRes Integer... resIds) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"setResources", resIds});
        // Replaces only this instance's list; the shared default list stays as it was.
        resources = Arrays.asList(resIds);
    }

    private ViewGroup.LayoutParams createDefaultLayoutParams() {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"createChildDefaultLayoutParams"});
        // Cached per instance, so every defaulted child shares one params object.
        if (defaultChildParams == null) {
            int size = DimensionUtil.dpToPx(26);
            defaultChildParams = new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
        return defaultChildParams;
    }

    private ImageView createChildView(Context context, @DrawableRes int resId) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"createChildView", context, resId});
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return imageView;
    }

    private ImageView createAvatarChildView(Context context) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"createAvatarChildView", context});
        CircleImageView imageView = new CircleImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBorderColor(Color.WHITE);
        imageView.setBorderWidth(ScreenHelper.getInstance().dip2px(1));

        final long uid = LoginManager.getUid();
        Logger.info("LoveLiveVoteFloatScreenView", "createAvatarChildView for uid: " + uid);
        UserInfo userInfo = null;
        // If the user service, its cached info or the icon URL is missing, the view is still
        // returned and floats with no image.
        if (ServiceLocator.getService(IUserCore.class) != null) {
            userInfo = ServiceLocator.getService(IUserCore.class).getCacheUserInfoByUid(uid);
        }
        if (userInfo != null && userInfo.iconUrl != null) {
            // The placeholder shows until the icon loads and also replaces a failed load.
            Glide.with(imageView).load(userInfo.iconUrl).apply(new RequestOptions().error(R.drawable.bg_avatar_placeholder).placeholder(R.drawable.bg_avatar_placeholder)).into(imageView);
        } else {
            Logger.info("LoveLiveVoteFloatScreenView", "getCacheUserInfoByUid null");
        }
        return imageView;
    }

    private void startAnimation(final View child, ViewGroup.LayoutParams lp, final boolean largeAlpha) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"startAnimation", child, lp, largeAlpha});
        // Gives 0..2: types 0 and 2 are mirrored cubic paths, type 1 a quadratic path with its own
        // timing.
        final int curveType = random.nextInt(3);

        ValueAnimator valueAnimator = obtainCurveAnimator(curveType, lp);
        // Null only when no path exists for the type; tapFloat still adds the child, which then
        // gets no movement or removal callbacks.
        if (valueAnimator == null) {
            return;
        }

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                LogInjectManager.info("Inject_LiveVoteFloatScreenView$1",
                        new Object[]{"onAnimationStart", animation});
                super.onAnimationStart(animation);
                // Starts tiny so the update listener's scale ramp does not begin from full size.
                child.setScaleX(0.1f);
                child.setScaleY(0.1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                LogInjectManager.info("Inject_LiveVoteFloatScreenView$1",
                        new Object[]{"onAnimationCancel", animation});
                super.onAnimationCancel(animation);
                // Removal happens only while attached; detached children stay until stopAnimation
                // calls removeAllViews.
                if (child != null && isAttachedToWindow()) {
                    Logger.debug("LoveLiveVoteFloatScreenView", "onAnimationCancel");
                    try {
                        LiveVoteFloatScreenView.this.removeView(child);
                    } catch (NullPointerException e) {
                        Logger.error("LoveLiveVoteFloatScreenView", e);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogInjectManager.info("Inject_LiveVoteFloatScreenView$1", new Object[]{"onAnimationEnd", animation});
                super.onAnimationEnd(animation);
                // A cancelled animator also reaches this callback, so both finished and cancelled
                // entries leave the list here.
                animators.remove(animation);
                if (child != null && isAttachedToWindow()) {
                    Logger.debug("LoveLiveVoteFloatScreenView", "onAnimationEnd");
                    try {
                        LiveVoteFloatScreenView.this.removeView(child);
                    } catch (NullPointerException e) {
                        Logger.error("LoveLiveVoteFloatScreenView", e);
                    }
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogInjectManager.info("Inject_LiveVoteFloatScreenView$2",
                        new Object[]{"onAnimationUpdate", animation});
                // Peak alpha: 0.9 for large taps, 0.5 otherwise.
                float falpha = largeAlpha ? 0.9f : 0.5f;
                PointF pointF = (PointF) animation.getAnimatedValue();
                child.setX(pointF.x);
                child.setY(pointF.y);
                float fraction = animation.getAnimatedFraction();

                float scale = 1;
                if (curveType == 1) {
                    // Holds peak alpha up to 60%, then fades linearly to 0; e.g. fraction 0.8 at
                    // peak 0.9 gives 0.2 × 0.9 / 0.4 = 0.45.
                    child.setAlpha(fraction <= 0.6 ? falpha : (1 - fraction) * falpha / 0.4f);
                    // Grows from 0 to 1 over the first 8%, holds, then shrinks to 0.7 from 72%;
                    // fraction 0.86 gives 1 − 0.3 × 0.14 / 0.28 = 0.85.
                    if (fraction <= 0.08) {
                        scale = fraction / 0.08f;
                    } else if (fraction <= 0.72) {
                        scale = 1;
                    } else {
                        scale = 1 - 0.3f * (fraction - 0.72f) / 0.28f;
                    }
                } else {
                    // Cubic paths fade from 56.7% and reach 0 at the end; fraction 0.8 at peak 0.5
                    // gives 0.2 × 0.5 / 0.433 ≈ 0.23.
                    child.setAlpha(fraction <= 0.567 ? falpha : (1 - fraction) * falpha / 0.433f);
                    // Grows over the first 6.7%, holds until 90%, then shrinks to 0.7; fraction
                    // 0.95 gives 1 − 0.3 × 0.05 / 0.1 = 0.85.
                    if (fraction <= 0.067) {
                        scale = fraction / 0.067f;
                    } else if (fraction <= 0.9) {
                        scale = 1;
                    } else {
                        scale = 1 - 0.3f * (fraction - 0.9f) / 0.1f;
                    }
                }
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Type 1 runs 2500 ms, the cubic paths 3000 ms.
        long duration = 3000l;
        if (curveType == 1) {
            duration = 2500l;
        }
        valueAnimator.setDuration(duration);
        valueAnimator.start();

        // Kept so stopAnimation can cancel it. Entries are dropped when the animation ends or when stopAnimation clears the list.
        // The copy-on-write list lets that loop run while new taps add animators.
        animators.add(valueAnimator);
    }

    /**
     * Cancels each tracked animator, whose callbacks remove its child, then strips its listeners
     * and empties the list; removeAllViews then drops any children left, including detached ones.
     */
    private void stopAnimation() {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView", new Object[]{"stopAnimation"});
        Logger.info("LoveLiveVoteFloatScreenView", "stopAnimation");
        if (animators != null && !animators.isEmpty()) {
            for (Animator animator : animators) {
                if (animator == null) {
                    return;
                }
                animator.cancel();
                // Listeners are cleared only after cancel, so the cancel and end callbacks have
                // already run once.
                List<Animator.AnimatorListener> listeners = animator.getListeners();
                if (listeners != null) {
                    listeners.clear();
                }
            }
            animators.clear();
        }
        removeAllViews();
    }

    /**
     * Returns a fresh clone per tap so the listeners startAnimation adds belong only to that tap;
     * the template is built on first use per type and orientation.
     */
    private ValueAnimator obtainCurveAnimator(int type, ViewGroup.LayoutParams lp) {
        LogInjectManager.info("Inject_LiveVoteFloatScreenView",
                new Object[]{"obtainCurveAnimator", type, lp});
        ValueAnimator curve = CurveAnimatorHolder.getCurve(type, orientation);
        ValueAnimator result = curve != null ? curve.clone() : null;
        if (result == null) {
            PointF start, end;
            PointF control1, control2;
            // Before the first measure, uses 331dp in portrait and 224dp for any other
            // orientation.
            float bottom = viewHeight <= 0 ? DimensionUtil.dpToPx(orientation == Configuration.ORIENTATION_PORTRAIT ? 331 : 224) : viewHeight;
            float x = DimensionUtil.dpToPx(27);

            // The child's top starts its own height above the bottom so it begins fully inside the
            // view, and ends at y 0; e.g. a 331dp view and 26dp child start at 305dp, with x fixed
            // at 27dp.
            start = new PointF(x, bottom - lp.height);
            end = new PointF(x, 0);
            switch (type) {
                case 0:
                    // Type 0 pulls the path 44dp left of and 36dp above the start, then bends back
                    // to x 27dp at 25dp below the top.
                    control1 = new PointF(start.x - DimensionUtil.dpToPx(44), start.y - DimensionUtil.dpToPx(36));
                    control2 = new PointF(end.x, end.y + DimensionUtil.dpToPx(25));
                    result = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
                    break;
                case 1:
                    // Type 1 uses one control point, 10dp right of and 37dp below the end point.
                    control1 = new PointF(end.x + DimensionUtil.dpToPx(10), end.y + DimensionUtil.dpToPx(37));
                    result = ValueAnimator.ofObject(new BezierEvaluator(control1), start, end);
                    break;
                case 2:
                    // Type 2 mirrors type 0, pulling 44dp right of the start.
                    control1 = new PointF(start.x + DimensionUtil.dpToPx(44), start.y - DimensionUtil.dpToPx(36));
                    control2 = new PointF(end.x, end.y + DimensionUtil.dpToPx(25));
                    result = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
                    break;
            }
            if (result != null) {
                // The stored clone is taken before startAnimation adds listeners, so the cache
                // holds none; later taps of this type and orientation reuse the start point
                // computed from this call's height and lp.height.
                CurveAnimatorHolder.putCurve(type, result.clone(), orientation);
            }
        }
        return result;
    }

    /**
     * Lazily builds one list of six default vote drawables shared by every instance.
     */
    private static class ResourcesHolder {
        private static List<Integer> resources;

        static List<Integer> getResources() {
            LogInjectManager.info("Inject_LiveVoteFloatScreenView$ResourcesHolder", new Object[]{"get"});
            if (resources == null) {
                resources = Arrays.asList(R.drawable.ic_vote_666, R.drawable.ic_vote_clever, R.drawable.ic_vote_cry, R.drawable.ic_vote_good, R.drawable.ic_vote_heart, R.drawable.ic_vote_hot);
            }

            return resources;
        }
    }

    private static class CurveAnimatorHolder {
        /**
         * Landscape templates go in clockwiseCurves and every other orientation in
         * counterClockwiseCurves, each keyed by curve type.
         */
        private static SparseArray<ValueAnimator> clockwiseCurves = new SparseArray<>(3);
        private static SparseArray<ValueAnimator> counterClockwiseCurves = new SparseArray<>(3);

        static ValueAnimator getCurve(int type, int orientation) {
            LogInjectManager.info("Inject_LiveVoteFloatScreenView$CurveAnimatorHolder",
                    new Object[]{"get", type, orientation});
            // Types 3 and up are never cached; the random type is always below 3.
            if (type >= 3) {
                return null;
            }

            return (orientation == Configuration.ORIENTATION_LANDSCAPE ? clockwiseCurves : counterClockwiseCurves).get(type);
        }

        static void putCurve(int type, ValueAnimator animator, int orientation) {
            LogInjectManager.info("Inject_LiveVoteFloatScreenView$CurveAnimatorHolder",
                    new Object[]{"put", type, animator, orientation});
            // Same type bound as getCurve, so the two maps hold at most three entries each.
            if (type < 3) {
                (orientation == Configuration.ORIENTATION_LANDSCAPE ? clockwiseCurves :
                        counterClockwiseCurves).put(type, animator);
            }
        }
    }
}
