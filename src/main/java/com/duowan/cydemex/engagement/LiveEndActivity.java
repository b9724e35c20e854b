/*
 * Shows a presenter's end-of-live summary. onCreate binds the views, makes the leave button finish
 * the activity and registers the event binder. onPostCreate asks LiveModel, if one is present, to
 * query the summary. The reply arrives as OnQueryCompereLiveSummary_EventArgs through the binder
 * into onQueryCompereLiveSummary, which fills the avatar, the experience and growth line, and the
 * watcher, fan, diamond and duration views. onDestroy removes the NotificationCenter observer and
 * unbinds the binder so that events stop reaching the activity.
 */
package com.duowan.cydemex.engagement;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.engagement.event.OnQueryCompereLiveSummary_EventArgs;
import com.duowan.cydemex.engagement.view.RoundConerImageView;
import com.duowan.yylove.live.CompereLiveSummaryInfo;
import com.duowan.yylove.live.LiveModel;
import com.duowan.cydemex.util.Image;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

public class LiveEndActivity extends VLActivity {

	/**
	 * Created and bound in onCreate and unbound in onDestroy. It must exist before onPostCreate
	 * starts the query whose reply it delivers.
	 */
	private EventBinder mLiveEndActivitySniperEventBinder;

	/**
	 * Shared buffer behind mFormatter. formatLiveDurationMillis clears it before each use because
	 * the Formatter appends to it.
	 */
	private StringBuilder mFormatBuilder;

	private Formatter mFormatter;

	@BindView(R.id.live_avatar)
	RoundConerImageView mAvatar;

	@BindView(R.id.official_recommend)
	TextView mLiveExpTxtView;

	@BindView(R.id.live_total_time)
	TextView mLiveTotalTimeView;

	@BindView(R.id.live_total_watcher)
	TextView mLiveTotalWatherView;

	@BindView(R.id.live_increased_fans)
	TextView mLiveIncFansView;

	@BindView(R.id.live_yellow_diamond)
	TextView mYellowDiamondView;

	@BindView(R.id.back_homepage)
	View mLeaveBtn;

	/**
	 * Image listener that holds the avatar only through a WeakReference, so the listener itself
	 * does not keep the view reachable. If the view has been collected, the bitmap is dropped, and
	 * a failed load leaves the view unchanged.
	 */
	private static class AvatarLoadingListener implements Image.ImageLoadingListener {
		private WeakReference<ImageView> avatarRef;

		AvatarLoadingListener(ImageView avatar) {
			avatarRef = new WeakReference<>(avatar);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			ImageView avatar = avatarRef.get();
			if (null != avatar) {
				avatar.setImageBitmap(loadedImage);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_end);
		butterknife.ButterKnife.bind(this);
		mLeaveBtn.setOnClickListener(new LiveEndFinishClickListener(this));
		this.mLiveEndActivitySniperEventBinder = new LiveEndActivity$$EventBinder();
		this.mLiveEndActivitySniperEventBinder.bindEvent(this);
		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
	}

	@Override
	protected void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		NotificationCenter.INSTANCE.addObserver(this);
		LoveModelManager.getOptionalModel(LiveModel.class).notNull(new CompatOptional.Function<LiveModel>() {
			@Override
			public void apply(LiveModel liveModel) {
				liveModel.queryCompereLiveSummary();
			}
		});
	}

	private void updateCompereLiveSummaryInfo(@NonNull CompereLiveSummaryInfo compereLiveSummaryInfo) {
		// An empty cover URL skips loading and leaves whatever the avatar already shows.
		if (!TextUtils.isEmpty(compereLiveSummaryInfo.coverPicUrl)) {
			loadAvatar(compereLiveSummaryInfo.coverPicUrl, mAvatar);
		}
		updateExpAndGrowthInfo(compereLiveSummaryInfo.incrExperience, compereLiveSummaryInfo.incrGrowth);
		mLiveTotalWatherView.setText(String.valueOf(compereLiveSummaryInfo.incrViewCount));
		mLiveIncFansView.setText(String.valueOf(compereLiveSummaryInfo.incrFans));
		mYellowDiamondView.setText(String.valueOf(compereLiveSummaryInfo.citrineAmount));
		// 直播时长 liveDuration 单位为秒
		mLiveTotalTimeView.setText(formatLiveDurationMillis(compereLiveSummaryInfo.liveDuration * 1000));
	}

	// 直播时长 liveDuration 单位为秒
	private String formatLiveDurationMillis(long durationMillis) {
		// Converts back to whole seconds and prints minutes:seconds with no hour field, so minutes
		// can go past 59: 125 s gives "02:05" and 3725 s gives "62:05".
		long duration = durationMillis / 1000;
		long seconds = duration % 60;
		long minutes = duration / 60;
		// The Formatter appends to mFormatBuilder, so it is cleared first; otherwise each call
		// would also return every earlier result.
		mFormatBuilder.setLength(0);
		return mFormatter.format("%02d:%02d", minutes, seconds).toString();
	}

	private void updateExpAndGrowthInfo(int exp, int growth) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append("本次直播获得 ");
		ssb.append(String.valueOf(exp));
		ssb.append(" 经验值， ");
		ssb.append(String.valueOf(growth));
		ssb.append(" 成长值");
		// The offsets follow the literals. The prefix is 7 chars, so exp starts at 7, and the
		// middle text is 6 chars, so growth starts at 7 + exp length + 6. With exp 15 and growth 3
		// the spans are [7,9) and [15,16). Editing any literal means updating these numbers.
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#fa3351")), 7, 7 + String.valueOf(exp).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#fa3351")), 7 + String.valueOf(exp).length() + 6, 7 + String.valueOf(exp).length() + 6 + String.valueOf(growth).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mLiveExpTxtView.setText(ssb);
	}

	public void loadAvatar(@NonNull String picUrl, @NonNull ImageView avatar) {
		Image.load(picUrl, avatar
				, R.drawable.main_image_loading
				, R.drawable.main_image_loading
				, false
				, new AvatarLoadingListener(avatar));
	}

	@BusEvent(scheduler = 2)
	public void onQueryCompereLiveSummary(OnQueryCompereLiveSummary_EventArgs eventArgs) {
		updateCompereLiveSummaryInfo(eventArgs.result);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NotificationCenter.INSTANCE.removeObserver(this);
		this.mLiveEndActivitySniperEventBinder.unBindEvent();
	}
}
