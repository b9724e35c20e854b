/*
 * A FrameLayout card for one candidate that shows an avatar, a number, a name and a 人品 value,
 * built through Builder. Selection is shared through the static CandidateView.sSelectedUser, so a
 * card rebuilt for the same uid comes up selected. Every tap on the card needs a logged-in user. A
 * host's tap marks the candidate and swaps the name and value for an invite button, while anyone
 * else's tap opens the candidate's profile. Tapping the invite button on a selected card sends a
 * drag-candidate request and shows a toast for success or a full room. It then asks
 * EngagementModel to reload the candidate list for that sex.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.NewMakeFriendsModel;

public class Candidate extends FrameLayout {
    private long mUid;
    private boolean mIsCompere;
    private TextView mRp;

    private ImageView mAvatar;
    private TextView mNum;
    private TextView mName;
    private TextView mInviteStatus;

    private boolean mIsSelected;
    private boolean mIsAutoMode;
    private boolean mIsFmale;

    private EngagementModel mEngagementModel;

    /**
     * Copies the builder's flags before init reads them. The selected flag is replaced in init.
     */
    public Candidate(Builder builder, Context context) {
        super(context);
        mUid = builder.uid;
        mIsCompere = builder.isCompere;
        mIsAutoMode = builder.isAutoMode;
        mIsSelected = builder.isSelected;
        mIsFmale = builder.isFmale;
        init(context);
    }

    private void init(Context context) {
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        // Membership of the uid in the shared set decides mIsSelected here, replacing the value
        // passed to the builder.
        mIsSelected = CandidateView.sSelectedUser.contains(mUid);//继承该候选者的状态
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.engagement_candidate_avatar, this, true);
        mAvatar = (ImageView) itemView.findViewById(R.id.candidate_avatar);
        mNum = (TextView) itemView.findViewById(R.id.candidate_avatar_num);
        mName = (TextView) itemView.findViewById(R.id.candidate_avatar_name);
        mRp = (TextView) itemView.findViewById(R.id.candidate_avatar_rp);
        mInviteStatus = (TextView) itemView.findViewById(R.id.invite_status);

        mInviteStatus.setBackgroundResource(mIsFmale ? R.drawable.bg_invate_seat_fmale : R.drawable.bg_invate_seat_male);
        // The invite button is shown only in manual mode, on a selected card, for the host. It
        // then takes the place of the name and value.
        if (!mIsAutoMode && mIsSelected && mIsCompere) {
            mInviteStatus.setVisibility(VISIBLE);
            mName.setVisibility(GONE);
            mRp.setVisibility(GONE);
        } else {
            mInviteStatus.setVisibility(GONE);
            mName.setVisibility(VISIBLE);
            mRp.setVisibility(VISIBLE);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen, and neither the host nor the
                // profile path runs.
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getContext());
                    return;
                }
                if (mIsCompere) {//只有主播可以点击
                    mInviteStatus.setVisibility(VISIBLE);
                    mName.setVisibility(GONE);
                    mRp.setVisibility(GONE);
                    // Recording the uid in the shared set lets a card rebuilt later for this
                    // candidate start selected in init.
                    CandidateView.sSelectedUser.add(mUid);
                    mIsSelected = true;
                    // The hover drawable marks a card selected by this tap, while init uses the
                    // plain seat drawable.
                    mInviteStatus.setBackgroundResource(mIsFmale ? R.drawable.btn_invite_fmale_hover : R.drawable.btn_invite_male_hover);
                } else {
                    PersonInfoActivity.navigateFrom(v.getContext(), mUid);
                }
            }
        });

        mInviteStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the invite button do nothing until the card is selected.
                if (mIsSelected) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtil.showNetworkError(getContext());
                        return;
                    }
                    NewMakeFriendsModel.getInstance().sendDragCandidateReq(mUid, mIsFmale ? Types.TSex.EFemale : Types.TSex.EMale, new NativeMapModelCallback.SendDragCandidateReqCallback() {
                        @Override
                        public void sendDragCandidateReq(Types.TResponseCode code, long index) {
                            // The returned index is zero-based. Index 0 produces "1号嘉宾上座成功",
                            // meaning guest No. 1 was seated successfully.
                            if (Types.TResponseCode.kRespOK.equals(code)) {
                                MFToast.showOK(getContext(), (index + 1) + "号嘉宾上座成功");
                            } else if (Types.TResponseCode.kRespNoRoom.equals(code)) {
                                MFToast.showOK(getContext(), "嘉宾已满");
                            }
                            // The candidate list for this sex is reloaded on every response code,
                            // including codes that show no toast.
                            mEngagementModel.sendGetCandidateRequest(mIsFmale ? Types.TSex.EFemale : Types.TSex.EMale);
                        }
                    });
                }
            }
        });
    }

    public void setNum(int num, boolean flag) {
        // A negative number hides the badge with INVISIBLE, which keeps its space in the layout.
        // Otherwise flag true selects the man drawable and false the woman drawable.
        if (num >= 0) {
            mNum.setText(String.valueOf(num));
            mNum.setVisibility(VISIBLE);
            if (flag) {
                mNum.setBackgroundResource(R.drawable.engagement_select_state_man);
            } else {
                mNum.setBackgroundResource(R.drawable.engagement_select_state_woman);
            }
        } else {
            mNum.setVisibility(INVISIBLE);
        }
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setRp(long value) {
        // For a value of 42 this gives "人品:42"; String.format uses the default locale.
        String mymiRp = String.format("人品:%d", value);
        mRp.setText(mymiRp);
    }

    public void setUrl(String s) {
        Image.loadAvatar(s, mAvatar);
    }

    public long getUid() {
        return mUid;
    }

    /**
     * Fields not set keep their Java defaults: uid 0 and every flag false.
     */
    public static class Builder {
        private Context context;
        private long uid;
        private boolean isCompere;
        private boolean isAutoMode;//是否是自动模式
        private boolean isSelected;//已经被选中
        private boolean isFmale;

        public Builder(Context context) {
            this.context = context;
        }

        public Candidate build() {
            return new Candidate(this, context);
        }

        public Builder isFmale(boolean isFmale) {
            this.isFmale = isFmale;
            return this;
        }

        public Builder setIsAutoMode(boolean isAutoMode) {
            this.isAutoMode = isAutoMode;
            return this;
        }

        public Builder setIsCompere(boolean isCompere) {
            this.isCompere = isCompere;
            return this;
        }

        public Builder setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }
    }
}
