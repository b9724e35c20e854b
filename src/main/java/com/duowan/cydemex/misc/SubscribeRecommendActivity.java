/*
 * Shows a short list of recommended comperes, all pre-selected, and subscribes the user to those
 * still selected. navigateFrom either forwards to SubscribeAllActivity or fetches recommendations,
 * keeps at most six in MiscModel and only then opens this screen; onCreate reads them back and
 * builds one subscription per entry. SubcribeAdapter renders a row per compere plus a final button
 * row; row clicks toggle entries in mSelectedCompereSubscriptions, and the button submits that
 * list in one batch request.
 */
package com.duowan.cydemex.misc;


import com.duowan.yylove.misc.MiscModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.yylove.dialog.BackGroundPermissionManager;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscribeRecommendActivity extends MakeFriendsActivity {
    /**
     * Six is also the cap navigateFrom applies to a response.
     */
    private static final int RECOMEND_NUMBER = 6;
    private static final String SELECTED = "SELECTED";
    private static final String UNSELECTED = "UNSELECTED";
    private static final int NICK_MAX_LENGTH = 10;
    /**
     * One subscription per stored recommendation, in the same order, so index i here and in
     * mRecomendCompereDetailInfo describe the same compere. Package-visible because
     * SubscribeRecommendActivity$2 submits it.
     */
    ArrayList<Types.SCompereSubscription> mAllRecomendCompereSubscriptions = new ArrayList();
    /**
     * Read from MiscModel in onCreate; it may be null, and then the list above stays empty.
     */
    private ArrayList<Types.SCompereDetailInfo> mRecomendCompereDetailInfo;
    /**
     * Replaced in onCreate by a copy of the full list, so every row starts selected and removals
     * here leave the full list intact.
     */
    private ArrayList<Types.SCompereSubscription> mSelectedCompereSubscriptions = new ArrayList();
    private ListView mCompereInfoLV;

    public SubscribeRecommendActivity() {
    }

    /**
     * With isFromMine the paged screen opens at once; otherwise nothing opens until a
     * recommendation request succeeds with data.
     */
    public static void navigateFrom(final Context context, boolean isFromMine) {
        if(isFromMine) {
            SubscribeAllActivity.navigateFrom(context);
        } else {
            NativeMapModelCallback.GetRecommendCompereListCallback callback = new NativeMapModelCallback.GetRecommendCompereListCallback() {
                @Override
                public void getRecommendCompereList(Types.TResponseCode result, long startId, List<Types.SCompereDetailInfo> compereDetailInfos) {
                    if(result == Types.TResponseCode.kRespOK && compereDetailInfos != null && compereDetailInfos.size() != 0) {
                        MiscModel miscModel = GlobalAppManager.getModel(MiscModel.class);
                        ArrayList<Types.SCompereDetailInfo> recommendDetailInfos = new ArrayList<>();
                        int i = 0;
                        Iterator<Types.SCompereDetailInfo> iterator = compereDetailInfos.iterator();

                        while(iterator.hasNext()) {
                            Types.SCompereDetailInfo compereDetailInfo = iterator.next();
                            // The check runs before adding, so the first six are kept; e.g. nine
                            // results keep items 0 to 5.
                            if(i == 6) {
                                break;
                            }

                            recommendDetailInfos.add(compereDetailInfo);
                            ++i;
                        }

                        // The list is handed over through MiscModel rather than the intent;
                        // onCreate reads it back.
                        miscModel.setRecommendDetailInfos(recommendDetailInfos);
                        Intent intent = new Intent(context, SubscribeRecommendActivity.class);
                        context.startActivity(intent);
                    }

                }
            };
            // The screen opens from the callback, so this method returns before it does.
            FriendTemplateServiceModel.getInstance().getRecommendCompereList(0x0L, false, LoginApi.INSTANCE.getUid(), callback);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903317);
        TextView btnLeft = (TextView)this.findViewById(2131558987);
        btnLeft.setOnClickListener(new SubscribeRecommendActivity$2(this));
        this.mRecomendCompereDetailInfo = GlobalAppManager.getModel(MiscModel.class).getRecommendDetailInfos();
        // When MiscModel holds nothing, no subscriptions are built, getCount gives 1 and getView
        // never reads the detail list.
        if(this.mRecomendCompereDetailInfo != null) {
            Iterator<Types.SCompereDetailInfo> iterator = this.mRecomendCompereDetailInfo.iterator();

            while(iterator.hasNext()) {
                Types.SCompereDetailInfo info = iterator.next();
                Types.SCompereSubscription compereSubscription = new Types.SCompereSubscription();
                // The uid is read without a check, so every stored entry needs datingInfo.
                compereSubscription.compereUid = info.datingInfo.uid;
                compereSubscription.hasIfSubscribe = true;
                compereSubscription.ifSubscribe = true;
                compereSubscription.ifReceiveBroadcast = true;
                this.mAllRecomendCompereSubscriptions.add(compereSubscription);
            }
        }

        // A copy, not the same list: row toggles change only the selection, and
        // SubscribeRecommendActivity$2 still sees every compere.
        this.mSelectedCompereSubscriptions = new ArrayList<>(this.mAllRecomendCompereSubscriptions);
        this.mCompereInfoLV = (ListView)this.findViewById(2131559618);
        this.mCompereInfoLV.setAdapter(new SubscribeRecommendActivity.SubcribeAdapter(this));
    }

    /**
     * Adapter over the activity's lists; getItem and getItemId carry no data, since getView reads
     * the lists by position.
     */
    private class SubcribeAdapter extends BaseAdapter {
        Context context;
        LayoutInflater layoutInflater;
        /**
         * These hold the views of the most recently built compere row; each getView call
         * overwrites them.
         */
        CircleImageView portrait;
        ImageView compereSex;
        TextView compereNick;
        TextView compereAbstract;
        TextView compereLevel;

        SubcribeAdapter(Context context) {
            this.context = context;
            this.layoutInflater = LayoutInflater.from(context);
        }

        // One extra row at the end holds the subscribe button
        @Override
        public int getCount() {
            // The full list is set once at construction and never reassigned, so the count is its
            // size plus one; e.g. six comperes give seven rows.
            return SubscribeRecommendActivity.this.mAllRecomendCompereSubscriptions == null?0:SubscribeRecommendActivity.this.mAllRecomendCompereSubscriptions.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View finalConvertView ;
            // The last position is the button row: with seven rows, position 6 is the button and
            // positions 0 to 5 are comperes.
            if(position == this.getCount() - 1) {
                // Each call inflates a new row and leaves convertView unused, so listeners and
                // tags belong to that row alone.
                finalConvertView = this.layoutInflater.inflate(R.layout.item_subscribe_button, parent, false);
                finalConvertView.findViewById(R.id.subscribe_complete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WellatoStatisticUtil.reportEventIdByWindow("1005");
                        // Sends only the subscriptions still selected; the activity closes and the
                        // permission guide is requested whatever the result, and only kRespOK
                        // shows a toast.
                        FriendTemplateServiceModel.getInstance().batchSubscribeCompere(LoginApi.INSTANCE.getUid(), SubscribeRecommendActivity.this.mSelectedCompereSubscriptions, new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                            @Override
                            public void batchSubscribeCompere(Types.TResponseCode result) {
                                if(result == Types.TResponseCode.kRespOK) {
                                    MFToast.showOK(SubcribeAdapter.this.context, R.string.subscribe_success);
                                }

                                SubscribeRecommendActivity.this.finish();
                                BackGroundPermissionManager.showPermissionGuideIfNeed();
                            }
                        });
                    }
                });
            } else {
                Types.SCompereSubscription compereSubscription = SubscribeRecommendActivity.this.mAllRecomendCompereSubscriptions.get(position);
                // Indexed by the same position as the subscription, which holds because onCreate
                // built one subscription per detail entry in order.
                Types.SCompereDetailInfo info = SubscribeRecommendActivity.this.mRecomendCompereDetailInfo.get(position);
                finalConvertView = this.layoutInflater.inflate(R.layout.item_subscribe_compere_info, parent, false);
                final View subscribeStatus = finalConvertView.findViewById(R.id.subscribe_status);
                this.portrait = (CircleImageView)finalConvertView.findViewById(R.id.portrait);
                this.compereSex = (ImageView)finalConvertView.findViewById(R.id.compere_sex);
                this.compereNick = (TextView)finalConvertView.findViewById(R.id.subscribe_nick);
                this.compereAbstract = (TextView)finalConvertView.findViewById(R.id.compere_abstract);
                this.compereLevel = (TextView)finalConvertView.findViewById(R.id.compere_level);
                Types.SDatingInfo datingInfo ;
                if(info.datingInfo != null) {
                    datingInfo = info.datingInfo;
                    // Any sex other than EMale gets the female icon.
                    this.compereSex.setImageResource(datingInfo.sex == Types.TSex.EMale?R.drawable.common_male_with_border:R.drawable.common_female_with_border);
                    if(datingInfo.avatarInfo != null && datingInfo.avatarInfo.url != null) {
                        Image.load(datingInfo.avatarInfo.url, this.portrait);
                    }

                    if(datingInfo.nick != null) {
                        // Cut to ten characters with no ellipsis.
                        this.compereNick.setText(datingInfo.nick.length() > 10?datingInfo.nick.substring(0, 10):datingInfo.nick);
                    }

                    if(info != null && info.compereInfo != null) {
                        // Longer than ten becomes ten plus "...", e.g. 15 characters show as 13.
                        this.compereAbstract.setText(info.compereInfo.compereDescription.length() > 10?info.compereInfo.compereDescription.substring(0, 10) + "...":info.compereInfo.compereDescription);
                    }
                }

                if(info.compereInfo != null) {
                    // Set even when datingInfo is null; level 3 shows as "LV3".
                    this.compereLevel.setText("LV" + info.compereInfo.level);
                }

                // Each new row starts selected, matching the copied selection list; the status
                // view's tag holds the row's state.
                subscribeStatus.setTag("SELECTED");
                // The row's own tag is its subscription, which the click handler adds to or
                // removes from the selection.
                finalConvertView.setTag(compereSubscription);
                finalConvertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(subscribeStatus.getTag() != null) {
                            // The tag is only ever one of the two literals set in this method, and
                            // equal string literals are the same interned object, so this identity
                            // test tells them apart.
                            if(subscribeStatus.getTag() == "SELECTED") {
                                subscribeStatus.setBackgroundResource(R.drawable.subscribe_add);
                                subscribeStatus.setTag("UNSELECTED");
                                // Removal uses the row's subscription object, the same object the
                                // copied selection list holds.
                                if(SubscribeRecommendActivity.this.mSelectedCompereSubscriptions.contains(finalConvertView.getTag())) {
                                    SubscribeRecommendActivity.this.mSelectedCompereSubscriptions.remove(finalConvertView.getTag());
                                }

                                WellatoStatisticUtil.reportEventIdByWindow("1004");
                            } else {
                                // Reselecting adds the subscription back only if absent, so
                                // repeated clicks never duplicate it.
                                if(!SubscribeRecommendActivity.this.mSelectedCompereSubscriptions.contains(finalConvertView.getTag())) {
                                    SubscribeRecommendActivity.this.mSelectedCompereSubscriptions.add((Types.SCompereSubscription)finalConvertView.getTag());
                                }

                                subscribeStatus.setBackgroundResource(R.drawable.subscribe_select);
                                subscribeStatus.setTag("SELECTED");
                            }
                        }

                    }
                });
            }

            return finalConvertView;
        }
    }
}
