/*
 * Shows one guest seat in a RecyclerView row with the user's avatar and name, and opens that
 * user's card when the row is tapped. GuestData wraps the seat's user. Its item view type is
 * VIEW_TYPE, the same layout id that getContentViewId returns. updateItem stores the bound uid,
 * and the click listener reads that uid later, so a tap always acts on the latest binding.
 */
package com.duowan.cydemex.engagement.view;

import app.login.LoginFacade;
import app.ui.UserCardHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.SeatRole;
import com.cydemex.gameapi.service.UserInfo2;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.cydemex.mobile.model.CydeMexGamePluginModel;

/**
 * 嘉宾座位view holder
 */
@Keep
public class GuestHolder extends BaseViewHolder<GuestHolder.GuestData> {

    public static final int VIEW_TYPE = R.layout.cydemex_item_guest;

    private ImageView mPortraitIv;
    private TextView mGuestTv;

    /**
     * The uid of the user now bound to this row. updateItem writes it and the click listener reads
     * it. After the row is cleared it is 0.
     */
    private long mUid;

    public GuestHolder(View itemView, final BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        mPortraitIv = itemView.findViewById(R.id.guest_portrait);
        mGuestTv = itemView.findViewById(R.id.guest_name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the plugin model for the user's info, then shows the guest-role card. The
                // cast expects the holder's context to be a FragmentActivity.
                CydeMexGamePluginModel.getInstance().requestSeeUserInfo(mUid);
                UserCardHelper.showUserInfoCard(mUid, (FragmentActivity) getContext(), SeatRole.GUEST);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.cydemex_item_guest;
    }

    @Override
    public void updateItem(GuestData data, int position) {
        // With null data the holder clears the portrait, name and uid from its previous binding.
        if (data == null || data.mUserInfo == null) {
            mPortraitIv.setImageDrawable(null);
            mGuestTv.setText("");
            mUid = 0;
            return;
        }
        ImageApi.loadAvatar(data.mUserInfo, mPortraitIv);
        if (data.mUserInfo != null) {
            // The signed-in user's own seat shows "我" instead of a nickname; a null nick clears
            // the earlier text.
            if (data.mUserInfo.getUid() == LoginFacade.instance.myUid()) {
                mGuestTv.setText("我");
            } else {
                mGuestTv.setText(data.mUserInfo.getNick());
            }
            // This is set only for a non-null user, so the next click goes to this user's card.
            mUid = data.mUserInfo.getUid();
        }
    }

    @Keep
    public static class GuestData implements BaseAdapterData {

        /**
         * May be null, and updateItem then treats the row as empty.
         */
        private UserInfo2 mUserInfo;

        public GuestData(UserInfo2 userInfo){
            mUserInfo = userInfo;
        }

        @Override
        public int getItemViewType() {
            return VIEW_TYPE;
        }
    }

}
