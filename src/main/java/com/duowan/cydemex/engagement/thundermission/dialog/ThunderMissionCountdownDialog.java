/*
 * Shows a large pulsing number during the last seconds of the current activity, reading the
 * remaining seconds from NewMakeFriendsModel each time. checkStartCountdown decides from that time
 * and the engagement mode whether to post the start event on RxBus. The view is built once in
 * onCreate. onShow starts a one-second repeating scale-and-fade animation, and each repeat
 * re-reads the remaining time to update the text. Hiding or dismissing cancels the animator, and
 * the animator ends itself and hides the dialog once the time reaches zero.
 */
package com.duowan.cydemex.engagement.thundermission.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_startThunderMissionCountdown_EventArgs;
import com.ixrozo.model.NewMakeFriendsModel;
import com.yy.mobile.RxBus;

public class ThunderMissionCountdownDialog extends FakeDialog {
	private final static String TAG = "ThunderMissionCountdown";

	/**
	 * Upper bound in seconds: the countdown starts only while 1 to 10 seconds remain.
	 */
	public final static int COUNTDOWN_START = 10;

	public static void checkStartCountdown() {
		int time = (int) NewMakeFriendsModel.getInstance().getCurrentActivityRestSeconds();
		// For example, 10 seconds left starts the countdown, while 11 or 0 do not; the
		// throw-thunder mode must also be on.
		boolean start = time > 0 && time <= COUNTDOWN_START;
		if (start && GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode()) {
			RxBus.getDefault().post(new ThunderMissionCallback_startThunderMissionCountdown_EventArgs());
			MLog.info(TAG, "[checkStartCountdown], true");
		} else {
			MLog.info(TAG, "[checkStartCountdown], false, time: %s", time);
		}
	}

	ObjectAnimator mAnim;
	private TextView mCountdownView;

	@Override
	protected View onCreate() {
		// The view is created once and reused, so repeated onCreate calls keep the same TextView
		// and its settings.
		if (mCountdownView == null) {
			mCountdownView = new TextView(getContext());

			int top = getContext().getResources().getDimensionPixelSize(R.dimen.mission_countdown_top_margin);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.topMargin = top;
			lp.gravity = Gravity.CENTER_HORIZONTAL;
			mCountdownView.setLayoutParams(lp);
			int size = getContext().getResources().getDimensionPixelSize(R.dimen.mission_countdown_text);
			// The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
			// second time as sp.
			mCountdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
			mCountdownView.setTextColor(getContext().getResources().getColor(R.color.mission_countdown));
			mCountdownView.setGravity(Gravity.CENTER);
			mCountdownView.getPaint().setFakeBoldText(true);
		}
		return mCountdownView;
	}

	private void startAnim() {
		// A negative remaining time means no countdown is running, so no animator is created.
		if (getCurCountdown() < 0) {
			return;
		}
		// Ends any earlier animator so that only one drives the view and its repeat listener.
		if (mAnim != null) {
			mAnim.end();
			mAnim = null;
		}

		// Seven keyframes over 1000 ms put one sixth (about 167 ms) between frames. The number
		// starts at 1.9x and shrinks to normal size in the first sixth, holds, then collapses to 0
		// in the last sixth. Alpha follows the same shape, starting at 0.2.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
		PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
		mAnim = ObjectAnimator.ofPropertyValuesHolder(mCountdownView, scaleX, scaleY, alpha);
		mAnim.setDuration(1000);
		// Repeats forever. Each repeat boundary, about one per second, runs the listener that
		// refreshes the number or stops at zero.
		mAnim.setRepeatCount(ObjectAnimator.INFINITE);
		mAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationRepeat(Animator animation) {
				int timer = getCurCountdown();
				if (timer <= 0) {
					mAnim.end();
					hide();
				} else {
					mCountdownView.setText(String.valueOf(timer));
				}
			}
		});

		// Sets the first number before starting, because the repeat callback fires only after the
		// first cycle.
		mCountdownView.setText(String.valueOf(getCurCountdown()));
		mAnim.start();
	}

	private void clearAnim() {
		if (mAnim != null) {
			// Cancel stops the animator where it is instead of jumping to the end values the way
			// end does.
			mAnim.cancel();
			mAnim = null;
		}
	}

	@Override
	public void show() {
		// Ignores show while already visible, so the running animation is not restarted.
		if (isShowing()) {
			return;
		}
		super.show();
	}

	public ThunderMissionCountdownDialog(@NonNull FrameLayout container) {
		super(container);
	}

	private int getCurCountdown() {
		long rest = NewMakeFriendsModel.getInstance().getCurrentActivityRestSeconds();
		return (int) rest;
	}

	@Override
	public void onDismiss() {
		clearAnim();
	}

	@Override
	public void onHide() {
		clearAnim();
	}

	@Override
	public void onShow() {
		startAnim();
	}
}
