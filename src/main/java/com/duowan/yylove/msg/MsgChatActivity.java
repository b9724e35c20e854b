/*
 * Shows one private conversation with the partner whose uid comes from the intent's "uid" extra.
 * onCreate gets MsgModel, binds bus events, builds the views and then runs initData. initData
 * records the chat uid and requests both the partner's profile and the first page of saved
 * messages. loadChatSession asks the model for page mPages, and onDBCachedMsgBack puts the
 * returned page in front of the rows already shown and rebuilds the whole list, with snSet
 * filtering repeated message ids. Incoming messages, send results and image uploads update the
 * same list, while unLoadUrl and oldUrls track message contents whose image load should scroll the
 * list to the end.
 */
package com.duowan.yylove.msg;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.CustomMenu;
import com.duowan.cydemex.common.ImInputFragment;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.ResizableRelativeLayout;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.adapter.VLChatMsgReceiveListViewType;
import com.duowan.cydemex.msg.adapter.VLChatMsgSendListViewType;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs;
import com.duowan.yylove.msg.model.event.MsgCallback_OnMessageBlack_EventArgs;
import com.duowan.yylove.msg.model.event.SendMessageCallback_OnSendMessageCallback_EventArgs;
import com.duowan.yylove.msg.model.event.SendedImageCallback_OnSendImageResult_EventArgs;
import com.duowan.yylove.msg.model.event.SendingImageCallback_OnSendingImage_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.widget.MsgTopFragment;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.report.ReportHelper;
import com.duowan.cydemex.report.ReportPopupDialog;
import com.duowan.cydemex.report.UserReportController;
import com.duowan.yylove.report.UserReportListener;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.cydemex.mobile.util.RxUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * 聊天页
 */
