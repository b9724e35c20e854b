/*
 * Binds one row of a contributor ranking list in a recycler adapter. Each row shows a rank marker,
 * an avatar and nickname fetched asynchronously by user id, and a diamond amount scaled by 10,000
 * or 100,000,000 with a suffix. updateItem sets the rank visuals at once, then subscribes to the
 * user-info query. The nickname, avatar, empty marker and amount are all set in that callback on
 * the main thread. ContributorData carries uid, rank and amount per row, and its view type is the
 * row layout id, which getContentViewId also returns.
 */
package com.fenvalor.contributor;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import app.log.LogFacade;
import app.stats.StatsHelper;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.duowan.cydemex.R;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.gamewidget.NormalCircleImageView;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseAdapterData;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseViewHolder;
import com.cydemex.mobile.util.RxUtils;

import app.gameapi.GameApi;
import userapi.UserApiDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;

@Keep
public class ContributorHolder extends BaseViewHolder<ContributorHolder.ContributorData> {
    private static final String TAG = "ContributorHolder";
    /**
     * The row layout resource id doubles as the adapter view type, so ContributorData and this
     * holder agree on the type without a separate constant.
     */
    public static final int TYPE = R.layout.cydemex_sylevel_dc_contri_item;
    private NormalCircleImageView mBgView;
    private NormalCircleImageView mAvatarView;
    private TextView mNickView;
    private TextView mRedDiamondView;
    private ImageView mRedDiamondIconView;
    private TextView mIndexView;
    private ImageView mRankView;
    private ImageView mEmptyView;
    private View mIndexContainer;
    private View mRankValueContainer;

    /**
     * Gives scaled amounts in parseWealth exactly two decimals.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Holds the current user-info subscription so updateItem can dispose of it when the holder is
     * bound to another row.
     */
    private Disposable mUserInfoDisposable;

    public ContributorHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        mBgView = (NormalCircleImageView) itemView.findViewById(R.id.cydemex_sylevel_dc_con_bg);
        mAvatarView = (NormalCircleImageView) itemView.findViewById(R.id.cydemex_sylevel_contr_avatar);
        mRankView = (ImageView) itemView.findViewById(R.id.cydemex_housetparty_dc_rank_icon);
        mNickView = (TextView) itemView.findViewById(R.id.cydemex_sylevel_contri_nick);
        mRedDiamondIconView = (ImageView) itemView.findViewById(R.id.cydemex_sylevel_red_diamond);
        mRedDiamondView = (TextView) itemView.findViewById(R.id.cydemex_sylevel_red_diamond_amount);
        mEmptyView = (ImageView) itemView.findViewById(R.id.cydemex_sylevel_contr_empty);
        mIndexContainer = itemView.findViewById(R.id.cydemex_housetparty_dc_rank_index_container);
        mIndexView = (TextView) itemView.findViewById(R.id.cydemex_housetparty_dc_rank_index);
        // Starts hidden; only rows outside the top three show the index container.
        mIndexContainer.setVisibility(View.GONE);
        mRankValueContainer = itemView.findViewById(R.id.cydemex_sylevel_rank_value_container);
        // Whether the amount area shows is decided once here from GameApi, not on each bind.
        if(GameApi.instance.getFrustratingApi().isHideRankNumber()){
            mRankValueContainer.setVisibility(View.GONE);
        } else {
            mRankValueContainer.setVisibility(View.VISIBLE);
        }

