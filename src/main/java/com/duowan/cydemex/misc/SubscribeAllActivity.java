/*
 * Screen that lists recommended comperes page by page, each pre-selected, and lets the user toggle
 * rows before one batch subscribe of the selection. onCreate builds the list inside a
 * LoadingAnimator, wires the title button, the batch button and the footer's pull-up handler,
 * shows any entries the static lists still hold, then requests page 0. getSubscribeCompere fetches
 * one page and appends it to static lists that must stay in step by index. VLSubscribeCompereType
 * renders rows by position from those lists and toggles entries in mSelectedCompereSubscriptions,
 * which the batch button submits.
 */
package com.duowan.cydemex.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.yylove.main.widget.LoadingAnimator;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.common.VLListFooterCommon;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubscribeAllActivity extends MakeFriendsActivity {
    private static final int NICK_MAX_LENGTH = 10;
    private MFTitle mTitleLayout;
    /**
     * Read by the view factory in SubscribeAllActivity$5 as the LoadingAnimator's content.
     */
    VLListView mListRssCompere;
    private LoadingAnimator mRssCompereListContent;
    /**
     * Number of the next page to request; it starts at 0 for each new activity, even though the
     * static lists keep earlier pages.
     */
    private int mPages = 0;
    /** Held here: the model keeps a page's callback only weakly, so without this a collection before the answer drops the page. */
    private NativeMapModelCallback.GetRecommendCompereListCallback mRecommendCompereListCallback;
    // A null entry means the compere at that position is still selected
    private static HashMap<Integer, Boolean> mIsSelectedMap = new HashMap();
    /**
     * This list and mAllRecomendCompereSubscriptions are parallel: index i in one describes the
     * same compere as index i in the other. onViewUpdate reads both by position. Both are static,
     * so their entries outlive the activity until a good page 0 replaces them.
     */
    private static List<Types.SCompereDetailInfo> mRecomendCompereDetailInfo = new ArrayList();
    /**
     * One entry per listed compere, built in getSubscribeCompere with all subscribe flags true;
     * list rows map to it by position.
     */
    private static ArrayList<Types.SCompereSubscription> mAllRecomendCompereSubscriptions = new ArrayList();
    /**
     * The subset to submit: each new entry is added here too, so new rows start selected, and row
     * toggles remove and re-add the same objects. SubscribeAllActivity$3 reads it directly when
     * sending.
     */
    static ArrayList<Types.SCompereSubscription> mSelectedCompereSubscriptions = new ArrayList();

    public SubscribeAllActivity() {
    }

    /**
     * Opens the screen with an intent carrying no extras; SubscribeRecommendActivity.navigateFrom
     * uses this for its isFromMine case.
     */
    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, SubscribeAllActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903320);
        this.mTitleLayout = (MFTitle) this.findViewById(2131559643);
        this.mTitleLayout.setTitle((CharSequence) this.getResources().getString(2131362630));
        this.mTitleLayout.setLeftImageBtnLeftImageResId(2130837607);
        this.mTitleLayout.setLeftImageBtnLeftScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.mTitleLayout.setLeftImageBtnOnClickListener(new SubscribeAllActivity$1(this));
        // One loading box is shared: SubscribeAllActivity$3 shows it when sending and
        // SubscribeAllActivity$2 hides it when the answer comes.
        final LoadingTipBox loadingBox = new LoadingTipBox();
        NativeMapModelCallback.BatchSubscribeCompereCallback batchSubscribeCallback = new SubscribeAllActivity$2(this, loadingBox);
        this.mListRssCompere = new VLListView(this);
        this.mListRssCompere.registerViewType(SubscribeAllActivity.VLSubscribeCompereType.class);
        this.mListRssCompere.dataCommitLock((Object)null);
        TextView batch_sibscribe_tv = (TextView)this.findViewById(2131559645);
        batch_sibscribe_tv.setOnClickListener(new SubscribeAllActivity$3(this, batchSubscribeCallback, loadingBox));
        VLListFooterCommon listFooter = new VLListFooterCommon();
        this.mListRssCompere.setListFooter(listFooter);
        listFooter.setPullUpRefreshHandler(new SubscribeAllActivity$4(this));
        // mListRssCompere is assigned above, before this factory exists, so createContentView has
        // the list to return whenever it is called.
        this.mRssCompereListContent = new LoadingAnimator(this, new SubscribeAllActivity$5(this, this));
        ViewGroup container = (ViewGroup)this.findViewById(2131559644);
        // Both -1 values are MATCH_PARENT, so the animator fills the container.
        container.addView(this.mRssCompereListContent, -1, -1);
        this.mRssCompereListContent.showContent();
        // Fills the list from the static subscriptions first, so entries kept from an earlier
        // visit show until a good page 0 answer replaces them.
        this.mListRssCompere.dataClear();
        this.mListRssCompere.datasAddTail(SubscribeAllActivity.VLSubscribeCompereType.class, mAllRecomendCompereSubscriptions);
        this.mListRssCompere.dataCommit(0);
        // mPages is 0 here, so this asks for page 0.
        this.getSubscribeCompere();
    }

    /**
     * Fetches page mPages. A good, non-empty page is appended to all three lists (a page 0 first
     * clears them) and the whole list view is rebuilt.
     */
    void getSubscribeCompere() {
        NativeMapModelCallback.GetRecommendCompereListCallback recommendCompereListCallback = new NativeMapModelCallback.GetRecommendCompereListCallback() {
            @Override
            public void getRecommendCompereList(Types.TResponseCode result, long startId, List<Types.SCompereDetailInfo> compereDetailInfos) {
                // A failed, null or empty answer changes nothing and leaves mPages as it was, so
                // the next pull-up retries the same page.
                if(result == Types.TResponseCode.kRespOK && compereDetailInfos != null && compereDetailInfos.size() != 0) {
                    // Only a first page resets the lists and the selection map; later pages
                    // append, so rows already shown keep their positions and map keys.
                    if (SubscribeAllActivity.this.mPages == 0) {
                        SubscribeAllActivity.mRecomendCompereDetailInfo.clear();
                        SubscribeAllActivity.mAllRecomendCompereSubscriptions.clear();
                        SubscribeAllActivity.mSelectedCompereSubscriptions.clear();
                        SubscribeAllActivity.mIsSelectedMap.clear();
                    }
                    for (Types.SCompereDetailInfo info : compereDetailInfos) {
                        Types.SCompereSubscription detailinfo = new Types.SCompereSubscription();
                        detailinfo.compereUid = info.datingInfo.uid;
                        detailinfo.hasIfSubscribe = true;
                        detailinfo.ifSubscribe = true;
                        detailinfo.ifReceiveBroadcast = true;
                        SubscribeAllActivity.mRecomendCompereDetailInfo.add(info);
                        SubscribeAllActivity.mAllRecomendCompereSubscriptions.add(detailinfo);
                        // The same object goes into the full list and the selection, so contains
                        // and remove in the row toggles find it; with no map entry yet, the row
                        // also shows as selected.
                        SubscribeAllActivity.mSelectedCompereSubscriptions.add(detailinfo);
                    }

                    // Advances only after a good page; e.g. after pages 0 and 1 succeed it is 2,
                    // and the next pull-up asks for page 2.
                    SubscribeAllActivity.this.mPages = SubscribeAllActivity.this.mPages + 1;
                    // The list view is cleared and refilled with every subscription so far, not
                    // just the new page.
                    SubscribeAllActivity.this.mListRssCompere.dataClear();
                    SubscribeAllActivity.this.mListRssCompere.datasAddTail(SubscribeAllActivity.VLSubscribeCompereType.class, SubscribeAllActivity.mAllRecomendCompereSubscriptions);
                    SubscribeAllActivity.this.mListRssCompere.dataCommit(0);
                }

                // Runs after every answer, good or not, so the footer can take another pull-up.
                SubscribeAllActivity.this.mListRssCompere.getListFooter().reset();
            }
        };
        this.mRecommendCompereListCallback = recommendCompereListCallback;
        FriendTemplateServiceModel.getInstance().getRecommendCompereList(this.mPages, true, LoginApi.INSTANCE.getUid(), recommendCompereListCallback);
    }

    /**
     * Row renderer: onViewCreate inflates a row and fills a ViewHolder, and onViewUpdate binds the
     * compere at a position and sets its toggle.
     */
    public static class VLSubscribeCompereType implements VLListView.VLListViewType<Types.SCompereSubscription> {
        public VLSubscribeCompereType() {
        }

        @Override
        public View onViewCreate(VLListView parent, int type, LayoutInflater inflater, Types.SCompereSubscription data, Object odata) {
            View convertView = inflater.inflate(R.layout.item_subacribe_all, null, false);
            VLSubscribeCompereType.ViewHolder  viewHolder = new VLSubscribeCompereType.ViewHolder();
            viewHolder.subscribeStatus = convertView.findViewById(R.id.subscribe_status);
            viewHolder.portrait = (CircleImageView)convertView.findViewById(R.id.portrait);
            viewHolder.compereSex = (ImageView)convertView.findViewById(R.id.compere_sex);
            viewHolder.compereNick = (TextView)convertView.findViewById(R.id.subscribe_nick);
            viewHolder.compereAbstract = (TextView)convertView.findViewById(R.id.compere_abstract);
            viewHolder.compereLevel = (TextView)convertView.findViewById(R.id.compere_level);
            viewHolder.convertView = convertView;
            viewHolder.subscribeStatus.setTag(SubscribeAllActivity.mAllRecomendCompereSubscriptions.get(type));
            // The holder is stored as the row's tag so onViewUpdate gets the views back without
            // new lookups.
            convertView.setTag(viewHolder);
            return convertView;
        }

        @Override
        public void onViewUpdate(VLListView parent, int position, View convertView, Types.SCompereSubscription data, Object odata) {
            VLSubscribeCompereType.ViewHolder viewHolder = (VLSubscribeCompereType.ViewHolder)convertView.getTag();
            Types.SCompereSubscription detailinfo = SubscribeAllActivity.mAllRecomendCompereSubscriptions.get(position);
            Types.SCompereDetailInfo info = SubscribeAllActivity.mRecomendCompereDetailInfo.get(position);
            Types.SDatingInfo datingInfo ;
            if(info.datingInfo != null) {
                datingInfo = info.datingInfo;
                // Any sex other than EMale gets the female icon.
                viewHolder.compereSex.setImageResource(datingInfo.sex == Types.TSex.EMale?R.drawable.common_male_with_border:R.drawable.common_female_with_border);
                if(datingInfo.avatarInfo != null && datingInfo.avatarInfo.url != null) {
                    // The portrait is loaded only when a URL is present; otherwise the view keeps
                    // what it had.
                    Image.load(datingInfo.avatarInfo.url, viewHolder.portrait);
                }

                if(datingInfo.nick != null) {
                    // Nicknames are cut to ten characters with no ellipsis, e.g. a 12-character
                    // nick shows its first 10.
                    viewHolder.compereNick.setText(datingInfo.nick.length() > 10?datingInfo.nick.substring(0, 10):datingInfo.nick);
                }

                if(info != null && info.compereInfo != null) {
                    // Descriptions longer than ten characters become the first ten plus "...",
                    // e.g. 15 characters show as 13; exactly ten show whole.
                    viewHolder.compereAbstract.setText(info.compereInfo.compereDescription.length() > 10?info.compereInfo.compereDescription.substring(0, 10) + "..." : info.compereInfo.compereDescription);
                }
            }

            // The level is set even when datingInfo is null; e.g. level 3 shows as "LV3".
            if(info.compereInfo != null) {
                viewHolder.compereLevel.setText("LV" + info.compereInfo.level);
            }

            // No map entry means selected and shows subscribe_select; any entry shows
            // subscribe_add.
            viewHolder.subscribeStatus.setBackgroundResource(SubscribeAllActivity.mIsSelectedMap.get(Integer.valueOf(position)) == null?R.drawable.subscribe_select:R.drawable.subscribe_add);
            // A new listener is set on each update; it captures this position and this row's
            // subscription.
            viewHolder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected row: mark it deselected in the map and drop its subscription from
                    // the submit list.
                    if(mIsSelectedMap.get(position) == null) {
                        mIsSelectedMap.put(position, true);
                        if(mSelectedCompereSubscriptions.contains(mAllRecomendCompereSubscriptions.get(position))) {
                            mSelectedCompereSubscriptions.remove(mAllRecomendCompereSubscriptions.get(position));
                            // The icon and tag change only inside this branch, when the
                            // subscription was still in the selection.
                            viewHolder.subscribeStatus.setBackgroundResource(R.drawable.subscribe_add);
                            viewHolder.subscribeStatus.setTag(null);
                        }
                    } else {
                        // Deselected row: putting null marks it selected again, and the
                        // subscription is re-added unless already present.
                        mIsSelectedMap.put(position, null);
                        if(!mSelectedCompereSubscriptions.contains(mAllRecomendCompereSubscriptions.get(position))) {
                            mSelectedCompereSubscriptions.add(mAllRecomendCompereSubscriptions.get(position));
                            viewHolder.subscribeStatus.setBackgroundResource(R.drawable.subscribe_select);
                            // While selected, the status view is tagged with this row's
                            // subscription; while not, with null.
                            viewHolder.subscribeStatus.setTag(detailinfo);
                        }
                    }

                }
            });
        }

        /**
         * Caches a row's views; convertView points back to the row itself so onViewUpdate can put
         * the click listener on it.
         */
        class  ViewHolder {
            View subscribeStatus;
            TextView compereNick;
            ImageView compereSex;
            CircleImageView portrait;
            TextView compereAbstract;
            TextView compereLevel;
            View convertView;

            public  ViewHolder() {
            }
        }
    }
}
