/*
 * Shows a host's profile card in a dialog: portrait, nickname, province and city, subscriber count
 * and subscribe state, plus action buttons. The constructor registers with NotificationCenter,
 * binds bus events through CompereInfoDialog$$EventBinder and builds the views. updateData then
 * stores the uid, person info and friend flag and fills the views through bindData. Bus handlers
 * refresh the card when a person-info or portrait event names the same uid. Each click is
 * forwarded to a CompereInfoListener and closes the dialog, and dismiss undoes both registrations.
 */
package com.duowan.yylove.engagement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.cydemex.person.PersonModel;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.provincecity.ProvinceCityUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

/**
 * 主持人信息Dialog
 */
public class CompereInfoDialog extends Dialog implements View.OnClickListener, EventCompat {
    private static final String TAG = "CompereInfoDialog";
    /**
     * Latest person info for the host; onPersonInfo replaces it and onCompereInfo patches its
     * portrait.
     */
    private Types.SPersonInfo mCompereInfo;
    private Types.SPersonBaseInfo mPersonBaseInfo;
    /**
     * Uid that incoming bus events must match before they change the card.
     */
    private long mCompereUid;

    private CircleImageView mPortraitImageView;
    private TextView mNickNameTv;
    private TextView mLocaTionTv;
    private TextView mSubscribeCount;
    private TextView mSubscribeStatus;
    private View mAddFriendView;
    private View mMicControlView;
    private PersonModel mPersonModel;
    private CompereInfoListener mCompereInfoListener;
    /**
     * When true, bindData hides the add-friend button.
     */
    private boolean mIsFriend;
    private EventBinder mCompereInfoDialogSniperEventBinder;
    /**
     * True when the logged-in uid equals mCompereUid; it drives the self-view layout in bindData.
     */
    private boolean mIsMySelf;

    /**
     * Registration and event binding happen here, once per instance; dismiss is the only place
     * that undoes them, and show does not redo them.
     */
    public CompereInfoDialog(Context context) {
        super(context);
        NotificationCenter.INSTANCE.addObserver(this);
        onEventBind();
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Android requires requestFeature before content is added, so this must stay ahead of
        // setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.engagement_dialog_compereinfo, null);
        setContentView(contentView);
        // Width comes from a dimension resource, truncated to whole pixels by the cast; height
        // wraps the content.
        int width = (int) getContext().getResources().getDimension(R.dimen.engagement_compere_dialog_width);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPortraitImageView = (CircleImageView) findViewById(R.id.iv_portrait);
        mAddFriendView = findViewById(R.id.compere_add_friend);
        mMicControlView = findViewById(R.id.compere_mic_control);
        mNickNameTv = (TextView) findViewById(R.id.compere_nick_tv);
        mLocaTionTv = (TextView) findViewById(R.id.compere_location_tv);
        mSubscribeStatus = (TextView) findViewById(R.id.subscribe_tv);
        mSubscribeCount = (TextView) findViewById(R.id.subscribe_count);
        // Fixed buttons get their listener once here; the add-friend and subscribe listeners are
        // set in bindData because they depend on the data.
        findViewById(R.id.compere_avatar_fl).setOnClickListener(this);
        findViewById(R.id.compere_gift).setOnClickListener(this);
        findViewById(R.id.compere_whisper).setOnClickListener(this);
        findViewById(R.id.compere_leave).setOnClickListener(this);
        findViewById(R.id.love_report_icon).setOnClickListener(this);
        mMicControlView.setOnClickListener(this);
    }

    /**
     * 更新被点击主持人的状态
     */
    public boolean updateData(long uid, Types.SPersonInfo compereInfo, boolean isFriend) {
        // Returns bindData's result, which is false when compereInfo is null, after an error
        // toast.
        mCompereUid = uid;
        mCompereInfo = compereInfo;
        mIsFriend = isFriend;
        return bindData();
    }

