/*
 * A compound row that inflates a left circle image, a middle text and a right "exchange" image,
 * and forwards taps on the whole row to a StateListener. An optional slave view is faded in by
 * show and out by hide with 200 ms alpha animators, or switched directly on API 11 and below. The
 * exchange image's selected state mirrors whether the slave view is shown, and the setters return
 * this for chaining.
 */
package com.duowan.qa.ybug.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.qa.ybug.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class TagStateView extends RelativeLayout implements View.OnClickListener {
    /**
     * Slave view toggled by show and hide; while it is null, both methods do nothing.
     */
    protected View view;
    protected ImageView exchangeImageView;
    public CircleImageView circleImageView;
    protected TextView textView;
    private StateListener stateListener;
    private ObjectAnimator animator1;
    private ObjectAnimator animator2;

    public interface StateListener {
        void onClick(TagStateView view);
    }

    public TagStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Also builds the animators that show and hide start on API above 11, so it must run before
     * those calls. The fade-in always starts from fully transparent, while the fade-out starts
     * from the current alpha.
     */
    public void setSlaveView(View view) {
        this.view = view;
        if (Build.VERSION.SDK_INT > 11) {
            animator1 = ObjectAnimator.ofFloat(this.view, "alpha", 0f, 1f);
            animator1.setDuration(200);
            animator1.addListener(new ClassOnAnimationStart(this));

            animator2 = ObjectAnimator.ofFloat(this.view, "alpha", 0f);
            animator2.setDuration(200);
            animator2.addListener(new ClassOnAnimationEnd(this));
        }
    }

    public void hide() {
        if (view != null) {
            if (Build.VERSION.SDK_INT > 11) {
                animator2.start();
            } else {
                view.setVisibility(View.GONE);
            }
            exchangeImageView.setSelected(false);
        }
    }

    public void show() {
        if (view != null) {
            if (Build.VERSION.SDK_INT > 11) {
                // Cancelling the fade-out runs its end callback, which sets the view to GONE,
                // before animator1's start callback sets it back to VISIBLE. In this order the
                // panel ends up visible.
                animator2.cancel();
                animator1.start();
            } else {
                view.setVisibility(View.VISIBLE);
            }
            exchangeImageView.setSelected(true);
        }
    }

    private void init() {
        // In the layout editor nothing is inflated, so the child fields stay null there.
        if (!isInEditMode()) {
            RelativeLayout relativeLayout = (RelativeLayout) inflate(getContext(), R.layout.btg_view_tag_state, this);
            circleImageView = relativeLayout.findViewById(R.id.leftImage);
            textView = relativeLayout.findViewById(R.id.middleText);
            exchangeImageView = relativeLayout.findViewById(R.id.rightImage);
            // The whole row is the click target, not just its children.
            setOnClickListener(this);
            initRes();
        }
    }

    @Override
    public void onClick(View v) {
        if (stateListener != null) {
            stateListener.onClick(this);
        }
    }

    public CircleImageView getLeftImage() {
        return circleImageView;
    }

    public TagStateView setExchangeImage(int res) {
        exchangeImageView.setImageResource(res);
        return this;
    }

    public TagStateView setImage(int res) {
        circleImageView.setImageResource(res);
        return this;
    }

    public void initRes() {

    }

    public TagStateView setPriorityText(String des) {
        textView.setText(des);
        return this;
    }

    public TagStateView setText(int res) {
        textView.setText(res);
        return this;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    class ClassOnAnimationEnd implements Animator.AnimatorListener {
        final TagStateView tagStateView;

        ClassOnAnimationEnd(TagStateView tagStateView) {
            this.tagStateView = tagStateView;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        /**
         * After fading out, the slave view becomes GONE so that it no longer takes space or taps.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            tagStateView.view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    class ClassOnAnimationStart implements Animator.AnimatorListener {
        final TagStateView tagStateView;

        ClassOnAnimationStart(TagStateView tagStateView) {
            this.tagStateView = tagStateView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The view is made visible when the fade-in starts, so the alpha change can be seen.
            tagStateView.view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
