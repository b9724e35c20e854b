/*
 * Plays a one-shot overlay animation in which two users, a winner and a loser, trade places on a
 * leaderboard panel. Constructing the view adds it, invisible, to the Activity's content.
 * `startAnimator` then posts a runnable so that layout has already run, and that runnable fills
 * the views from the `setItem` data, records each panel's laid-out position and parks the panels
 * off-screen. It then starts a chain: title slides in, panels slide in, panels swap along a
 * half-circle, rank badges pop in with new values, the lower panel pulses, and everything slides
 * out before the view detaches itself. Each step starts the next from an animator listener, so
 * order is set by callbacks. All animators go into `mAnimators` so detaching can cancel the rest.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HotChangeView extends FrameLayout {
    /**
     * Start delay, in ms, of the slide-out. The panel stays still this long after the pulse ends.
     */
    private static final int PANEL_REMAIN = 1200;
    private static final int COMMON_DURATION_LONG = 600;
    private static final int COMMON_DURATION_MEDIUM = 300;
    private static final int COMMON_DURATION_SHORT = 250;
    private static final int COMMON_IN_OUT_DELAY = 50;

    private TextView winRankView,loseRankView;
    private CircleImageView winPortrait,losePortrait;
    private TextView winNick,loseNick;
    private TextView winCount,loseCount;
    private TextView mPanelBackgroundTitle;

    private View mUpView, mDownView;
    private ObjectAnimator mUpViewAnimator, mDownViewAnimator, mBackgroundAnimator;

    /**
     * Laid-out positions captured in `startAnimator` before the views are moved off-screen. The x
     * values are the slide-in targets, and the x/y pairs are the origin of the swap arc.
     */
    private float mOriginalPanelX, mOriginalUpViewX, mOriginalDownViewX, mOriginalUpViewY, mOriginanDownViewY;

    private Types.SBillBoardChangeInfo currentInfo;
    /**
     * Cleared only on detach, so it holds every animator created since attach. Copy-on-write
     * iteration works on a snapshot, so an animator added during the detach loop cannot throw.
     */
    private final Set<Animator> mAnimators = new CopyOnWriteArraySet<>();
    public boolean isShowing;//标识动画是否完毕

    /**
     * Takes an `Activity` because `init` attaches this view through `addContentView`; creating the
     * view already places it on screen.
     */
    public HotChangeView(Activity context) {
        super(context);
        init(context);
    }

    private void init(Activity context) {
        inflate(getContext(), R.layout.hot_change_view, this);
        // Fully transparent, so only the inflated panels are visible over the activity.
        setBackgroundColor(Color.parseColor("#00000000"));
        mPanelBackgroundTitle = (TextView) findViewById(R.id.panelBackground);
        mUpView = findViewById(R.id.upPanel);
        mDownView = findViewById(R.id.downPanel);
        winRankView = (TextView) findViewById(R.id.win_rank_text);
        loseRankView = (TextView) findViewById(R.id.lose_rank_text);
        winPortrait = (CircleImageView) findViewById(R.id.iv_win_header);
        losePortrait = (CircleImageView) findViewById(R.id.iv_lose_header);
        winNick = (TextView) findViewById(R.id.tv_win_nick);
        loseNick = (TextView) findViewById(R.id.tv_lose_nick);
        winCount = (TextView) findViewById(R.id.tv_win_count);
        loseCount = (TextView) findViewById(R.id.tv_lose_count);

        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Laid over the existing content at full width and centred vertically.
        context.addContentView(this, params);
        // `INVISIBLE` rather than `GONE`, so the view is still laid out and `startAnimator` can
        // read real positions. It turns visible when the title animator starts.
        setVisibility(INVISIBLE);
    }

    /**
     * 配置
     */
    private void reSetViewData() {
        //重置
        winRankView.setBackgroundResource(R.drawable.rank_down);
        // Puts the views in the pre-swap state: the winner gets the down badge, the loser the top
        // badge, and both show their `last*` rank and value. `changeRankView` later flips these to
        // the current values.
        loseRankView.setBackgroundResource(R.drawable.rank_top);
        if (currentInfo != null) {
            final int id;
            // The board type chooses the title text and the icon drawn left of both counts.
            if(currentInfo.boardType == Types.TBillBoardType.ECharmBillboardInfoType){
                mPanelBackgroundTitle.setText(R.string.charm_change);
                id = R.drawable.ic_rank_charm;
            }else{
                mPanelBackgroundTitle.setText(R.string.contribute_change);
                id = R.drawable.ic_rank_contribute;
            }
            winCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(id),null, null, null);
            loseCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(id),null,null,null);
            // Each side is filled on its own. A null user leaves that side's avatar and text as
            // they were from the previous run.
            if(currentInfo.winUser!=null){
                Image.loadPortrait(currentInfo.winUser.avatarUrl, winPortrait);
                winNick.setText(currentInfo.winUser.nick);
                winCount.setText(String.valueOf(currentInfo.winUser.lastValue));
                winRankView.setText(String.valueOf(currentInfo.winUser.lastRank));
            }
            if(currentInfo.loseUser!=null){
                Image.loadPortrait(currentInfo.loseUser.avatarUrl, losePortrait);
                loseNick.setText(currentInfo.loseUser.nick);
                loseCount.setText(String.valueOf(currentInfo.loseUser.lastValue));
                loseRankView.setText(String.valueOf(currentInfo.loseUser.lastRank));
            }

        }
    }

    /**
     * Post-swap state: badge backgrounds are flipped and current rank/value are written. Avatars
     * and nicks stay unchanged because the panels themselves have moved. This runs when the badge
     * pop starts, while the badges are at scale 0.
     */
    private void changeRankView(){
        loseRankView.setBackgroundResource(R.drawable.rank_down);
        winRankView.setBackgroundResource(R.drawable.rank_top);
        if(currentInfo!=null){
            if(currentInfo.winUser!=null){
                winCount.setText(String.valueOf(currentInfo.winUser.value));
                winRankView.setText(String.valueOf(currentInfo.winUser.rank));
            }
            if(currentInfo.loseUser!=null){
                loseCount.setText(String.valueOf(currentInfo.loseUser.value));
                loseRankView.setText(String.valueOf(currentInfo.loseUser.rank));
            }
        }
    }

    /**
     * Slides views from their parked x back to the recorded x, 300 ms each. Timeline: title 0–300
     * ms; on its end the up panel runs 300–600 and the down panel, delayed 50 ms, runs 350–650.
     * The down panel's end, the last of the three, triggers the swap.
     */
    private void animatorIn() {
        mBackgroundAnimator = getInAndOutAnimator(mPanelBackgroundTitle, mOriginalPanelX);
        mUpViewAnimator = getInAndOutAnimator(mUpView, mOriginalUpViewX);
        mDownViewAnimator = getInAndOutAnimator(mDownView, mOriginalDownViewX);

        mDownViewAnimator.setStartDelay(COMMON_IN_OUT_DELAY);
        mBackgroundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Shown only once motion starts, so the parked off-screen positions are never seen
                // at rest.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mUpViewAnimator.start();
                mDownViewAnimator.start();
            }
        });

        mDownViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorExchangePanel();
            }
        });

        mBackgroundAnimator.start();
    }

    /**
     * The angle runs from 0 to π over 600 ms, with r equal to half the down panel's height. The
     * down view moves by +r·sin in x and −r(1−cos) in y, and the up view moves by the mirror of
     * that. Example: height 200 gives r=100. At π/2 the down view is at +100 x and −100 y; at π it
     * is at 0 x and −200 y. The panels thus trade vertical places, and the exchange matches only
     * when both panels share that height.
     */
    private void animatorExchangePanel() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.PI);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            float angle, downViewX, downViewY;
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                //1.先算出角度
                angle = (float) va.getAnimatedValue();
                //2.用角度来算向左移动偏移值
                downViewX = (float) (Math.sin(angle) * mDownView.getHeight() / 2);
                //3.计算Y的偏移
                downViewY = mDownView.getHeight()/2 - (float) (Math.cos(angle) * mDownView.getHeight() / 2);

                //4.向左移动
                mDownView.setX(mOriginalDownViewX + downViewX);
                // Subtracting moves the down view upward, and the up view below gets the same
                // offset added, so they pass each other on opposite sides of the arc.
                mDownView.setY(mOriginanDownViewY - downViewY);

                //5.向右移动
                mUpView.setX(mOriginalUpViewX - downViewX);
                mUpView.setY(mOriginalUpViewY + downViewY);
            }
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorText();
            }
        });
        animator.setDuration(COMMON_DURATION_LONG);
        mAnimators.add(animator);
        animator.start();
    }

    /**
     * Both rank badges scale from 0 to 1 in 250 ms. `winRankView`'s start callback writes the new
     * ranks, starts `loseRankView`'s pop and starts the panel pulse, so all three begin together.
     */
    private void animatorText() {
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1),
                pvh2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        final ObjectAnimator downTextViewAnimator = ObjectAnimator.ofPropertyValuesHolder(winRankView, pvh1, pvh2)
                , upTextViewAnimator = ObjectAnimator.ofPropertyValuesHolder(loseRankView, pvh1, pvh2);
        downTextViewAnimator.setDuration(COMMON_DURATION_SHORT);
        upTextViewAnimator.setDuration(COMMON_DURATION_SHORT);
        downTextViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                changeRankView();
                upTextViewAnimator.start();
                animatorPanel();
            }
        });

        mAnimators.add(downTextViewAnimator);
        mAnimators.add(upTextViewAnimator);
        downTextViewAnimator.start();
    }

    /**
     * Pulses the down panel 1 → 1.1 → 1 over 100 ms with the coloured background, then restores
     * the normal one. Because it starts with the 250 ms badge pop, it ends first, and its end
     * starts the slide-out.
     */
    private void animatorPanel() {

        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 1, 1.1f, 1),
                pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mDownView, pvh1, pvh2);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mDownView.setBackgroundResource(R.drawable.hot_info_colored);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mDownView.setBackgroundResource(R.drawable.hot_info_normal);
                animatorOut();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(100);
        animator.start();
        mAnimators.add(animator);
    }

    /**
     * Exit targets: the title goes to minus its own right edge, fully off the left, and both
     * panels go to this overlay's right edge. The title waits 1200 ms; when it starts, both panels
     * start too, with the up panel delayed 50 ms so it finishes last. Example with pulse end at t:
     * title and down panel run t+1200 to t+1500, and the up panel runs t+1250 to t+1550.
     */
    private void animatorOut() {


        mBackgroundAnimator = getInAndOutAnimator(mPanelBackgroundTitle, -mPanelBackgroundTitle.getRight());
        mUpViewAnimator = getInAndOutAnimator(mUpView, getRight());
        mDownViewAnimator = getInAndOutAnimator(mDownView, getRight());
        mUpViewAnimator.setStartDelay(COMMON_IN_OUT_DELAY);
        mBackgroundAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mUpViewAnimator.start();
                mDownViewAnimator.start();
            }
        });

        // Last step of the chain: detach (which cancels any still-started animators), clear
        // `isShowing`, then ask an `EngagementMainActivity` host to start its next rank-change
        // animation.
        mUpViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeFromWindow();
                isShowing = false;
                if (getContext() instanceof EngagementMainActivity) {
                    ((EngagementMainActivity) getContext()).startRankChangeAnim();
                }
            }
        });
        mBackgroundAnimator.setStartDelay(PANEL_REMAIN);//在面板停顿一会儿
        mBackgroundAnimator.start();
    }

    /******************************************************工具***********************************************************/
    private ObjectAnimator getInAndOutAnimator(View view, float x) {
        // With a single value, the animator runs from the view's current x to `x`. Registering it
        // lets a detach cancel it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "x", x).setDuration(COMMON_DURATION_MEDIUM);
        mAnimators.add(animator);
        return animator;
    }

    public void removeFromWindow() {
        // Does nothing when already detached, so repeated calls are harmless.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Started animators, including those still in their start delay, are cancelled without
        // notifying their listeners.
        for (Animator a : mAnimators) {
            // Listeners are removed before `cancel` because `cancel` fires `onAnimationEnd`, which
            // would otherwise start the next step of the chain on a detached view.
            if (a != null && a.isStarted()) {
                a.removeAllListeners();
                a.cancel();
            }
        }
        mAnimators.clear();
    }

    /******************************************************对外接口***********************************************************/

    private void playAll() {
        animatorIn();
    }

    /**
     * Must be set before `startAnimator`'s runnable runs. A null item leaves texts and avatars
     * unchanged and only resets the badge backgrounds.
     */
    public void setItem(Types.SBillBoardChangeInfo item) {
        this.currentInfo = item;
    }

    /**
     * Posting defers the work until after pending layout, so `getX`/`getRight` return laid-out
     * values. Positions must be captured before the parking `setX` calls, because the parking
     * overwrites them.
     */
    public void startAnimator() {
        //开始执行动画
        post(new Runnable() {
            @Override
            public void run() {
                // Stays false between the `startAnimator` call and this runnable running.
                isShowing = true;
                //初始化数据
                reSetViewData();
                //记住原始位置
                mOriginalPanelX = mPanelBackgroundTitle.getX();
                mOriginalUpViewX = mUpView.getX();
                mOriginalDownViewX = mDownView.getX();
                mOriginalUpViewY = mUpView.getY();
                mOriginanDownViewY = mDownView.getY();
                //设置预初始位置
                mPanelBackgroundTitle.setX(getRight());
                mUpView.setX(-mUpView.getRight());
                mDownView.setX(-mDownView.getRight());
                //开始动画
                playAll();
            }
        });
    }
}