    /**
     * 更新数据
     */
    private boolean bindData() {
        // With no info, an error toast is shown and the views are left as they were.
        if (mCompereInfo == null) {
            MFToast.showError(getContext(), R.string.unkonwn_error);
            return false;
        }
        if (mIsFriend) {
            mAddFriendView.setVisibility(View.GONE);
        } else {
            mAddFriendView.setVisibility(View.VISIBLE);
        }
        mPersonBaseInfo = mCompereInfo.baseInfo;
        // Level info is optional: without it the count is blank and the card shows the
        // unsubscribed state.
        boolean isLevelInfoExist = mCompereInfo.compereLevelInfo != null;
        mSubscribeCount.setText(isLevelInfoExist ? String.valueOf(mCompereInfo.compereLevelInfo.compereSubscribeCount) : "");
        boolean subscribed = isLevelInfoExist && mCompereInfo.compereLevelInfo.ifSubscribe;
        mSubscribeStatus.setText(subscribed ? R.string.engagement_compere_subscribe_already : R.string.engagement_compere_subscribe);
        // Subscribed gives 20% opaque black text on the already-subscribed background, with the
        // label not clickable and its listener removed. Not subscribed gives white text and a
        // clickable label handled by onClick.
        mSubscribeStatus.setTextColor(Color.parseColor(subscribed ? "#33000000" : "#ffffffff"));
        mSubscribeStatus.setBackgroundResource(subscribed ? R.drawable.subscrib_already_icon : R.drawable.accepting_icon);
        mSubscribeStatus.setClickable(!subscribed);
        if (!subscribed) {
            mSubscribeStatus.setOnClickListener(this);
        } else {
            mSubscribeStatus.setOnClickListener(null);
        }
        mNickNameTv.setText(mPersonBaseInfo.nickname);
        // Location is written only when dating info exists, so otherwise the text from the layout
        // or an earlier bind stays; province and city codes are cast to int and joined by a space.
        if (mCompereInfo.datingInfo != null) {
            mLocaTionTv.setText(ProvinceCityUtil.instance(getContext()).getProvince((int) mCompereInfo.datingInfo.province) + " " +
                    ProvinceCityUtil.instance(getContext()).getCity((int) mCompereInfo.datingInfo.province, (int) mCompereInfo.datingInfo.city));
        }
        // Only EMale gets the male placeholder; any other sex value gets the female one, passed as
        // both drawable arguments.
        int defaultIconId = mPersonBaseInfo.sex == Types.TSex.EMale ? R.drawable.rank_male : R.drawable.rank_female;
        Image.load(mPersonBaseInfo.portrait, mPortraitImageView, defaultIconId, defaultIconId, true);
        mAddFriendView.setOnClickListener(this);
        // When the host is the logged-in user, the leave and mic buttons appear and add-friend,
        // whisper and subscribe are hidden; the mic background shows the close-mic icon while the
        // mic is open.
        mIsMySelf = LoginApi.INSTANCE.getUid() == mCompereUid;
        if (mIsMySelf) {
            findViewById(R.id.compere_leave).setVisibility(View.VISIBLE);
            mMicControlView.setVisibility(View.VISIBLE);
            mMicControlView.setBackgroundResource(MediaWatchApi.INSTANCE.isMicOpen() ? R.drawable.compere_info_close_mic : R.drawable.compere_info_open_mic);
            mAddFriendView.setVisibility(View.GONE);
            findViewById(R.id.compere_whisper).setVisibility(View.GONE);
            mSubscribeStatus.setVisibility(View.GONE);
        }
        return true;
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs onPersonBaseInfoEvent) {

    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs onPersonInfoEvent) {
        // Only an OK response for the same uid is taken; the stored info is replaced even while
        // the dialog is hidden, but views are touched only while it is showing.
        if (onPersonInfoEvent.code == Types.TResponseCode.kRespOK && onPersonInfoEvent.personInfo != null && onPersonInfoEvent.personInfo.uid == mCompereUid) {
            mCompereInfo = onPersonInfoEvent.personInfo;
            if (isShowing() && mSubscribeStatus != null && mSubscribeCount != null && mCompereInfo != null && mCompereInfo.compereLevelInfo != null) {
                // Only the count and label text refresh here; text color, background and
                // clickability keep what bindData last set.
                mSubscribeCount.setText(String.valueOf(mCompereInfo.compereLevelInfo.compereSubscribeCount));
                mSubscribeStatus.setText(mCompereInfo.compereLevelInfo.ifSubscribe ? R.string.engagement_compere_subscribe_already : R.string.engagement_compere_subscribe);
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onCompereInfo(Engagement_onCompereInfo_EventArgs onCompereInfoEvent) {
        if (onCompereInfoEvent == null) {
            return;
        }
        MLog.info(TAG, "uid :" + onCompereInfoEvent.uid + " portrait :" + onCompereInfoEvent.portrait);
        // An empty portrait, missing info or base info, or another uid leaves the card unchanged.
        if (FP.empty(onCompereInfoEvent.portrait)) {
            return;
        }
        if (mCompereInfo == null || mCompereInfo.baseInfo == null || onCompereInfoEvent.uid != mCompereUid) {
            return;
        }
        // The new portrait is written into the stored base info, then bindData redraws the whole
        // card from it; its return value is not used here.
        mCompereInfo.baseInfo.portrait = onCompereInfoEvent.portrait;
        mPersonBaseInfo = mCompereInfo.baseInfo;
        bindData();
    }

    public void setCompereInfoListener(CompereInfoDialog.CompereInfoListener compereInfoListener) {
        this.mCompereInfoListener = compereInfoListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing and the dialog stays open.
        if (mCompereInfoListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.compere_avatar_fl:
                mCompereInfoListener.onPortraitClick();
                break;
            case R.id.compere_add_friend:
                mCompereInfoListener.onAddFriendClick();
                break;
            case R.id.compere_gift:
                mCompereInfoListener.onGiftClick();
                break;
            case R.id.compere_whisper:
                mCompereInfoListener.onWhisperClick();
                break;
            case R.id.compere_leave:
                mCompereInfoListener.onLeave();
                break;
            case R.id.subscribe_tv:
                mCompereInfoListener.onSubscribe();
                break;
            case R.id.compere_mic_control:
                mCompereInfoListener.onMicControl();
                break;
            case R.id.love_report_icon:
                mCompereInfoListener.onLoveReportItemClicked();
                break;
            default:
                break;
        }
        // Every click that reaches the switch closes the dialog after the callback, including ids
        // not listed.
        dismiss();
    }

    /**
     * Callbacks fired by onClick, one for each clickable view on the card.
     */
    public interface CompereInfoListener {
        void onAddFriendClick();

        void onPortraitClick();

        void onGiftClick();

        void onWhisperClick();

        void onLoveReportItemClicked();

        void onLeave();

        void onSubscribe();

        void onMicControl();
    }

    @Override
    public void dismiss() {
        // Each dismiss unregisters, including the one triggered by onClick.
        NotificationCenter.INSTANCE.removeObserver(this);
        onEventUnBind();
        super.dismiss();
    }

    @Override
    public void onEventBind() {
        // The binder is created lazily and reused for later binds.
        if (mCompereInfoDialogSniperEventBinder == null) {
            mCompereInfoDialogSniperEventBinder = new CompereInfoDialog$$EventBinder();
        }
        mCompereInfoDialogSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // Does nothing if onEventBind never created a binder.
        if (mCompereInfoDialogSniperEventBinder != null) {
            mCompereInfoDialogSniperEventBinder.unBindEvent();
        }
    }
}