        ((AppCompatImageView)mBgView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the medal background only reports a stats event.
                StatsHelper.reportEvent("52701","0124");
            }
        });
    }

    @Override
    public int getContentViewId() {
        return TYPE;
    }

    @Override
    public void onDetachFromView() {
        super.onDetachFromView();
    }

    private void handleDiamondNum(int diamondNum, TextView diamondView) {
        String diamondNumStr;
        // Positive amounts are shortened. Negative ones show with a leading minus only in the
        // video PK template, so -25000 becomes "-2.50万". Zero, or a negative outside that
        // template, shows empty text.
        if (diamondNum > 0) {
            diamondNumStr = parseWealth(diamondNum);
        } else if (diamondNum < 0 && SyleVelLiveBusinessModel.getInstance().isVideoPKTemplate()) {
            diamondNumStr = String.format("-%s", parseWealth(Math.abs(diamondNum)));
        } else {
            diamondNumStr = "";
        }
        diamondView.setText(diamondNumStr);
    }

    private void handleRedDiamondBusiness(final ContributorData data) {
        // In the video PK template the icon is hidden. Otherwise a filled slot (uid not 0) shows
        // the ranked icon and an empty slot clears its image.
        if (SyleVelLiveBusinessModel.getInstance().isVideoPKTemplate()) {
            mRedDiamondIconView.setVisibility(View.GONE);
        } else {
            if (data.uid != 0) {
                mRedDiamondIconView.setImageResource(R.drawable.cydemex_icon_ranked_new);
            } else {
                mRedDiamondIconView.setImageDrawable(null);
            }
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("CheckResult")
    public void updateItem(final ContributorData data, final int pos) {
        LogFacade.debugFormat(TAG, "updateItem %s,%d", pos, data.uid);

        handleRedDiamondBusiness(data);

        // Ranks 1 to 3 get their own background, medal and empty-slot image, and they hide the
        // numeric index. Any other rank shows the adapter position plus one, so position 4 shows
        // "5", and it clears the background and medal.
        switch (data.rank) {
            case 1:
                itemView.setContentDescription("cydemex_sylevel_contri_item_1");
                mBgView.setBackgroundResource(R.drawable.love_mv_contribution_bg_1);
                mRankView.setImageResource(R.drawable.love_mv_contribution_num_1);
                mIndexView.setText(String.valueOf(1));
                mIndexContainer.setVisibility(View.GONE);
                mEmptyView.setImageResource(R.drawable.love_mv_blank_order_1);
                break;
            case 2:
                itemView.setContentDescription("cydemex_sylevel_contri_item_2");
                mBgView.setBackgroundResource(R.drawable.love_mv_contribution_bg_2);
                mRankView.setImageResource(R.drawable.love_mv_contribution_num_2);
                mIndexView.setText(String.valueOf(2));
                mIndexContainer.setVisibility(View.GONE);
                mEmptyView.setImageResource(R.drawable.love_mv_blank_order_2);
                break;
            case 3:
                itemView.setContentDescription("cydemex_sylevel_contri_item_3");
                mBgView.setBackgroundResource(R.drawable.love_mv_contribution_bg_3);
                mRankView.setImageResource(R.drawable.love_mv_contribution_num_3);
                mIndexView.setText(String.valueOf(3));
                mIndexContainer.setVisibility(View.GONE);
                mEmptyView.setImageResource(R.drawable.love_mv_blank_order_3);
                break;
            default:
                mIndexContainer.setVisibility(View.VISIBLE);
                mIndexView.setText(String.valueOf(getAdapterPosition() + 1));
                mBgView.setBackground(null);
                mRankView.setImageDrawable(null);
        }

        // Holders are reused, so the previous query is disposed first; otherwise a slow reply for
        // an earlier uid could overwrite this row.
        RxUtils.dispose(mUserInfoDisposable);
        // bindView ties the subscription to the item view's attachment. observeOn moves the
        // callback to the main thread because the callback changes views.
        mUserInfoDisposable = UserApiDelegate.instance.getQueryUserInfoObservable(data.uid)
                .compose(RxLifecycleAndroid.bindView(itemView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo2>() {
            @Override
            public void accept(UserInfo2 userInfo2) {
                LogFacade.debugFormat(TAG, "userInfo %s", userInfo2.getNick());
                // A uid of 0 marks an empty slot. The empty image shows, the avatar is cleared and
                // a fixed placeholder nickname is set. The query runs for uid 0 too, so this
                // branch also waits for its reply.
                if (data.uid != 0) {
                    mEmptyView.setVisibility(View.GONE);
                    String avatarUrl = userInfo2.getCleanAvatarUrl();
                    LogFacade.debugFormat(TAG, "avatarUrl %s", avatarUrl);
                    // last argument is the placeholder drawable resource id
                    ImageApi.loadImageWithResource(avatarUrl, mAvatarView, 2131231003);
                    mNickView.setText(userInfo2.getNick());
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mAvatarView.setImageDrawable(null);
                    mNickView.setText("虚位以待");
                }
                // The amount is written inside the callback, so it appears together with the
                // nickname.
                handleDiamondNum(data.amount, mRedDiamondView);
            }
        });
    }

    /**
     * Function to convert integer to human readable string.
     *
     * @param wealth integer to convert.
     * @return Human readable string.
     */
    private String parseWealth(int wealth) {
        // Values from 1 to 9999 print as they are. Values up to 99,999,999 are divided by 10,000
        // and shown with two decimals, so 123456 gives "12.35万". Larger values are divided by
        // 100,000,000, so 250000000 gives "2.50亿". Zero and negatives fall into the middle branch,
        // but handleDiamondNum only passes positive values.
        return (wealth < 10000 && wealth > 0) ? wealth + "" :
                (wealth < 100000000 ? decimalFormat.format(wealth / 10000.0) + "万" : decimalFormat.format(wealth / 100000000.0) + "亿");
    }

    @Keep
    public static class ContributorData implements BaseAdapterData {

        /**
         * A uid of 0 marks an empty slot. Ranks 1 to 3 select the medal styles, and other ranks
         * show the adapter position instead.
         */
        public ContributorData(long uid, int rank, int amount) {
            this.uid = uid;
            this.rank = rank;
            this.amount = amount;
        }
        public long uid;
        public int rank;
        public int amount;

        @Override
        public int getItemViewType() {
            return TYPE;
        }
    }

    @Keep
    public static class ContributorDataWrapper {
        public ContributorData data;
        public int rankType;

        public ContributorDataWrapper(ContributorData data, int rankType) {
            this.data = data;
            this.rankType = rankType;
        }

    }
}
