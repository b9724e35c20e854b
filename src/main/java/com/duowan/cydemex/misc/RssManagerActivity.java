/*
 * Shows the current user's subscribed comperes in a paged list, with a global notice switch and a
 * manage mode for unsubscribing several comperes at once. loadRssData asks NativeMapModel for page
 * mPageNum, and its callback turns each SCompereDetailInfo into RssCompereItemData, sorts the page
 * and adds it to the list. Pull-down on the header or a reload reads from page 0, and pull-up on
 * the footer reads the next page. mRssItemUiConfig is shared by every row and holds the mode
 * (showType 0 normal, 1 manage) and whether notice buttons are enabled. In manage mode the finish
 * button sends one batch request for every row no longer marked subscribed, then reloads from page
 * 0.
 */
package com.duowan.cydemex.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.SettingSwitch;
import com.duowan.cydemex.common.VLListFooterCommon;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.yylove.main.widget.CommonViewFactory;
import com.duowan.yylove.main.widget.LoadingAnimator;
import com.duowan.cydemex.misc.data.RssCompereItemData;
import com.duowan.cydemex.misc.widget.VLRssCompereType;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class RssManagerActivity extends MakeFriendsActivity {

    private static final String TAG = "RssManagerActivity";

    /**
     * Starts this screen with a plain intent; onCreate reads nothing from the intent.
     */
    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, RssManagerActivity.class);
        context.startActivity(intent);
    }

    private MFTitle mTitleLayout;
    private View mRssedCompereArea;
    private View mRssTotalArea;
    private SettingSwitch mTotalSwitch;
    private LoadingAnimator mRssCompereListContent;
    private VLListView mListRssCompere;
    private View mRssListEmptyArea;
    /**
     * Shared by every datasAddTail call in this class. Each path that changes its fields clears
     * the list, re-adds the same items with it and commits, so all rows show the new setting.
     */
    private VLRssCompereType.UIConfig mRssItemUiConfig = new VLRssCompereType.UIConfig();

    /**
     * Index of the next page to request. A refresh resets it to 0, and it grows only when a
     * non-empty page arrives, so after an empty page the next pull asks for the same index again.
     */
    private int mPageNum = 0;
    /**
     * Last global notice flag confirmed by the server, or true before the first reply. A failed
     * switch request reverts the switch to this value.
     */
    private boolean mRssTotalOn = true;
    /**
     * Set when the empty view's button opens the recommend screen, so onResume reloads the list
     * once on return.
     */
    private boolean mBackFromRssRecom = false;

    private PersonModel mPersonModel;
    /**
     * Both callbacks are kept so that a pending one can be removed before it is replaced and in
     * onDestroy.
     */
    private NativeMapModelCallback.GetSubscriptionCompereListCallback mGetSubscriptionCompereListCallback;
    private NativeMapModelCallback.SetGlobalReceiveNoticeCallback mSetGlobalReceiveNoticeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonModel = this.getModel(PersonModel.class);
        setContentView(R.layout.misc_rss_manager_activity);

        // title init
        mTitleLayout = (MFTitle) findViewById(R.id.mf_title);
        mTitleLayout.setTitle(R.string.misc_rss_manager_title, R.color.white);
        mTitleLayout.setLeftBtn(R.drawable.topic_back_ic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In manage mode, back only returns to normal mode without sending the unsubscribe
                // choices; otherwise it closes the screen.
                if (mRssItemUiConfig.showType == 1) {
                    showRssManagerView(false, false);
                } else {
                    finish();
                }
            }
        });
        mTitleLayout.setRightTextBtn(R.string.misc_rss_manager, R.color.white, managerListener);

        mRssedCompereArea = findViewById(R.id.rssed_compere_area);
        mRssTotalArea = findViewById(R.id.rss_total_area);
        mTotalSwitch = (SettingSwitch) findViewById(R.id.switch_total);
        mRssCompereListContent = (LoadingAnimator) findViewById(R.id.rss_compere_list_content);
        // The list view is built here and given to the loading animator as its content view by the
        // factory below.
        mListRssCompere = new VLListView(this);
        mListRssCompere.listView().setDivider(getResources().getDrawable(R.drawable.rss_list_divider));
        mListRssCompere.listView().setDividerHeight(getResources().getDimensionPixelSize(R.dimen.common_line_width));
        mListRssCompere.listView().setHeaderDividersEnabled(false);
        VLListHeaderCommon vlListHeaderCommon = new VLListHeaderCommon(0);
        vlListHeaderCommon.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                // A pull-down always reloads from page 0, while the footer's pull-up loads page
                // mPageNum.
                loadRssData(true);
            }
        });
        mListRssCompere.setListHeader(vlListHeaderCommon);
        final VLListFooterCommon vlListFooterCommon = new VLListFooterCommon();
        vlListFooterCommon.setPullUpRefreshHandler(new VLListFooterCommon.PullUpRefreshHandler() {
            @Override
            public void onPullUpToRefresh() {
                loadRssData(false);
            }
        });
        mListRssCompere.setListFooter(vlListFooterCommon);
        mRssCompereListContent.setViewFactory(new CommonViewFactory(this) {
            @Override
            protected void reload() {
                loadRssData(true);
            }

            @Override
            protected View createContentView(Context context) {
                return mListRssCompere;
            }

            @Override
            protected View createEmptyView(Context context) {
                // The empty view is inflated on the first request and reused after that.
                if (mRssListEmptyArea == null) {
                    mRssListEmptyArea = getLayoutInflater().inflate(R.layout.misc_rss_list_empty_view, null);
                    View bntRecom = mRssListEmptyArea.findViewById(R.id.bnt_find_red_girl);
                    bntRecom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubscribeRecommendActivity.navigateFrom(RssManagerActivity.this, true);
                            // Makes onResume reload when the user comes back, since subscriptions
                            // may have changed on the recommend screen.
                            mBackFromRssRecom = true;
                        }
                    });
                }
                return mRssListEmptyArea;
            }
        });

        // total rss
        mRssItemUiConfig.bntNoticeEnable = mRssTotalOn;
        mTotalSwitch.setChecked(mRssItemUiConfig.bntNoticeEnable);
        mTotalSwitch.setAnimateEnable(true);
        // The request is sent first, and it returns early while mNoReCall is set. The rows are
        // then rebuilt with the new flag so each row's notice button follows the switch. For
        // example, a failed request sets the switch back under mNoReCall. That re-enters this
        // listener, which sends nothing but rebuilds the rows with the old flag.
        mTotalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setGlobalReceiveNotice(isChecked);
                List<RssCompereItemData> datas = mListRssCompere.getAllDatas();
                mListRssCompere.dataClear();
                mRssItemUiConfig.bntNoticeEnable = isChecked;
                mListRssCompere.datasAddTail(VLRssCompereType.class, datas, mRssItemUiConfig);
                mListRssCompere.dataCommit(0);
            }
        });
        // Starts in normal mode with introductions hidden; the loading view stays until the first
        // reply.
        mRssItemUiConfig.showType = 0;
        mRssItemUiConfig.showIntroduce = false;
        mRssCompereListContent.showLoading();
        loadRssData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters any request still pending so its reply is not handled after the screen is
        // gone.
        if (mGetSubscriptionCompereListCallback != null) {
            NativeMapModel.removeCallback(mGetSubscriptionCompereListCallback);
        }
        if (mSetGlobalReceiveNoticeCallback != null) {
            NativeMapModel.removeCallback(mSetGlobalReceiveNoticeCallback);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only on return from the recommend screen, not on every resume.
        if (mBackFromRssRecom) {
            mBackFromRssRecom = false;
            mRssCompereListContent.showLoading();
            loadRssData(true);
        }
    }

    /**
     * This is set while a failed request reverts the switch or a list reply applies the server's
     * flag. Otherwise setChecked would fire onCheckedChanged and send it to the server again.
     */
    private boolean mNoReCall = false;

    /**
     * Keeps one request pending at a time: an older callback is removed, so only the latest reply
     * is handled. On success it records bSet as confirmed. On failure it shows a toast and puts
     * the switch back to the last confirmed value.
     */
    private void setGlobalReceiveNotice(final boolean bSet) {
        if (mNoReCall) {
            return;
        }
        if (mSetGlobalReceiveNoticeCallback != null) {
            NativeMapModel.removeCallback(mSetGlobalReceiveNoticeCallback);
        }
        mSetGlobalReceiveNoticeCallback = new NativeMapModelCallback.SetGlobalReceiveNoticeCallback() {
            @Override
            public void setGlobalReceiveNotice(Types.TResponseCode response) {
                Log.d(TAG, "setGlobalReceiveNotice " + (response != Types.TResponseCode.kRespOK ? "fail" : "success"));
                if (response == Types.TResponseCode.kRespOK) {
                    mRssTotalOn = bSet;
                } else {
                    Toast.makeText(RssManagerActivity.this, R.string.misc_rss_setting_error, Toast.LENGTH_SHORT).show();
                    mNoReCall = true;
                    mTotalSwitch.setChecked(mRssTotalOn);
                    mNoReCall = false;
                }
            }
        };
        NativeMapModel.setGlobalReceiveNotice(mPersonModel.myUid(), bSet, mSetGlobalReceiveNoticeCallback);
    }

    /**
     * bRefresh resets the page to 0. Any pending list request is dropped first, so if a pull-down
     * arrives while a pull-up is pending, only the pull-down's reply updates the list.
     */
    private void loadRssData(final boolean bRefresh) {
        if (bRefresh) {
            mPageNum = 0;
        }
        if (mGetSubscriptionCompereListCallback != null) {
            NativeMapModel.removeCallback(mGetSubscriptionCompereListCallback);
        }
        mGetSubscriptionCompereListCallback = new NativeMapModelCallback.GetSubscriptionCompereListCallback() {
            @Override
            public void getSubscriptionCompereList(Types.TResponseCode response, final long page, boolean globalReceive, List<Types.SCompereDetailInfo> compereDetailInfoList) {
                Log.d(TAG, "getSubscriptionCompereList size=" + (compereDetailInfoList != null ? compereDetailInfoList.size() : 0) + "page=" + page);
                // The callback unregisters itself and clears the field, so onDestroy will not
                // remove it again.
                NativeMapModel.removeCallback(this);
                mGetSubscriptionCompereListCallback = null;
                // Ignores replies that arrive while the activity is finishing.
                if (isFinishing())
                    return;

                if (response == Types.TResponseCode.kRespOK) {
                    mRssTotalOn = globalReceive;
                    mRssItemUiConfig.bntNoticeEnable = mRssTotalOn;
                    // The server's flag is applied to the switch under mNoReCall, so the change is
                    // not sent back to the server.
                    mNoReCall = true;
                    mTotalSwitch.setChecked(mRssTotalOn);
                    mNoReCall = false;

                    // Both cases use the page number from the reply. An empty page 0 shows the
                    // empty view and hides the subscribed area. An empty later page only shows a
                    // no-more toast, and mPageNum is not changed.
                    if (compereDetailInfoList.isEmpty()) {
                        if (page == 0) {
                            mRssCompereListContent.showEmpty();
                            mRssedCompereArea.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(RssManagerActivity.this, R.string.misc_rss_compere_no_more_datas, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ++mPageNum;
                        List<RssCompereItemData> rssCompereDatas = new ArrayList<RssCompereItemData>();
                        for (Types.SCompereDetailInfo item : compereDetailInfoList) {
                            RssCompereItemData data = new RssCompereItemData();
                            data.compereUid = item.datingInfo.uid;
                            data.portrait = item.datingInfo.avatarInfo.url;
                            data.name = item.datingInfo.nick;
                            data.compereIntroduce = item.compereInfo.compereDescription;
                            data.sex = item.datingInfo.sex;
                            data.level = item.compereInfo.level;
                            data.isNotice = item.compereInfo.ifReveiveNotice;
                            // Keeps the server's notice value next to isNotice, which the item
                            // data may change later.
                            data.isNoticeServer = data.isNotice;
                            data.isRssCompere = item.compereInfo.ifSubscribe;
                            data.isLive = item.compereInfo.ifOnLine;
                            data.liveTime = item.compereInfo.onLineTime;
                            data.sid = item.compereInfo.sid;
                            data.ssid = item.compereInfo.ssid;
                            rssCompereDatas.add(data);
                        }
                        // Page 0 replaces the existing rows, and later pages are appended. Sorting
                        // is per page only, so live comperes from page 1 appear after the offline
                        // ones from page 0.
                        if (page == 0) {
                            mListRssCompere.dataClear();
                        }
                        // live comperes first, each group ordered by live time ascending
                        Collections.sort(rssCompereDatas, new Comparator<RssCompereItemData>() {
                            @Override
                            public int compare(RssCompereItemData left, RssCompereItemData right) {
                                if (left.isLive) {
                                    if (!right.isLive) {
                                        return -1;
                                    } else {
                                        if (right.liveTime > left.liveTime) {
                                            return -1;
                                        } else if (right.liveTime == left.liveTime) {
                                            return 0;
                                        } else {
                                            return 1;
                                        }
                                    }
                                } else if (right.isLive) {
                                    return 1;
                                } else {
                                    if (left.liveTime > right.liveTime) {
                                        return 1;
                                    } else if (right.liveTime == left.liveTime) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            }
                        });
                        mListRssCompere.datasAddTail(VLRssCompereType.class, rssCompereDatas, mRssItemUiConfig);
                        mListRssCompere.dataCommit(2);
                        mRssCompereListContent.showContent();
                        // The subscribed area is shown only in normal mode, because manage mode
                        // hides it.
                        mRssedCompereArea.setVisibility(mRssItemUiConfig.showType == 0 ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // Any non-OK reply shows the failure view, whose reload starts again from page
                    // 0.
                    mRssCompereListContent.showFailure();
                    mRssedCompereArea.setVisibility(View.GONE);
                }
                // Runs for every reply that is handled: it ends the pull state of the header for
                // refreshes, including the first load and onResume, and of the footer for
                // next-page loads.
                resetRssCompereList(bRefresh);
            }
        };
        NativeMapModel.getSubscriptionCompereList(mPageNum, mPersonModel.myUid(), mGetSubscriptionCompereListCallback);
    }

    /**
     * Opens manage mode from the title's right button, which showRssManagerView swaps with
     * finishListener.
     */
    final View.OnClickListener managerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showRssManagerView(true, false);
        }
    };

    final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // If the list is empty or not showing content (loading, empty or failed), it just
            // leaves manage mode.
            List<RssCompereItemData> list = mListRssCompere.getAllDatas();
            if (list.isEmpty() || !mRssCompereListContent.isShowingContent()) {
                showRssManagerView(false, false);
            } else {
                List<Types.SCompereSubscription> datas = new ArrayList<Types.SCompereSubscription>();
                for (RssCompereItemData item : list) {
                    // Rows unmarked in manage mode become unsubscribe entries with broadcast off;
                    // hasIfSubscribe is set so that ifSubscribe=false is part of the request.
                    if (!item.isRssCompere) {
                        Types.SCompereSubscription cs = new Types.SCompereSubscription();
                        cs.compereUid = item.compereUid;
                        cs.hasIfSubscribe = true;
                        cs.ifReceiveBroadcast = false;
                        cs.ifSubscribe = false;
                        datas.add(cs);
                    }
                }
                // If every row is still subscribed, nothing is sent.
                if (datas.isEmpty()) {
                    showRssManagerView(false, false);
                } else {
                    final LoadingTipBox loadingbox = new LoadingTipBox(v.getContext());
                    // The callback unregisters itself and hides the loading box. On success it
                    // leaves manage mode and reloads page 0 so the unsubscribed rows go away. On
                    // failure it leaves manage mode without reloading, so the rows stay as they
                    // are.
                    final NativeMapModelCallback.BatchSubscribeCompereCallback result = new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                        @Override
                        public void batchSubscribeCompere(Types.TResponseCode response) {
                            NativeMapModel.removeCallback(this);
                            loadingbox.hideDialog();
                            if (isFinishing())
                                return;
                            boolean bRefresh = true;
                            if (response == Types.TResponseCode.kRespOK) {
                                MFToast.makeText(RssManagerActivity.this, 1, RssManagerActivity.this.getString(R.string.person_modify_success), 2000).show();
                            } else {
                                bRefresh = false;
                                MFToast.makeText(RssManagerActivity.this, 1, RssManagerActivity.this.getString(R.string.person_modify_fail), 2000).show();
                            }
                            showRssManagerView(false, bRefresh);
                        }
                    };
                    Log.d(TAG, "batchSubscribeCompere rss compere " + datas.size());
                    long myuid = MakeFriendsApplication.instance().getModel(PersonModel.class).myUid();
                    NativeMapModel.batchSubscribeCompere(myuid, datas, result);
                    // loading box
                    loadingbox.setText(R.string.person_post_req_ing);
                    // If 2000 ms pass before a reply, the timeout handler removes the callback so
                    // a late reply is not handled. It then shows a timeout toast and leaves manage
                    // mode without reloading.
                    loadingbox.showDialog(2000, new VLResHandler() {
                        @Override
                        protected void handler(boolean succeed) {
                            NativeMapModel.removeCallback(result);
                            Toast.makeText(RssManagerActivity.this, R.string.person_post_timeout, Toast.LENGTH_LONG).show();
                            showRssManagerView(false, false);
                        }
                    });
                }
            }
        }
    };

    /**
     * Entering manage mode marks every row as subscribed, so unsubscribing starts from a full set.
     * It also hides the subscribed and switch areas and swaps the right button to finish. Leaving
     * restores normal mode, shows both areas, and reloads from page 0 only when bRefresh is true.
     */
    private void showRssManagerView(boolean bShow, boolean bRefresh) {
        if (bShow) {
            List<RssCompereItemData> datas = mListRssCompere.getAllDatas();
            mListRssCompere.dataClear();
            mRssItemUiConfig.showType = 1;
            mRssItemUiConfig.showIntroduce = true;
            for (RssCompereItemData data : datas) {
                data.isRssCompere = true;
            }
            mListRssCompere.datasAddTail(VLRssCompereType.class, datas, mRssItemUiConfig);
            mListRssCompere.dataCommit(0);
            mTitleLayout.setRightTextBtn(R.string.misc_rss_finish, R.color.white, finishListener);
            mTitleLayout.setTitle(R.string.misc_rss_manager_title2, R.color.white);
            mRssedCompereArea.setVisibility(View.GONE);
            mRssTotalArea.setVisibility(View.GONE);
        } else {
            List<RssCompereItemData> list = mListRssCompere.getAllDatas();
            mListRssCompere.dataClear();
            mRssItemUiConfig.showType = 0;
            mRssItemUiConfig.showIntroduce = false;
            mListRssCompere.datasAddTail(VLRssCompereType.class, list, mRssItemUiConfig);
            mListRssCompere.dataCommit(0);
            mTitleLayout.setRightTextBtn(R.string.misc_rss_manager, R.color.white, managerListener);
            mTitleLayout.setTitle(R.string.misc_rss_manager_title, R.color.white);
            mRssedCompereArea.setVisibility(View.VISIBLE);
            mRssTotalArea.setVisibility(View.VISIBLE);
            if (bRefresh) {
                loadRssData(true);
            }
        }
    }

    /**
     * header selects whether the list header or the list footer is reset.
     */
    private void resetRssCompereList(boolean header) {
        if (header) {
            mListRssCompere.getListHeader().reset();
        } else {
            mListRssCompere.getListFooter().reset();
        }
    }
}
