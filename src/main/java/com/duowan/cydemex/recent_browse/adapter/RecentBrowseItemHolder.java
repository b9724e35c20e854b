/*
 * Binds one HostInfo entry of the recent-browse list to a row view and handles taps on that row.
 * updateItem fills in the avatar, the nickname, a relative browse-time label and a marker shown
 * only when both sid and ssid are positive, then stores the item in mHostInfo. onClick reads that
 * stored item, so a tap before any non-null updateItem does nothing. The BindView fields receive
 * their views from the binding class, which also routes the row's click to onClick.
 */
package com.duowan.cydemex.recent_browse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.recent_browse.entity.HostInfo;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;

public class RecentBrowseItemHolder extends BaseViewHolder<HostInfo> {
    @BindView(R.id.circle_head)
    CircleImageView mCircleHead;
    @BindView(R.id.nick)
    TextView        mNick;
    @BindView(R.id.browse_time)
    TextView        mBrowseTime;
    @BindView(R.id.living_view)
    ImageView       mLivingView;

    /**
     * Holds the last non-null item given to updateItem. A null item leaves this field and every
     * view unchanged, so a recycled row keeps showing its previous entry.
     */
    private HostInfo mHostInfo;

    public RecentBrowseItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.recent_browse_item;
    }

    @Override
    public void updateItem(HostInfo item, int position) {
        if (item != null) {
            mHostInfo = item;
            // A null or empty avatar or nickname becomes "", so Image.load and setText never
            // receive null.
            String headUrl = StringUtils.isNullOrEmpty(item.avatar) ? "" : item.avatar;
            String nick = StringUtils.isNullOrEmpty(item.nick) ? "" : item.nick;
            Image.load(headUrl, mCircleHead);

            mNick.setText(nick);

            // A zero or negative browseTime hides the label. GONE also removes it from the layout,
            // so the row does not keep empty space for it.
            if (item.browseTime > 0) {
                mBrowseTime.setVisibility(View.VISIBLE);
                // The stored time is divided by 1000 before formatting; for example, 1,500,000
                // becomes 1,500.
                mBrowseTime.setText(TimeUtil.getTimeTips(item.browseTime / 1000));
            } else {
                mBrowseTime.setVisibility(View.GONE);
            }

            // This is the same sid/ssid test that onClick uses, so the marker appears exactly on
            // the rows whose tap opens EngagementMainActivity.
            if (item.sid > 0 && item.ssid > 0) {
                mLivingView.setVisibility(View.VISIBLE);
            } else {
                mLivingView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.rl_recent_browse_item)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_recent_browse_item && mHostInfo != null) {
            // When sid and ssid are both positive, the tap opens EngagementMainActivity with those
            // ids and two empty strings. Otherwise it opens the host's PersonInfoActivity by uid.
            if (mHostInfo.sid > 0 && mHostInfo.ssid > 0) {
                if (view.getContext() != null && mHostInfo != null) {
                    EngagementMainActivity.navigateFrom(view.getContext(), mHostInfo.sid, mHostInfo.ssid, "", "");
                }
            } else {
                if (view.getContext() != null && mHostInfo != null) {
                    PersonInfoActivity.navigateFrom(view.getContext(), mHostInfo.uid);
                }
            }
        }
    }
}
