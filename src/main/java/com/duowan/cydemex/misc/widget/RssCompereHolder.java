/*
 * Binds one subscribed-host row and handles its tap and long-press menu. updateItem stores the
 * RssCompereItemData and draws portrait, name, level, live state, last live time, sex icon and
 * notification icon from it; every handler acts on that stored item. A tap opens the live channel
 * or the host's profile, and a long press offers unsubscribing, which is handed off as an RxBus
 * event, or switching broadcast notifications, which goes to FriendTemplateServiceModel. Two flags
 * track notifications: isNotice is the state the user last asked for, isNoticeServer the state the
 * server last confirmed.
 */
package com.duowan.cydemex.misc.widget;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.event.OnShowLoading_EventArgs;
import com.duowan.cydemex.common.event.ShowLoadingType;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.misc.MiscCallbacks;
import com.duowan.cydemex.misc.data.RssCompereItemData;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLResHandler;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.FriendTemplateServiceModel;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RssCompereHolder extends BaseViewHolder<RssCompereItemData> {
    @BindView(R.id.portrait)
    ImageView portrait;
    @BindView(R.id.compere_sex)
    ImageView compereSex;
    @BindView(R.id.compere_name)
    TextView compereName;
    @BindView(R.id.compere_level)
    TextView compereLevel;
    @BindView(R.id.iv_rss_compere_live)
    ImageView ivRssCompereLive;
    @BindView(R.id.compere_live_time)
    TextView compereLiveTime;
    @BindView(R.id.compere_live_state_area)
    LinearLayout compereLiveStateArea;
    @BindView(R.id.rl_rss_compere_list_item)
    RelativeLayout rlRssCompereListItem;
    @BindView(R.id.rss_close_notification)
    ImageView rssCloseNotification;
    /**
     * Item from the latest bind; it may be null, and each handler checks it before use.
     */
    private RssCompereItemData rssCompereItemData;
    private static final String TAG = "RssCompereHolder";

    public RssCompereHolder(View itemView, BaseRecyclerAdapter parent) {
        super(itemView, parent);

        // The long press opens the settings menu only after an item has been bound.
        rlRssCompereListItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(rssCompereItemData != null){
                    showReportMenu(v,rssCompereItemData.isNotice);
                }
                // Returning true consumes the press, so releasing it does not also run onClick.
                return true;
            }
        });
    }

    @Override
    public void updateItem(final RssCompereItemData rssCompereItemData, int position) {
        // The field is stored even when null, which disables the handlers, but the views then keep
        // the previous row's contents.
        this.rssCompereItemData = rssCompereItemData;
        if (rssCompereItemData != null) {

            Image.load(rssCompereItemData.portrait, portrait, R.drawable.default_portrait, R.drawable.default_portrait, true);
            compereName.setText(rssCompereItemData.name);
            compereLevel.setText(rlRssCompereListItem.getResources().getString(R.string.misc_rss_compere_level, rssCompereItemData.level));

            // The close-notification icon shows only while notifications are off for this host, so
            // isNotice true hides it.
            rssCloseNotification.setVisibility(rssCompereItemData.isNotice ? View.GONE : View.VISIBLE);

            // When not live the state area becomes INVISIBLE and keeps its space, while the live
            // icon becomes GONE and frees it.
            compereLiveStateArea.setVisibility(rssCompereItemData.isLive ? View.VISIBLE : View.INVISIBLE);
            ivRssCompereLive.setVisibility(rssCompereItemData.isLive ? View.VISIBLE : View.GONE);

            compereLiveTime.setText(TimeUtil.getTimeString(rssCompereItemData.liveTime));

            // Any sex other than EMale gets the female icon.
            if(rssCompereItemData.sex == Types.TSex.EMale){
                compereSex.setImageResource(R.drawable.common_male_with_border);
            }else{
                compereSex.setImageResource(R.drawable.common_female_with_border);
            }
        }


    }

    @Override
    public int getContentViewId() {
        return R.layout.rss_compere_list_item;
    }

    @OnClick(R.id.rl_rss_compere_list_item)
    public void onClick() {
        // Reported on every tap, before any of the data checks.
        StatisticsLogic.getInstance().reportEvent("v2_1_Follow_Area");
        if (rssCompereItemData != null) {

            // A live host opens the channel only when both sid and ssid are nonzero; an offline
            // host opens the profile only when compereUid is nonzero; otherwise the tap does
            // nothing more.
            if(rssCompereItemData.isLive){
                if(rssCompereItemData.sid != 0 && rssCompereItemData.ssid != 0){
                    EngagementMainActivity.navigateFrom(rlRssCompereListItem.getContext(), rssCompereItemData.sid, rssCompereItemData.ssid, "",rssCompereItemData.portrait);

                }
            }else{
                if(rssCompereItemData.compereUid != 0){
                    PersonInfoActivity.navigateFrom(rlRssCompereListItem.getContext(), rssCompereItemData.compereUid);
                }
            }
        }
    }

    private void showReportMenu(final View view,final boolean isNotice) {

        SelectDialog selectDialog = new SelectDialog(view.getContext());
        // Menu order fixes the positions the handler switches on: 0 unsubscribes, 1 toggles
        // notifications. The second label names the action, so with isNotice true it reads close
        // notification and picking it calls changeNotification(false).
        List<Object> list = new ArrayList<>();
        list.add(R.string.misc_rss_setting_close_subscription);
        list.add(isNotice? R.string.misc_rss_setting_close_notification : R.string.misc_rss_setting_open_notification);
        selectDialog.showSelectDialog(null, list, new VLResHandler() {
            @Override
            protected void handler(boolean b) {
                // The chosen position is read from the second element of the handler's parameter
                // array; positions other than 0 and 1 do nothing.
                int pos = (Integer) ((Object[]) param())[1];
                switch (pos) {
                    case 0:

                        unsubscribeHost(view);
                        break;
                    case 1:
                        changeNotification(!isNotice);
                        break;
                }
            }
        });
    }

    private void changeNotification(final boolean isNotification) {
        // A one-element array lets the callback below write the flag, which a plain captured local
        // cannot.
        final boolean[] mSendRequest = new boolean[]{true};

        if(rssCompereItemData != null){

            Log.d(TAG, "onCheckedChanged " + isNotification);
            // A request goes out only when the wanted state differs from the server-confirmed one
            // and the host id is known. For example, with isNoticeServer true a request for false
            // is sent, while a request for true sends nothing.
            if (mSendRequest[0] && isNotification != rssCompereItemData.isNoticeServer && rssCompereItemData.compereUid != 0) {
                PersonModel mPersonModel = GlobalAppManager.getModel(PersonModel.class);
                long myUid = mPersonModel.myUid();

                List<Types.SCompereSubscription> list = new ArrayList<Types.SCompereSubscription>();
                Types.SCompereSubscription subscription = new Types.SCompereSubscription();
                subscription.compereUid = rssCompereItemData.compereUid;
                // hasIfReceiveBroadcast marks the broadcast flag as set, and ifSubscribe carries
                // the current subscription state unchanged.
                subscription.hasIfReceiveBroadcast = true;
                subscription.ifReceiveBroadcast = isNotification;
                subscription.ifSubscribe = rssCompereItemData.isRssCompere;

                list.add(subscription);
                Log.d(TAG, "batchSubscribeCompere compere name" + rssCompereItemData.name);
                // Captured so the response updates the item this request was for, even if the row
                // has been rebound meanwhile.
                final RssCompereItemData itemData = rssCompereItemData;
                FriendTemplateServiceModel.getInstance().batchSubscribeCompere(myUid, list, new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                    // Holds the icon weakly so a pending request does not keep the row's view
                    // alive; once it has been collected, the response skips the UI and state
                    // update.
                    private WeakReference<ImageView> mSwitch;

                    {
                        mSwitch = new WeakReference<ImageView>(rssCloseNotification);
                    }

                    @Override
                    public void batchSubscribeCompere(Types.TResponseCode code) {

                        Log.d(TAG, "batchSubscribeCompere callback " + ((code != Types.TResponseCode.kRespOK) ? "fail" : "success"));
                        ImageView ivSwitch = mSwitch.get();
                        if (ivSwitch != null && rssCompereItemData != null) {
                            if (code == Types.TResponseCode.kRespOK) {
                                // Success flips the confirmed state, since a request is only sent
                                // when the wanted state differs from it.
                                itemData.isNoticeServer = !itemData.isNoticeServer;
                                int messageid = (isNotification) ? R.string.misc_rss_setting_open_notification_toast : R.string.misc_rss_setting_close_notification_toast;
                                MFToastUtil.showToast(messageid);
                            } else {
                                MFToastUtil.showToast(R.string.misc_rss_setting_error);
                                mSendRequest[0] = false;
                                // On failure the icon is restored to match the server-confirmed
                                // state, unless the row now shows another item.
                                if (rssCompereItemData == itemData) {
                                    ivSwitch.setVisibility(itemData.isNoticeServer ? View.GONE : View.VISIBLE);
                                }

                                mSendRequest[0] = true;
                            }
                        }

                        // The refresh is signalled after every response, success or failure, and
                        // even when the update above was skipped.
                        NotificationCenter.INSTANCE.getObserver(MiscCallbacks.RefreshRssListCallBack.class).onRefreshRssList(true);

                    }
                });

            }

            // isNotice takes the requested value at once, before any response, and also when no
            // request was sent because the server state already matched.
            rssCompereItemData.isNotice = isNotification;

        }

    }

    public void unsubscribeHost(View view) {
        if (rssCompereItemData == null) {
            return;
        }
        // No unsubscribe call is made here; the item is posted on the RxBus in a loading event
        // tagged as coming from this holder.
        RxBus.getDefault().post(new OnShowLoading_EventArgs(ShowLoadingType.FROM_RSS_COMPERE_HOLDER, rssCompereItemData));
    }
}
