/*
 * Renders one row of a list of subscribed hosts inside a VLListView and handles the row's actions.
 * onViewCreate inflates the row, caches its child views in a ViewHolder stored as the root view's
 * tag, and attaches click and long-click listeners. onViewUpdate binds an RssCompereItemData and
 * puts it in the row's tag, so the listeners do nothing until a bind has run. A long press opens a
 * two-choice dialog that either unsubscribes from the host or toggles its broadcast notifications.
 * Each choice sends a batchSubscribeCompere request through NativeMapModel, and its callback
 * deregisters itself, shows a toast and may ask the list to refresh through NotificationCenter.
 */
package com.duowan.cydemex.misc.widget;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.misc.MiscCallbacks;
import com.duowan.cydemex.misc.data.RssCompereItemData;
import com.duowan.cydemex.msg.util.TimeUtil;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * Stateless row type, so one instance can serve every row; all per-row state lives in view tags
 * and in the bound item.
 */
public class VLRssCompereType implements VLListView.VLListViewType<RssCompereItemData> {
    private static final String TAG = "VLRssCompereType";

    /**
     * Display options passed in as uiconfigObj; with a null config the live-state area stays
     * INVISIBLE and the close-notice icon's visibility is left as it was.
     */
    public static class UIConfig {
        public int showType = 0;
        public boolean showIntroduce = true;
        public boolean bntNoticeEnable = true;
    }

    public VLRssCompereType() {
    }