public class MsgChatActivity extends MakeFriendsActivity implements
        ImInputFragment.ImInputFunctionListener,
        LoadingTipBox.OnTimeoutListener, MsgTopFragmentHandler, ImageResolver.ImageLoadListener {

    private static final String TAG = "MsgChatActivity";

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_ICON = "icon";
    public static final String EXTRA_FAKE = "fake";

    public static final String EXTRA_FEED_ID = "feedId";
    public static final String EXTRA_FEED = "feed";

    //roomId
    public static final String EXTRA_ROOM_SID = "roomSid";
    public static final String EXTRA_ROOM_SSID = "roomSsid";
    public static final String EXTRA_ROOM_NAME = "roomName";

    // 房主
    public static final String EXTRA_ROOM_OWNER = "roomOwner";

    //是否需要发送本心
    public static final String EXTRA_SHOULD_SEND_TRUTH = "shouldSendTruth";

    //是否打开键盘
    public static final String EXTRA_SHOW_KEYBOARD = "showkeyBoard";

    /**
     * Boolean extra; when true, going back or using FinishClickListener opens MsgListActivity with
     * tmp_session set.
     */
    public static final String FROM_WHISPER = "FROM_WHISPER";

    //调用方已计入的未读消息数
    public static final String MSGCOUNT = "MSGCOUNT";

    /**
     * Compared with each added message's extra in addNewMsg; a match makes the model mark the chat
     * read.
     */
    private static final String FALSE = "false";

    /**
     * A reply with exactly this many messages counts as a full page, so mPages advances and the
     * next pull asks for the following page.
     */
    private static final int PER_COUNT = 30;
    private static final int TRUTH_DURATION = 300;

    /**
     * Partner uid from the "uid" extra; 0 means no conversation, and initData then finishes the
     * activity.
     */
    private long mClientUid;

    /**
     * Page index passed to getSavedMessage; reset to 0 by onNewIntent and incremented only after a
     * full page.
     */
    private int mPages = 0;

    private MsgModel mMsgModel;

    private VLListView sessionList;

    private ImInputFragment imInputFragment;

    private int allUnReadMsgCount;

    private MsgTopFragment msgTopFragment;

    private VLListHeaderCommon sessionListHeader;

    /**
     * 1 scrolls to the end after each added row, 0 (set by pull-down refresh) scrolls to the first
     * row; incoming and sent messages set it back to 1.
     */
    private int mScrollType = 1;

    /**
     * Contents of the messages added before the first rebuild ends; cleared on any touch of the
     * list.
     */
    private List<String> oldUrls = new ArrayList<>();

    private boolean isLastRow;

    /**
     * True until freshChatData first runs; while it is true, addNewMsg records message contents in
     * oldUrls.
     */
    private boolean firstLoadMessages = true;

    /**
     * Message contents whose image load should scroll the list to the end; onImageLoaded removes
     * entries, and touching the list or leaving it idle away from the last row clears them.
     */
    private Set<String> unLoadUrl = new HashSet<>();

    private RelativeLayout listChatContainer;
    private View viewFeed;
    private View viewFirstChatTip;
    /**
     * Whether a row added since the last rebuild has already been given setShowTime(true);
     * freshChatData resets it.
     */
    private boolean mHasShowtime;
    private EventBinder mMsgChatActivitySniperEventBinder;
    private ImageView loadingView;

    /**
     * Ids of the messages already in the list; addANewMessage skips any id found here, and
     * freshChatData empties the set before each rebuild.
     */
    private Set<Long> snSet = new HashSet<>();
    private LoadingTipBox loadingTipBox;
    /**
     * The last image message reported by onSendingImage; onTimeout marks it as failed.
     */
    private ImMessage mImageMessage;

    private UserReportController mUserReportController;
    @Nullable
    private ReportPopupDialog mReportPopupDialog;
    /**
     * Pending screenshot for a report; it is disposed before a new one starts and again in
     * hideReport.
     */
    private Disposable mScreenShotDisposable;
    /**
     * Holds the profile lookups started by initData and onPersonBaseInfo; disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that initData and later getIntent calls read the new extras.
        setIntent(intent);
        // Goes back to page 0 and an empty list, then loads again for the uid in the new intent.
        // freshChatData(null) also ends the first-load phase.
        mPages = 0;
        freshChatData(null);
        initData();

        if (intent.getBooleanExtra("fromNotification", false))
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
    }

    @BusEvent
    public void onImLogin(ImLoginNotification_onImLogin_EventArgs args) {
        // Reloads the current page only when both the IM connection and the user are logged in.
        if (args.login && LoginApi.INSTANCE.isUserLogin()) {
            MLog.info(TAG, "IM and user login, load chat");
            loadChatSession();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        loadingView = ((ImageView) findViewById(R.id.iv_chat_loading));
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.msg_vllist_loading);
        loadingView.startAnimation(animation);

        // The spinner is hidden after 5000 ms even if no page arrives; onDBCachedMsgBack hides it
        // earlier when one does.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
        }, 5000L);

        // The layout must contain these fragments; findFragmentById would otherwise return null,
        // and the next call would throw.
        imInputFragment = (ImInputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input);
        imInputFragment.setTheme(0);
        imInputFragment.requestFunction();
        imInputFragment.setDismissView(findViewById(R.id.view_msg_chat_dismiss));

        boolean intentShowKeyBoard = getIntent().getBooleanExtra(MsgChatActivity.EXTRA_SHOW_KEYBOARD, false);
        //打开键盘
        imInputFragment.setShouldShowKeybBoard(intentShowKeyBoard);

        ResizableRelativeLayout rlRoot = (ResizableRelativeLayout) findViewById(R.id.rl_root);
        rlRoot.setSizeChangedListener(imInputFragment);

        // This must follow the assignment of imInputFragment, because sendMsgRegister installs its
        // listener on that fragment.
        sendMsgRegister();
        imInputFragment.setImInputFunctionListener(this);

        sessionList = ((VLListView) findViewById(R.id.lv_chat));
        sessionList.listView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE
                        && !isLastRow) {// 停止滑动且不在最后一行时，清空待加载的图片
                    unLoadUrl.clear();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with firstVisibleItem 20, visibleItemCount 10 and totalItemCount 30, 20
                // + 10 == 30, so the last row is showing. An empty list never counts.
                boolean fullScreen = firstVisibleItem + visibleItemCount == totalItemCount;
                if (fullScreen && totalItemCount > 0) {
                    isLastRow = true;
                } else {
                    isLastRow = false;
                }
            }
        });
        sessionList.listView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // After any touch, no pending image load scrolls the list. Returning false leaves
                // the touch to the list itself.
                oldUrls.clear();
                unLoadUrl.clear();
                return false;
            }
        });

        sessionList.listView().setDivider(null);
        // Sent and received rows use separate view types; addNewMsg picks one by isSendByMe.
        sessionList.registerType(VLChatMsgReceiveListViewType.class);
        sessionList.registerType(VLChatMsgSendListViewType.class);

        sessionListHeader = new VLListHeaderCommon(1);

        sessionListHeader.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                // Pull-down reloads page mPages with mScrollType 0, so each re-added row leaves
                // the view at the top.
                mScrollType = 0;
                loadChatSession();
            }
        });
        sessionListHeader.setAddScrollEvent(new VLListView.VLListHeader.AddScrollEvent() {
            @Override
            public void onListViewScroll() {
                imInputFragment.hideAllInput();
            }
        });


        sessionList.setListHeader(sessionListHeader);
        // In normal transcript mode, the list follows new rows only while its last item is already
        // visible.
        sessionList.listView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        sessionList.listView().setSelector(R.color.transparent);

        msgTopFragment = (MsgTopFragment) getSupportFragmentManager().findFragmentById(R.id.msgTopFragment);
        msgTopFragment.setRightMenuClickListener(new MsgTopFragment.RightMenuClickListener() {
            @Override
            public void onRightMenuClick() {
                showMenu();
            }
        });


        listChatContainer = (RelativeLayout) findViewById(R.id.rl_chat_container);
        viewFeed = findViewById(R.id.rl_chat_banner);
        viewFirstChatTip = findViewById(R.id.ll_first_chat_tip);

        // Unread total minus the unread messages the caller already counted (MSGCOUNT, default 0);
        // for example, 12 unread with MSGCOUNT 3 gives 9. mMsgModel must already be set, which
        // onCreate does.
        allUnReadMsgCount = (int) mMsgModel.getAllUnReadMessageCount() - getIntent().getIntExtra(MSGCOUNT, 0);
    }

    private void initData() {
        mClientUid = getIntent().getLongExtra("uid", 0);
        // Without a uid there is no conversation; returning here also skips the model and profile
        // calls.
        if (0 == mClientUid) {
            finish();
            return;
        }

        // Tells the model which conversation is open.
        mMsgModel.setChatUid(mClientUid);

        // Only the first profile in the returned list is used, and only to set the title and
        // subtitle.
        Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
            @Override
            public void accept(List<Types.SPersonBaseInfo> list) throws Exception {
                if (list != null && !list.isEmpty()) {
                    Types.SPersonBaseInfo baseInfo = list.get(0);
                    if (baseInfo != null) {
                        updateTitle(baseInfo);
                    }
                }
            }
        };
        // The lookup may return null, so only a real subscription is kept for disposal.
        Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(mClientUid, consumer);
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }

        loadChatSession();
    }

    private void updateTitle(Types.SPersonBaseInfo baseInfo) {
        String title = baseInfo.nickname;
        String subTitle = baseInfo.lbsCity;
        msgTopFragment.setTitle(title, subTitle);
    }

    //page 默认一页候 30 条联天信息
    private void loadChatSession() {
        // Each call loads page mPages, and mPages only advances after a full page, so a short page
        // is requested again on the next pull.
        MLog.info(TAG, "loadChatSession client %s,page %s", mClientUid, mPages);
        mMsgModel.getSavedMessage(mClientUid, mPages);
    }

    /**
     * Positions 0 and 1 match the two entries added below; any other position just closes the
     * menu.
     */
    private void showMenu() {

        final CustomMenu menu = new CustomMenu(this);
        final ArrayList<Object> arr = new ArrayList<Object>();
        arr.add(R.string.user_info);
        arr.add(R.string.topic_report);

        float titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);

        // The menu is shown only while the activity is resumed.
        if (getActivityState() == VLActivity.ActivityState.ActivityResumed) {
            // x = screen width − 160 × density − right margin; the product is truncated, so 2.75
            // gives 1080 − 440 − margin.
            menu.showMenu(GlobalAppManager.mScreenWidth - (int) (GlobalAppManager.mScreenDensity * 160) - getResources().getDimensionPixelSize(R.dimen.person_info_item_margin_right),
                    (int) (titleBarHeight), arr,
                    new VLResHandler(0) {

                        @Override
                        protected void handler(boolean hasDynamic) {
                            // Both entries need a signed-in user; otherwise the login screen opens
                            // and the menu closes.
                            if (!LoginApi.INSTANCE.isUserLogin()) {
                                LoginNewActivity.navigateForm(MsgChatActivity.this);
                                menu.dismiss();
                                return;
                            }

                            // param: [菜单, 点击位置]
                            Object args[] = (Object[]) param();
                            CustomMenu vlListView = (CustomMenu) args[0];
                            int pos = (Integer) args[1];
                            switch (pos) {
                                case 0:
                                    PersonInfoActivity.navigateFrom(MsgChatActivity.this.getBaseContext(), mClientUid);
                                    vlListView.dismiss();
                                    return;
                                case 1:
                                    showReportUser(mClientUid);
                                    vlListView.dismiss();
                                    return;
                                default:
                                    vlListView.dismiss();
                                    return;
                            }

                        }
                    });
        }
    }

    /**
     * Rebuilds the list from datas: it resets the time flag and the id set, clears the rows, then
     * re-adds each message. With null or empty input it commits an empty list instead. Either way,
     * the first-load phase ends.
     */
    private void freshChatData(List<ImMessage> datas) {
        mHasShowtime = false;
        snSet.clear();
        if (datas != null && !datas.isEmpty()) {
            sessionList.dataClear();
            addNewMsg(datas);
        } else {
            sessionList.dataClear();
            sessionList.dataCommit(2);
        }
        firstLoadMessages = false;
    }

    /**
     * Adds the messages in order through addANewMessage, using the sender to pick the row type.
     * During the first load, their contents are collected in oldUrls and then all queued in
     * unLoadUrl.
     */
    private void addNewMsg(List<ImMessage> datas) {
        for (ImMessage data : datas) {
            Class flag = data.isSendByMe() ? VLChatMsgSendListViewType.class : VLChatMsgReceiveListViewType.class;

            if (firstLoadMessages) {
                oldUrls.add(data.getContent());
            }

            String extra = data.getExtra();
            // Each message whose extra equals FALSE triggers its own onChatMsgRead call.
            if (FALSE.equals(extra)) {
                mMsgModel.onChatMsgRead(mClientUid);
            }
            addANewMessage(flag, data);

        }
        if (firstLoadMessages) {
            unLoadUrl.addAll(oldUrls);
        }
    }

    /**
     * Drops a message whose id is already in snSet. Only the first message added since the last
     * rebuild gets setShowTime(true) here; later ones keep any flag already set, such as the one
     * from onChatImMsgArrived.
     */
    private void addANewMessage(Class clazz, ImMessage message) {
        if (!snSet.contains(message.getMsgId())) {
            snSet.add(message.getMsgId());

            if (!mHasShowtime) {
                mHasShowtime = true;
                message.setShowTime(true);
            }
            sessionList.dataAddTail(clazz, message);
            // Each single append commits and refreshes the list, then scrolls according to
            // mScrollType.
            sessionList.dataCommit(1);
            sessionList.notifyDataSetChanged();
            if (mScrollType == 1) {
                sessionList.scrollToEnd();
            } else {
                sessionList.scrollToFirst();
            }

        }
    }

    @Override
    public int getFragmentType() {
        // Fills mClientUid from the intent if it is still 0, before reporting type 2.
        if (mClientUid == 0) {
            mClientUid = getIntent().getLongExtra("uid", 0);
        }
        return 2;
    }

    @BusEvent(scheduler = 2)
    public void onChatImMsgArrived(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs args) {

        //界面正在关闭时不处理
        if (isFinishing() || isFinished()) {
            return;
        }

        // A null list is ignored; an empty one adds nothing but still schedules the final scroll.
        if (args.imMessageList == null) {
            return;
        }
        mScrollType = 1;
        boolean markRead = false;

        List<ImMessage> allDatas = sessionList.getAllDatas();
        if (args.imMessageList.size() > 0) {
            for (ImMessage message : args.imMessageList) {
                // Only messages from this partner that are not already shown are added.
                if (!snSet.contains(message.getMsgId())
                        && message.getUid() == mClientUid) {
                    // Example: a sendTime of 1000 after a last row at 930 differs by 70, which is
                    // over 60, so the time is shown; a last row at 990 gives 10, so it is not. An
                    // empty list always shows the time.
                    if (allDatas.isEmpty() || Math.abs(message.getSendTime() - allDatas.get(allDatas.size() - 1).getSendTime()) > 60) {
                        message.setShowTime(true);
                    }
                    // Goes through the same path as loaded pages, so the id check and the
                    // FALSE-extra check both apply.
                    addNewMsg(Collections.singletonList(message));

                    // Queues the content so that its image load scrolls the list to the end.
                    unLoadUrl.add(message.getContent());
                    markRead = true;
                }
            }
        }
        if (markRead) {
            // Marks the chat read once for the whole batch, after the loop.
            GlobalAppManager.getModel(MsgModel.class).markMessageRead(mClientUid);
        }

        // The scroll to the end runs 200 ms later rather than at once.
        sessionList.postDelayed(new Runnable() {
            @Override
            public void run() {
                sessionList.scrollToEnd();
            }
        }, 200);
    }

    @BusEvent(scheduler = 2)
    public void onDBCachedMsgBack(GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs args) {

        // If the last message of the page was sent by the user and its content contains both
        // [dyimg] and [/dyimg], the content is queued so its image load scrolls the list to the
        // end.
        if (!FP.empty(args.messages) && args.messages.size() > 0) {
            ImMessage message = args.messages.get(args.messages.size() - 1);
            if (message != null && message.isSendByMe()) {
                String msgContent = message.getContent();
                if (!StringUtils.isNullOrEmpty(msgContent)) {
                    if (msgContent.contains("[dyimg]") && msgContent.contains("[/dyimg]")) {
                        unLoadUrl.add(msgContent);
                    }
                }
            }
        }

        // Any reply ends the loading spinner and resets the pull-down header.
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        sessionListHeader.reset();

        // Puts the page in front of the rows already shown, then rebuilds the list. Because snSet
        // is emptied first, an id repeated in the combined list keeps only its first occurrence.
        List<ImMessage> datas = sessionList.getAllDatas();
        datas.addAll(0, args.messages);
        // firstLoadMessages is read before freshChatData clears it, so the scroll below runs only
        // for the first page.
        boolean firstLoad = firstLoadMessages;
        freshChatData(datas);
        // Example: 30 messages is a full page, so the next pull asks for page mPages + 1; 12
        // messages leave mPages unchanged, so a pull reloads the same page.
        if (args.messages.size() == PER_COUNT) {
            mPages++;
        }

        //first load message,mean timeline
        if (firstLoad) {
            sessionList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sessionList.scrollToEnd();
                }
            }, 200);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when imInputFragment.onBackPressed() returns true. With
        // FROM_WHISPER set, the message list is then opened, as in FinishClickListener.
        if (imInputFragment.onBackPressed()) {
            super.onBackPressed();
            if (getIntent().getBooleanExtra(FROM_WHISPER, false)) {
                Intent intent = new Intent(MsgChatActivity.this, MsgListActivity.class);
                intent.putExtra("tmp_session", true);
                startActivity(intent);
                finish();
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onImMessageStatusChanged(ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs args) {
        List<ImMessage> allDatas = sessionList.getAllDatas();

        // Updates the status of the first row whose id equals args.sn and refreshes the list; if
        // nothing matches, nothing changes.
        for (ImMessage msg : allDatas) {
            if (msg.getMsgId() == args.sn) {
                msg.setStatus(args.status);
                sessionList.notifyDataSetChanged();
                break;
            }
        }
    }

    // 待加载的图片加载完成后滚动到底部
    @Override
    public void onImageLoaded(String url) {
        // Only queued contents trigger the scroll. Each one is removed afterwards, so a later load
        // of the same url does not scroll again.
        if (unLoadUrl.contains(url)) {
            sessionList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sessionList.scrollToEnd();
                }
            }, 200);
            unLoadUrl.remove(url);
            oldUrls.remove(url);
        }
    }


    //------------------------------------------------------------聊天信息发送
    @Override
    public void onImInputFunction(int function) {
    }

    @BusEvent(scheduler = 2)
    public void onSendMessageCallback(SendMessageCallback_OnSendMessageCallback_EventArgs args) {
        if (args.message == null)
            return;

        // Only sends to the open conversation are handled: the time flag is set on the sent
        // message, then the current page is reloaded with scrolling to the end.
        if (mClientUid == args.message.getUid()) {
            List<ImMessage> allDatas = sessionList.getAllDatas();
            // Example: a send time of 100 after a last row at 50 differs by 50, not over 60, so no
            // time is shown; 120 would show it.
            if(allDatas.isEmpty()||args.message.getSendTime() - allDatas.get(allDatas.size() - 1).getSendTime() > 60){
                args.message.setShowTime(true);
            }
            mScrollType = 1;
            loadChatSession();
        }

    }

    @BusEvent(scheduler = 2)
    public void onSendImageResult(SendedImageCallback_OnSendImageResult_EventArgs args) {
        doSendImageResult(args.result, args.imMessage);
    }

    /**
     * Does nothing for a null message. Otherwise it hides the upload dialog and sets the matching
     * row to SEND_SUCCESS or SEND_FAIL; a message missing from the list only hides the dialog.
     */
    private void doSendImageResult(boolean success, ImMessage message) {
        if (message == null)
            return;
        if (loadingTipBox != null) {
            loadingTipBox.hideLoadingDialog();
        }
        ImMessage temp = getMessageById(message.getMsgId());
        if (temp != null) {
            temp.setStatus(success ? Message.MsgStatus.SEND_SUCCESS : Message.MsgStatus.SEND_FAIL);
            sessionList.notifyDataSetChanged();
        }
    }

    @Override
    public void onTimeout() {
        // The dialog's timeout is treated as a failed send of the last image reported by
        // onSendingImage.
        doSendImageResult(false, mImageMessage);
    }

    @BusEvent(scheduler = 2)
    public void onSendingImage(SendingImageCallback_OnSendingImage_EventArgs args) {
        // The dialog is shown only while resumed, reusing an existing box with a timeout value of
        // 20000. The message is recorded either way.
        if (getActivityState() == VLActivity.ActivityState.ActivityResumed) {
            if (loadingTipBox != null) {
                loadingTipBox.showDialog(this.mFragmentManager, null, 20000);
            } else {
                loadingTipBox = LoadingTipBox.showLoadingTipBox(this.mFragmentManager, getString(R.string.uploading));
            }
            loadingTipBox.setOnTimeoutListener(this);
        }
        mImageMessage = args.imMessage;
    }

    /**
     * Linear search through the rows; returns the first message with the id, or null.
     */
    private ImMessage getMessageById(long id) {
        List<ImMessage> allDatas = sessionList.getAllDatas();
        for (ImMessage msg : allDatas) {
            if (msg.getMsgId() == id) {
                return msg;
            }
        }
        return null;
    }


    //-------------------------------------------------------信件发送结束

    @BusEvent(scheduler = 2)
    public void onUpdateRecentMsgNotification(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs notification) {
        // Marks this chat read, then shows the remaining unread total on the left text. For
        // example, 4 unread gives the msg string followed by "(4)"; a total of 0 clears it.
        mMsgModel.markMessageRead(mClientUid);
        if (mMsgModel.getAllUnReadMessageCount() > 0)
            msgTopFragment.setLeftText(getString(R.string.msg) + "(" + mMsgModel.getAllUnReadMessageCount() + ")");
        else
            msgTopFragment.setLeftText("");
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(final OnPersonInfoListener_OnPersonBaseInfo_EventArgs eventArgs) {
        // An event for this partner sets the title directly; any other event, or one with null
        // info, starts a fresh lookup for mClientUid instead.
        if (eventArgs.personBaseInfo != null && eventArgs.personBaseInfo.uid == mClientUid) {
            updateTitle(eventArgs.personBaseInfo);
        } else {
            Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                @Override
                public void accept(List<Types.SPersonBaseInfo> list) throws Exception {
                    if (list != null && !list.isEmpty()) {
                        Types.SPersonBaseInfo baseInfo = list.get(0);
                        // The looked-up info is written back into the event object before the
                        // title is updated.
                        eventArgs.personBaseInfo = baseInfo;
                        if (baseInfo != null) {
                            updateTitle(baseInfo);
                        }
                    }
                }
            };
            Disposable disposable = UserInfoModelManager.onDoPersonBaseInfoList(mClientUid, consumer);
            if (disposable != null) {
                mCompositeDisposable.add(disposable);
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onMessageBlack(MsgCallback_OnMessageBlack_EventArgs messageBlack_eventArgs) {
        // Only shows an error toast; the list is left unchanged.
        MFToast.showError(this, R.string.already_peer_blacklist);
    }

    /**
     * Lifecycle calls reach the report controller only after the first report has created it.
     */
    private void pauseReport() {
        if (mUserReportController != null) {
            mUserReportController.onPause();
        }
    }

    private void resumeReport() {
        if (mUserReportController != null) {
            mUserReportController.onResume();
        }
    }

    /**
     * Run from onDestroy: closes the dialog, destroys the controller and cancels any pending
     * screenshot.
     */
    private void hideReport() {
        if (mReportPopupDialog != null)
            mReportPopupDialog.dismiss();
        if (mUserReportController != null) {
            mUserReportController.destroy();
        }

        RxUtils.dispose(mScreenShotDisposable);
    }

    private void showReportUser(final long reportUid) {
        // An invalid activity gets the report-failed toast and no screenshot.
        if (!checkActivityValid()) {
            MLog.info(TAG, "Activity = $context");
            MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
            return;
        }

        // Cancels any earlier screenshot so that only the latest one can open the dialog, on the
        // main thread.
        RxUtils.dispose(mScreenShotDisposable);
        mScreenShotDisposable = ReportHelper.screenshotAndSave(false, reportUid, this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        showReportWithPath(path, reportUid);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
                    }
                });
    }

    private void showReportWithPath(final String path, final long reportUid) {
        // The dialog and controller are created once, on the first report, and reused afterwards;
        // the controller keeps the reportUid from that first call.
        if (mReportPopupDialog == null) {
            mReportPopupDialog = new ReportPopupDialog(this, false);
            mUserReportController =
                    new UserReportController(this, LoginApi.INSTANCE.getUid(), reportUid, RepositoryManager.instance(),
                            GlobalAppManager.getModel(CommonModel.class), new UserReportListener() {
                        @Override
                        public void reportSucceed() {
                            MFToastUtil.showToast(R.string.str_report_success_tip);
                            // A successful report also puts the reported uid on the blacklist.
                            GlobalAppManager.getModel(RelationModel.class).operateRelation(reportUid, RelationModel.OperateType.ADDBLACK);
                        }

                        @Override
                        public void reportFailed(Types.TResponseCode status, String reason) {
                            MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
                        }
                    });
        }
        // The listener is replaced on every call, so the newest screenshot path is the one
        // submitted.
        mReportPopupDialog.setLoveReportListener(new ReportPopupDialog.LoveReportListener() {
            @Override
            public void onSendClicked(int contentType, String content) {
                mUserReportController.submitReport(contentType, path, content);
            }
        });
        mReportPopupDialog.setCancelable(true);
        mReportPopupDialog.setCanceledOnTouchOutside(true);
        mReportPopupDialog.show();
    }


    private void sendMsgRegister() {
        imInputFragment.setImInputEventListener(new ImInputFragment.ImInputEnvenListener() {
            @Override
            public void onClickSendBtn(int messageType, String content) {
                // Checks run in order: blacklisted, then not a friend, then blank content. Each
                // one stops the send with a warning.
                if (mMsgModel.isInBlack(mClientUid)) {
                    MFToast.showWarning(MsgChatActivity.this, R.string.str_already_add_black);
                    return;
                } else if (!mMsgModel.isFriend(mClientUid)) {
                    MFToast.showWarning(MsgChatActivity.this, R.string.str_notfriend_msginfo);
                    return;
                }

                if (StringUtils.isBlank(content)) {
                    MFToast.showWarning(MsgChatActivity.this, R.string.send_message_null);
                    return;
                }

                // Counted before the type check, so it is reported for any type that passes the
                // checks.
                StatisticsLogic.getInstance().reportEvent("v2_SendMessage_Message");
                // Type 1 sends the text as it is; type 2 wraps the content with
                // MsgUtil.createImageMsg; any other type sends nothing.
                if (messageType == 1) {
                    mMsgModel.sendMessageTo(mClientUid, content);
                } else if (messageType == 2) {
                    if (mMsgModel.imageSourceType == 1) {
                        StatisticsLogic.getInstance().reportEvent("v3_SendPhotoCamara_Message");
                    } else if (mMsgModel.imageSourceType == 2) {
                        StatisticsLogic.getInstance().reportEvent("v3_SendPhotoAblum_Message");
                    }

                    MLog.info("sendMsg", content);
                    mMsgModel.sendMessageTo(mClientUid, MsgUtil.createImageMsg(content));
                }
            }


            @Override
            public void onInput() {
                sessionList.scrollToEnd();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate; initViews and initData both use it.
        mMsgModel = getModel(MsgModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_chat);
        mMsgChatActivitySniperEventBinder = new MsgChatActivity$$EventBinder();
        // Bound before the data loads, so the cached messages that answer it are delivered.
        mMsgChatActivitySniperEventBinder.bindEvent(this);
        // initViews runs before initData so that the title fragment and the list exist when the
        // profile and page replies update them.
        initViews();
        initData();
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMsgChatActivitySniperEventBinder != null) {
            // Stops event delivery before the report, subscriptions and queued urls are released.
            mMsgChatActivitySniperEventBinder.unBindEvent();
            mMsgChatActivitySniperEventBinder = null;
        }
        hideReport();
        // Cancels any pending profile lookups.
        mCompositeDisposable.dispose();
        unLoadUrl.clear();
        // No conversation is open any more.
        mMsgModel.setChatUid(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeReport();
    }

}
