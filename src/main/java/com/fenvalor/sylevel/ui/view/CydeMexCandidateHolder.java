/*
 * Fills one list row with a candidate's avatar, display name and gender icon, and opens that
 * user's info card when the row is tapped. LoveCandidateData wraps a UserInfo2 and reports the
 * holder's layout id as its view type, which pairs the data with this holder. updateItem records
 * the uid that the click listener reads later.
 */
package com.fenvalor.sylevel.ui.view;

import app.ui.UserCardHelper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import app.login.LoginFacade;

import com.duowan.cydemex.R;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.gamewidget.NormalCircleImageView;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseAdapterData;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseViewHolder;

/**
 * 候选位人的信息
 */
@Keep
public class CydeMexCandidateHolder extends BaseViewHolder<CydeMexCandidateHolder.LoveCandidateData> {

    /**
     * The layout resource id serves both as the holder's content view id and as the data's item
     * view type.
     */
    public static final int VIEW_TYPE = R.layout.cydemex_holder_candidate;

    private NormalCircleImageView mPortraitIv;
    private TextView mCandidateName;
    private NormalCircleImageView mGender;
    /**
     * Uid of the last bound user, read when the row is clicked rather than when the listener is
     * made; it stays 0 until a bind with non-null user info.
     */
    private long mUid;

    public CydeMexCandidateHolder(View itemView, BaseRecyclerAdapter baseRecyclerAdapter) {
        super(itemView, baseRecyclerAdapter);
        mPortraitIv = itemView.findViewById(R.id.love_candidate_portrait);
        mGender = itemView.findViewById(R.id.love_candidate_guest_gender);
        mCandidateName = itemView.findViewById(R.id.love_candidate_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's context must be a FragmentActivity for this cast; the card opens
                // with SeatRole.NONE.
                UserCardHelper.showUserInfoCard(mUid,(FragmentActivity) getContext(), SeatRole.NONE);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return VIEW_TYPE;
    }

    @Override
    public void updateItem(LoveCandidateData data, int pos) {
        // With null user info nothing is set, so the row keeps the avatar, name, icon and uid of
        // whatever was bound before.
        if (null != data.mUserInfo) {
            data.mUserInfo.loadAvatar(mPortraitIv);
            // The signed-in user's own row shows "我" instead of a nickname; a null nickname leaves
            // the earlier text in place.
            if (data.mUserInfo.getUid() == LoginFacade.instance.myUid()) mCandidateName.setText("我");
            else if (null != data.mUserInfo.getNick()) mCandidateName.setText(data.mUserInfo.getNick());
            // Gender 1 picks the male icon; every other value, 0 included, picks the female icon.
            mGender.setImageResource(data.mUserInfo.getGender() == 1 ?
                    R.drawable.cydemex_candidate_male : R.drawable.cydemex_candidate_female);
            mUid = data.mUserInfo.getUid();
        }
    }

    @Keep
    public static class LoveCandidateData implements BaseAdapterData {

        private UserInfo2 mUserInfo;

        public LoveCandidateData(UserInfo2 userInfo) {
            this.mUserInfo = userInfo;
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE;
        }
    }
}