    @Override
    public View onViewCreate(final VLListView listview, final int groupPosition, LayoutInflater inflater, RssCompereItemData item, Object uiconfigObj) {
        View view = inflater.inflate(R.layout.rss_compere_list_item, null, false);

        // The holder is kept as the root view's tag so that onViewUpdate can reuse these lookups
        // instead of calling findViewById on every bind.
        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.compereItem = (RelativeLayout) view.findViewById(R.id.rl_rss_compere_list_item);
        viewHolder.comperePortrait = (ImageView) view.findViewById(R.id.portrait);
        viewHolder.compereSex = (ImageView) view.findViewById(R.id.compere_sex);
        viewHolder.closeNotice = (ImageView) view.findViewById(R.id.rss_close_notification);
        viewHolder.compereName = (TextView) view.findViewById(R.id.compere_name);
        viewHolder.compereLevel = (TextView) view.findViewById(R.id.compere_level);
        viewHolder.compereLiveStateArea = view.findViewById(R.id.compere_live_state_area);
        viewHolder.compereLive = (ImageView) view.findViewById(R.id.iv_rss_compere_live);
        viewHolder.compereLiveTime = (TextView) view.findViewById(R.id.compere_live_time);

        // The item comes from the tag set in onViewUpdate. A live host opens the channel only when
        // both sid and ssid are non-zero; otherwise the host's profile opens when compereUid is
        // non-zero. A null tag does nothing.
        viewHolder.compereItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RssCompereItemData item = (RssCompereItemData) view.getTag();
                if (item != null) {
                    if (item.isLive) {
                        if (item.sid != 0 && item.ssid != 0) {
                            EngagementMainActivity.navigateFrom(view.getContext(), item.sid, item.ssid, "", item.portrait);
                        }
                    } else {
                        if (item.compereUid != 0) {
                            PersonInfoActivity.navigateFrom(view.getContext(), item.compereUid);
                        }
                    }
                }
            }
        });

        // The event is consumed only when an item is bound. The holder is passed on so the
        // notification callback can later reach the close-notice icon.
        viewHolder.compereItem.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                RssCompereItemData item = (RssCompereItemData) v.getTag();
                if (item != null) {
                    showReportMenu(v, item.isNotice, viewHolder);
                    return true;
                }
                return false;
            }

        });

        view.setTag(viewHolder);

        return view;
    }

    @Override
    public void onViewUpdate(VLListView listview, int groupPosition, View child, RssCompereItemData item, Object uiconfigObj) {
        ViewHolder viewHolder = (ViewHolder) child.getTag();
        // The cast accepts null but throws if a different config type is passed.
        UIConfig uiConfig = (UIConfig) uiconfigObj;
        if (viewHolder != null && item != null) {
            Image.loadPortrait(item.portrait, viewHolder.comperePortrait);
            // Both tags give later listeners and the dialog path the item currently shown in this
            // possibly recycled row.
            viewHolder.compereItem.setTag(item);
            viewHolder.comperePortrait.setTag(item);

            viewHolder.compereName.setText(item.name);
            viewHolder.compereLevel.setText(listview.getResources().getString(R.string.misc_rss_compere_level, item.level));
            viewHolder.closeNotice.setTag(null);
            if (uiConfig != null) {
                // The icon is shown while notifications are off and hidden while they are on:
                // isNotice false gives VISIBLE, isNotice true gives GONE.
                viewHolder.closeNotice.setVisibility(item.isNotice ?
                        View.GONE : View.VISIBLE);
            }
            viewHolder.closeNotice.setTag(item);

            // The live block appears only when a config is present with showIntroduce false. For a
            // live item, the area and the live icon are visible and the time text is set. For an
            // item that is not live, the area is INVISIBLE, which keeps its space, and the icon is
            // GONE.
            if (uiConfig != null && !uiConfig.showIntroduce) {
                viewHolder.compereLiveStateArea.setVisibility(item.isLive ? View.VISIBLE :
                        View.INVISIBLE);
                viewHolder.compereLive.setVisibility(item.isLive ? View.VISIBLE :
                        View.GONE);
                viewHolder.compereLiveTime.setText(TimeUtil.getTimeString(item.liveTime));
            } else {
                viewHolder.compereLiveStateArea.setVisibility(View.INVISIBLE);
            }

            // Any sex value other than EMale, including an unset one, gets the female badge.
            if (item.sex == Types.TSex.EMale) {
                viewHolder.compereSex.setImageResource(R.drawable.common_male_with_border);
            } else {
                viewHolder.compereSex.setImageResource(R.drawable.common_female_with_border);
            }
        }
    }

    /**
     * Index 0 is always unsubscribe. Index 1's label offers the opposite of the current isNotice,
     * and choosing it requests that opposite state.
     */
    private void showReportMenu(View view, final boolean isNotice, final ViewHolder viewHolder) {
        final View v = view;
        SelectDialog dialog = new SelectDialog(view.getContext());
        List<Object> items = new ArrayList<Object>();
        items.add(R.string.misc_rss_setting_close_subscription);
        items.add(isNotice ? R.string.misc_rss_setting_close_notification : R.string.misc_rss_setting_open_notification);

        dialog.showSelectDialog(null, items, new VLResHandler() {
            @Override
            protected void handler(boolean succeed) {
                // The selected row index is read from the second element of the handler's param
                // array; indices other than 0 and 1 are ignored.
                Object[] param = (Object[]) param();
                int selectedIndex = (int) param[1];
                switch (selectedIndex) {
                    case 0:
                        unsubscribeHost(v);
                        break;

                    case 1:
                        changeNotification(v, !isNotice, viewHolder);
                        break;
                }
            }
        });
    }

    private static class ViewHolder {
        RelativeLayout compereItem;
        ImageView comperePortrait;
        ImageView compereSex;
        ImageView closeNotice;
        TextView compereName;
        TextView compereLevel;

        View compereLiveStateArea;
        ImageView compereLive;
        TextView compereLiveTime;
    }

    /**
     * A request is sent only when the requested state differs from the server-confirmed
     * isNoticeServer and compereUid is non-zero. For example, with isNoticeServer false and a
     * request for true, one subscription is sent with hasIfReceiveBroadcast true,
     * ifReceiveBroadcast true and ifSubscribe copied from isRssCompere.
     */
    private void changeNotification(View view, boolean isNotification, final ViewHolder viewHolder) {
        // A one-element array, so the anonymous callback below can write the flag.
        final boolean[] mSendRequest = {true};
        final View v = view;
        RssCompereItemData temp = (RssCompereItemData) v.getTag();
        if (temp != null) {
            Log.d(TAG, "onCheckedChanged " + isNotification);
            if (mSendRequest[0] && isNotification != temp.isNoticeServer && temp.compereUid != 0) {
                long myuid = MakeFriendsApplication.instance().getModel(PersonModel.class).myUid();

                List<Types.SCompereSubscription> datas = new ArrayList<>();
                Types.SCompereSubscription cs = new Types.SCompereSubscription();
                cs.compereUid = temp.compereUid;
                cs.hasIfReceiveBroadcast = true;
                cs.ifReceiveBroadcast = isNotification;
                // The current subscription state is carried along so that changing notifications
                // keeps the existing subscription choice.
                cs.ifSubscribe = temp.isRssCompere;
                datas.add(cs);

                Log.d(TAG, "batchSubscribeCompere compere name" + temp.name);
                NativeMapModel.batchSubscribeCompere(myuid, datas, new NativeMapModelCallback.BatchSubscribeCompereCallback() {

                    // A weak reference lets a discarded row be collected before the reply arrives;
                    // if it has been collected, the UI update is skipped but the list refresh
                    // still fires.
                    private WeakReference<ImageView> mSwitch = new WeakReference<ImageView>(viewHolder.closeNotice);

                    @Override
                    public void batchSubscribeCompere(Types.TResponseCode response) {
                        Log.d(TAG, "batchSubscribeCompere callback " + ((response != Types.TResponseCode.kRespOK) ? "fail" : "success"));
                        // Deregisters this callback from NativeMapModel before handling the
                        // result.
                        NativeMapModel.removeCallback(this);

                        ImageView switchTemp = mSwitch.get();
                        if (switchTemp != null) {
                            RssCompereItemData temp = (RssCompereItemData) v.getTag();
                            if (temp != null) {
                                if (response == Types.TResponseCode.kRespOK) {
                                    // The server flag is flipped rather than set. Because a
                                    // request is only sent when the flag differed from the
                                    // requested value, flipping leaves it equal to that value.
                                    temp.isNoticeServer = !temp.isNoticeServer;
                                    Toast.makeText(switchTemp.getContext(), isNotification ? R.string.misc_rss_setting_open_notification_toast : R.string.misc_rss_setting_close_notification_toast, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(switchTemp.getContext(), R.string.misc_rss_setting_error, Toast.LENGTH_SHORT).show();

                                    mSendRequest[0] = false;
                                    // On failure the icon's visibility is restored from the
                                    // server-confirmed state, following the same rule as in
                                    // onViewUpdate.
                                    switchTemp.setVisibility(temp.isNoticeServer ? View.GONE : View.VISIBLE);
                                    mSendRequest[0] = true;
                                }
                            }
                        }
                        // The refresh is requested with true whether the request succeeded or
                        // failed.
                        NotificationCenter.INSTANCE.getObserver(MiscCallbacks.RefreshRssListCallBack.class).onRefreshRssList(true);
                    }
                });
            }
            // The local flag takes the requested value at once, even when no request was sent and
            // before any reply arrives.
            temp.isNotice = isNotification;
        }
    }

    /**
     * Expects the view's tag to hold the bound item, and marks it unsubscribed locally before the
     * request goes out. The single subscription sent turns off both the subscription and broadcast
     * notifications, with only hasIfSubscribe set.
     */
    public void unsubscribeHost(final View view) {
        List<Types.SCompereSubscription> datas = new ArrayList<>();

        RssCompereItemData item = (RssCompereItemData) view.getTag();
        item.isRssCompere = false;
        Types.SCompereSubscription cs = new Types.SCompereSubscription();
        cs.compereUid = item.compereUid;   //主播uid
        cs.hasIfSubscribe = true;
        cs.ifReceiveBroadcast = false;
        cs.ifSubscribe = false;
        datas.add(cs);

        if (!datas.isEmpty()) {
            final LoadingTipBox loadingbox = new LoadingTipBox(view.getContext());
            long myuid = MakeFriendsApplication.instance().getModel(PersonModel.class).myUid();
            final NativeMapModelCallback.BatchSubscribeCompereCallback callback = new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                @Override
                public void batchSubscribeCompere(Types.TResponseCode response) {
                    NativeMapModel.removeCallback(this);
                    loadingbox.hideDialog();
                    // Assumes the view's context is an Activity; no toast or refresh happens once
                    // that Activity is finishing.
                    if (!((Activity) view.getContext()).isFinishing()) {
                        // The refresh flag is passed as true only on kRespOK and as false on any
                        // other response.
                        boolean bRefresh = true;
                        if (response == Types.TResponseCode.kRespOK) {
                            MFToast.makeText(view.getContext(), 1, view.getContext().getString(R.string.person_modify_success), 2000).show();

                        } else {
                            bRefresh = false;
                            MFToast.makeText(view.getContext(), 2, view.getContext().getString(R.string.person_modify_fail), 2000).show();
                        }

                        NotificationCenter.INSTANCE.getObserver(MiscCallbacks.RefreshRssListCallBack.class).onRefreshRssList(bRefresh);
                    }
                }
            };
            Log.d(TAG, "batchSubscribeCompere rss compere " + datas.size());
            // The callback is registered through this call before the loading box appears, and it
            // hides the box when the reply comes back.
            NativeMapModel.batchSubscribeCompere(myuid, datas, callback);
            loadingbox.setText(R.string.person_post_req_ing);
            // When this handler runs, it deregisters the callback so a late reply is not handled,
            // then shows the timeout message; 2000 is the value given to the box.
            loadingbox.showDialog(2000, new VLResHandler() {
                @Override
                protected void handler(boolean active) {
                    NativeMapModel.removeCallback(callback);
                    Toast.makeText(view.getContext(), R.string.person_post_timeout, Toast.LENGTH_LONG).show();
                }

            });
        }
    }
}
