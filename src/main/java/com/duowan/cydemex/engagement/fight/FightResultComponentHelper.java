/*
 * Shows a PK result overlay: a full-screen layout that holds a win or lose SVGA animation and,
 * part-way through it, a result view filled with the result data. The constructor inflates the
 * layout and attaches it at once. showGameResultAnim attaches it again when needed, makes it
 * visible, plays the animation and reveals the result view on frame 50. When the animation
 * finishes it posts AllaDor_ResultAnimPlayFinishedNotify on RxBus, and clearViewState hides
 * everything, detaches the layout and drops the animation view, so the next call builds a fresh
 * one.
 */
package com.duowan.cydemex.engagement.fight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.fight.eventarg.AllaDor_ResultAnimPlayFinishedNotify;
import com.duowan.cydemex.engagement.fight.view.FightResultView;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.RxBus;

import java.util.List;

public class FightResultComponentHelper {
    private static final String TAG = "FightResultComponent";
    private ViewGroup mContainer;
    private Context mContext;
    private View mRootView;

    public FightResultComponentHelper(Context context, ViewGroup container) {
        mContext = context;
        mContainer = container;
        // Inflated with attachToRoot false so that it can be added with explicit full-size layout
        // params on the next lines.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_fight_result, mContainer, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mContainer.addView(view, layoutParams);
        mRootView = view;
        initViews(view);
    }

    /**
     * Not taken from the layout; it is created lazily in showGameResultAnim and set back to null
     * in clearViewState.
     */
    @Nullable
    private SVGAImageView mSvgaImageView;
    @Nullable
    private FrameLayout mResultContainer;
    @Nullable
    private FightResultView mResultPerson;
    @Nullable
    private View mResultBGView;
    /**
     * Makes the frame-50 reveal happen once per playback; only clearViewState sets it back to
     * true.
     */
    private boolean isCanPlay = true;
    /**
     * Set true when playback starts and false when it is cleared; in this class it is only logged.
     */
    private boolean mIsPlayingAmin = false;

    private void initViews(View itemView) {
        mResultBGView = itemView.findViewById(R.id.layout_pk_result);
        mResultContainer = itemView.findViewById(R.id.pk_svga_container);
        mResultPerson = itemView.findViewById(R.id.pk_result_person_view);
        // Consuming every touch keeps taps from reaching the views beneath the overlay while it is
        // shown.
        itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 拦截消息
                return true;
            }
        });
    }

    /**
     * 显示PK结果动画
     */
    public void showGameResultAnim(final List<FightResultData> resultData) {
        MLog.info(TAG, "showGameResultAnim mIsPlayingAmin:%b", mIsPlayingAmin);
        mIsPlayingAmin = true;
        // clearViewState removes the layout and hides the container, so attach it again here.
        if (mRootView.getParent() == null) {
            mContainer.addView(mRootView);
        }
        mContainer.setVisibility(View.VISIBLE);
        if (mResultBGView != null) {
            mResultBGView.setVisibility(View.VISIBLE);
        }
        if (mResultContainer != null) {
            mResultContainer.setVisibility(View.VISIBLE);
            mResultContainer.setBackgroundDrawable(null);
        }
        // A new view is needed after each clear, because clearViewState removed the previous one
        // from mResultContainer and set the field to null.
        if (mSvgaImageView == null) {
            mSvgaImageView = new SVGAImageView(mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            );
            mResultContainer.addView(mSvgaImageView, layoutParams);
        }
        // Only the first entry decides between win and lose, so resultData must be non-empty,
        // since get(0) throws on an empty list.
        SvgaNewHelper.playSimpleSvga(mSvgaImageView, resultData.get(0).isWin() ? R.raw.cydemex_pk_result: R.raw.yy_fight_fail,1,new SvgaNewHelper.SimpleSvgaCallBack(){
            @Override
            public void onFinished() {
                super.onFinished();
                MLog.info(TAG , "FightResultComponentHelper -> showGameResultAnim onFinished");

                // Posted before the views are cleared.
                RxBus.getDefault().post(new AllaDor_ResultAnimPlayFinishedNotify());

                clearViewState();
            }

            @Override
            public void onStep(int frame, double percentage) {
                super.onStep(frame, percentage);
                MLog.debug(TAG,"Svga onStep:%d",frame);
                // Many step calls can report frames of 50 or more; isCanPlay lets only the first
                // of them reveal and animate the result view.
                if(frame>=50 && isCanPlay){
                    MLog.debug(TAG,"Svga onStep:%d showAnim",frame);
                    isCanPlay = false;
                    if(mResultPerson!=null) {
                        mResultPerson.setVisibility(View.VISIBLE);
                        mResultPerson.setData(resultData);
                        mResultPerson.showAnim();
                    }
                }
            }
        });
    }

    /**
     * Resets the flags and hides every part; mRootView ends up detached, and the next
     * showGameResultAnim attaches it again.
     */
    private void clearViewState() {
        isCanPlay = true;
        mIsPlayingAmin = false;
        if (mResultBGView != null) {
            mResultBGView.setVisibility(View.GONE);
        }
        if (mResultContainer != null) {
            mResultContainer.setVisibility(View.GONE);
            mResultContainer.removeAllViews();
        }
        if (mResultPerson != null) {
            mResultPerson.setVisibility(View.GONE);
        }
        if(mSvgaImageView!=null){
            // Removing the callback keeps the dropped view from driving onStep or onFinished
            // again.
            mSvgaImageView.setCallback(null);
        }
        mSvgaImageView = null;
        // This also removes mRootView, which is why showGameResultAnim checks its parent.
        mContainer.removeAllViews();
        mContainer.setVisibility(View.GONE);
    }
}
