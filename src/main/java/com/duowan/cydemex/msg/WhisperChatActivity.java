/*
 * Shows a one-to-one whisper chat with the peer whose uid comes from the intent extra "uid". The
 * user can send text, add the peer as a friend, open their profile or report them. onCreate binds
 * the event binder, initViews wires the input fragment, list and title, and initData loads the
 * peer's stored messages from WhisperModel into the list. Bus events for arriving, sent and
 * refused messages and for friend verification feed back into the same list and title. Every row
 * goes through addANewMessage, which uses snSet to keep each message id in the list once and
 * decides whether its time is shown.
 */
package com.duowan.cydemex.msg;


import com.duowan.yylove.msg.MsgTopFragmentHandler;
import com.duowan.yylove.msg.WhisperListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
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
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.msg.adapter.VLChatMsgReceiveListViewType;
import com.duowan.cydemex.msg.adapter.VLChatMsgSendListViewType;
import com.duowan.cydemex.msg.adapter.VlWhisperReceiveListViewType;
import com.duowan.cydemex.msg.adapter.VlWhisperSendListViewType;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.model.BuddyAddResult;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.msg.model.WhisperModel;
import com.duowan.yylove.msg.model.event.MsgCallback_OnMessageBlack_EventArgs;
import com.duowan.yylove.msg.model.event.SendMessageCallback_OnSendMessageCallback_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onChatAuthResult_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onTextArrived_EventArgs;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.msg.widget.MsgTopFragment;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.report.ReportHelper;
import com.duowan.cydemex.report.ReportPopupDialog;
import com.duowan.cydemex.report.UserReportController;
import com.duowan.yylove.report.UserReportListener;
import com.duowan.cydemex.util.NetworkUtils;
import com.cydemex.mobile.util.RxUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyContract;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyGroup;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class WhisperChatActivity extends MakeFriendsActivity implements ImInputFragment.ImInputFunctionListener, MsgTopFragmentHandler, BuddyContract.IBuddyNotification {
    /**
     * Boolean extra. When true, onBackPressed opens WhisperListActivity before the chat closes.
     */
    public static final String EXTRA_FROM_MSG_BROAD = "EXTRA_FROM_MSG_BROAD";
    /**
     * Boolean extra read in initViews. When true, it asks the input fragment to show the keyboard.
     */
    public static final String EXTRA_SHOW_KEYBOARD = "showkeyBoard";
    private static final String TAG = "WhisperChatActivity";
    private static final int PER_COUNT = 30;
    private RelativeLayout listChatContainer;
    private VLListView sessionList;
    private VLListHeaderCommon sessionListHeader;
    private ImageView loadingView;
    private ImInputFragment imInputFragment;
    @BindView(R.id.add_friend_tips)
    TextView mAddFriendTips;
    private long mClientUid;
    private int mTotalCount = PER_COUNT;
    private View viewFeed;
    private View viewFirstChatTip;
    private LoadingTipBox loadingTipBox;
    /**
     * True between requestAddFriend and the next verify event, so onVerify only reacts to requests
     * started in this chat.
     */
    private boolean mAddingFriend;
    private MsgTopFragment msgTopFragment;
    private WhisperModel mWhisperModel;
    private RelationModel mRelationModel;
    private int allUnReadMsgCount;
    /**
     * Scroll direction used by addANewMessage: 1 scrolls to the end and any other value scrolls to
     * the top. Pull-down refresh sets it to 0, and initChatSession sets it back to 1.
     */
    private int mScrollType = 1;
    private Set<String> unLoadUrl = new HashSet<String>();
    /**
     * Ids of the messages currently in sessionList. addANewMessage skips any id already here, and
     * freshChatData clears it together with the list.
     */
    private Set<Long> snSet = new HashSet<Long>();
    private int scrollType = 1;
    private EventBinder mWhisperChatActivitySniperEventBinder;
    private Disposable mScreenShotDisposable;
    /**
     * Created lazily by showReportWithPath and cleared in hideReport, so it is null before the
     * first report and after each onStop.
     */
    @Nullable
    private ReportPopupDialog mReportPopupDialog;
    private UserReportController mUserReportController;
    private boolean mHasShowtime;
    List<ImMessage> mImMessages;
    private ImMessage mImageMessage;

    /** Opens the whisper chat with uid from anywhere but the channel's message broadcast. */
    public static void navigateFrom(@NonNull Context context, final long uid) {
        navigateFrom(context, uid, false);
    }

    /**
     * A null context or a missing network only shows a toast and starts nothing. Otherwise the
     * chat starts with the uid and the broadcast flag as extras; FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing chat in the task.
     */
    public static void navigateFrom(@NonNull Context context, final long uid, boolean isFromMsgBroadcastActivity) {
        if (null == context) {
            ToastUtil.show(GlobalAppManager.application().getApplicationContext(), "context is null.");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(R.string.network_not_available);
            return;
        }
        Intent intent = new Intent(context, WhisperChatActivity.class);
        intent.putExtra(EXTRA_FROM_MSG_BROAD, isFromMsgBroadcastActivity);
        intent.putExtra("uid", uid);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because initData reads the new uid through getIntent and
        // updateRightBtn then uses that uid.
        setIntent(intent);
        // Clearing the list and snSet before reloading keeps the previous peer's rows out and lets
        // message ids be added again.
        freshChatData(null);
        initData();
        updateRightBtn();

        if (intent.getBooleanExtra("fromNotification", false)) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }

    @BusEvent
    public void onMsgArrived(WhisperCallbacks_onMsgArrived_EventArgs event) {
        // Marks the open peer's messages read, then shows the remaining unread total in the left
        // title text. For example, a total of 3 gives the prefix followed by (3); a total of 0
        // clears the text.
        mWhisperModel.markMessageRead(mClientUid);
        if (mWhisperModel.getAllUnreadWhisperMsgCount() > 0) {
            msgTopFragment.setLeftText("消息(" + mWhisperModel.getAllUnreadWhisperMsgCount() + ")");
        } else {
            msgTopFragment.setLeftText("");
        }
    }

    @Override
    public void onAddBuddyReq(long imId, String nick, String why, String groupName) {

    }

    @Override
    public void onBuddyStatusChange(long imId, Byte status) {

    }

    @Override
    public void onBuddyStatus(Map<Long, Byte> data) {

    }

    @Override
    public void onBuddyGroup(Map<Integer, BuddyGroup> data) {

    }

    @Override
    public void onBuddyAdded(long buddyImid, String buddyImname) {

    }

    @Override
    public void onSearchUidByImidRes(long imid, long uid) {

    }

    @Override
    public void onGetPeerBuddyVerifyRes(long imid, int uid, long verifyflag, String verifyMsg) {

    }

    @Override
    public void onAddBuddyVerifyRes(int uid, boolean isSucc) {
        // Only a successful verify posts the relation event. This activity receives it in
        // onRelationResponse, which rebuilds the right button and toasts the request-sent string.
        if (isSucc) {
            RxBus.getDefault().post(new PersonCallback_OnRelationResponse_EventArgs(R.string.person_request_send));
        }
    }

    @Override
    public void onAddBuddyVerifyResult(int result, long verifyflag, int uid, String nick, String group, String verifyKey, int timestampid) {

    }

    @Override
    public void onMyBuddyVerify(int type, int uid, String nick, String group, boolean ok) {

    }

    private void initViews() {
        loadingView = (ImageView) findViewById(R.id.iv_chat_loading);
        loadingView.setVisibility(View.GONE);
        // Both fragments are looked up in the layout, so setContentView must run before initViews.
        imInputFragment = (ImInputFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input);
        imInputFragment.setTheme(0);
        imInputFragment.setDismissView(findViewById(R.id.view_msg_chat_dismiss));
        boolean show = getIntent().getBooleanExtra(EXTRA_SHOW_KEYBOARD, false);
        imInputFragment.setShouldShowKeybBoard(show);
        ResizableRelativeLayout resizableRelativeLayout = (ResizableRelativeLayout) findViewById(R.id.rl_root);
        resizableRelativeLayout.setSizeChangedListener(imInputFragment);

        // sendMsgRegister uses imInputFragment, so it must follow the lookup above.
        sendMsgRegister();
        imInputFragment.setImInputFunctionListener(this);

        sessionList = (VLListView) findViewById(R.id.lv_chat);
        sessionList.listView().setDivider(null);
        sessionList.registerType(VLChatMsgReceiveListViewType.class);
        sessionList.registerType(VLChatMsgSendListViewType.class);
        sessionListHeader = new VLListHeaderCommon(1);
        sessionListHeader.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {

                // A pull-down reloads stored messages with mScrollType 0, so the new rows scroll
                // to the top. initChatSession then resets the header and sets mScrollType back to
                // 1.
                mScrollType = 0;

                initChatSession();
            }
        });
        // Any scroll in the list hides every input panel of the input fragment.
        sessionListHeader.setAddScrollEvent(new VLListView.VLListHeader.AddScrollEvent() {
            @Override
            public void onListViewScroll() {
                imInputFragment.hideAllInput();
            }
        });

        sessionList.setListHeader(sessionListHeader);
        // TRANSCRIPT_MODE_NORMAL scrolls to new items only when the list already shows its last
        // item.
        sessionList.listView().setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        sessionList.listView().setSelector(R.color.transparent);

        msgTopFragment = (MsgTopFragment) getSupportFragmentManager().findFragmentById(R.id.msgTopFragment);
        // mClientUid must be set before updateRightBtn, which checks friendship for this uid.
        // initData later reads the same extra again.
        mClientUid = getIntent().getLongExtra("uid", 0);
        mAddFriendTips = (TextView) findViewById(R.id.add_friend_tips);

        // 设置右侧按钮是否显示
        updateRightBtn();

        listChatContainer = (RelativeLayout) findViewById(R.id.rl_chat_container);
        viewFeed = findViewById(R.id.rl_chat_banner);
        viewFirstChatTip = findViewById(R.id.ll_first_chat_tip);
        allUnReadMsgCount = mWhisperModel.getAllUnreadWhisperMsgCount();
    }

    private void updateRightBtn() {
        // 如果是好友，右上角显示更多资料按钮
        if (mRelationModel.isFriend(mClientUid)) {
            mAddFriendTips.setVisibility(View.GONE);
            msgTopFragment.mfTitle.setRightImageBtn(R.drawable.person_icon_more_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu();
                }
            });
            // For a friend, when EngagementModel.isThrowThunderMode() is true, the chat is handed
            // to MsgUtil.visitMsgFromWhisper and this activity finishes, even while it is still
            // being created.
            if (GlobalAppManager.getModel(EngagementModel.class).isThrowThunderMode()) {
                MsgUtil.visitMsgFromWhisper(this, mClientUid);
                finish();
            }
        } else {// 如果不是好友，右上角显示加好友按钮
            mAddFriendTips.setVisibility(View.VISIBLE);
            String content = mAddFriendTips.getText().toString();
            SpannableString stringBuilder = new SpannableString(content);
            // Colors chars 20 to 23 of the tip in the primary color, because the end index 24 is
            // exclusive. The tip text must be at least 24 chars long or setSpan throws. The span
            // is rebuilt from the current text on each call.
            stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_color)), 20, 24, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mAddFriendTips.setText(stringBuilder);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAddFriend(mClientUid);
                }
            };
            mAddFriendTips.setOnClickListener(listener);
            msgTopFragment.mfTitle.setRightImageBtn(R.drawable.topic_info_add_friends_ic, listener);
        }
    }

    @OnClick(R.id.view_msg_chat_dismiss)
    public void onClick() {
    }

    public void requestAddFriend(long uid) {
        // Without the model the request is dropped and mAddingFriend stays unchanged.
        if (null == mRelationModel) {
            return;
        }
        // 申请添加好友
        mRelationModel.queryUserVerify(uid);
        mAddingFriend = true;
    }

    private void initData() {
        mClientUid = getIntent().getLongExtra("uid", 0);
        // A missing extra gives 0, which finishes the activity before any messages are loaded.
        if (0 == mClientUid) {
            finish();
            return;
        }
        Types.SPersonBaseInfo personInfo = GlobalAppManager.getModel(PersonModel.class).getPersonBaseInfo(mClientUid);
        // Without cached base info, the title is left unchanged.
        if (null != personInfo) {
            updateTitle(personInfo);
        }
        initChatSession();
    }

    private void updateTitle(Types.SPersonBaseInfo person) {
        String name = person.nickname;
        msgTopFragment.setTitle(name, person.lbsCity);
    }

    /**
     * Loads the stored messages for mClientUid and appends those not yet shown. It adds one
     * message per call, so each is compared with the current tail for its time label. Messages
     * with another uid are skipped. The method runs on open, on pull-down and after each sent
     * message, and snSet makes repeated calls add only new ids.
     */
    private void initChatSession() {

        mImMessages = mWhisperModel.getMessagesForUser(mClientUid);
        // The header is reset before the null check, so a pull-down also ends when nothing is
        // loaded.
        stopRefreshing();

        if (null == mImMessages) {
            mScrollType = 1;
            return;
        }
        List<ImMessage> results = sessionList.getAllDatas();

        if (mImMessages.size() > 0) {
            for (ImMessage result : mImMessages) {
                if (snSet.contains(result.getMsgId())) continue;
                if (result.getUid() != mClientUid) continue;

                if (!results.isEmpty()) {
                    long offPre = Math.abs(result.getSendTime() - results.get(results.size() - 1).getSendTime());
                }

                addNewMsg(Collections.singletonList(result), scrollType);
            }
        }
        // Restores scroll-to-end after a pull-down, so later arrivals scroll down again.
        mScrollType = 1;
    }

    @BusEvent(scheduler = 2)
    public void onVerifyResult(RequestAddFriendCallback_OnVerifyResp_EventArgs args) {
        // Only resCode 303 is handled; other codes show nothing here.
        if (args.resCode == 303) {
            MFToast.showInfo(this, getString(R.string.person_addfriend_no_bind_phone));
        }
    }

    @BusEvent(scheduler = 2)
    public void onVerify(GetBuddyVerifyCallback_OnVerify_EventArgs event) {
        // Drops verify events that no request from this chat started. It also clears the flag, so
        // only the first event after a request is shown.
        if (!mAddingFriend) return;
        mAddingFriend = false;

        BuddyAddResult buddyAddResult = new BuddyAddResult();
        buddyAddResult.show(this, event);
    }

    @BusEvent(scheduler = 2)
    public void onRelationResponse(PersonCallback_OnRelationResponse_EventArgs args) {
        // The relation may have changed, so the right button is rebuilt first. The toast then
        // shows the string resource id carried by the event.
        updateRightBtn();
        MFToast.showInfo(this, getString(args.responseTypeId));
    }

    private void showMenu() {
        final CustomMenu menu = new CustomMenu(this);
        final ArrayList<Object> keys = new ArrayList<Object>();
        // The list order fixes the indexes handled below: 0 opens the profile, 1 reports and 2
        // cancels.
        keys.add(R.string.user_info);
        keys.add(R.string.topic_report);
        keys.add(R.string.common_cancel);
        // Title bar height in pixels, used as the menu's vertical offset.
        float offsetYRatio = getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
        // The product of 160 and the density is truncated. On a 1080 px screen with density 2.75,
        // the width is 1080 - 440 - margin.
        int menuWidth = (GlobalAppManager.mScreenWidth - (int) (160 * GlobalAppManager.mScreenDensity) -
                getResources().getDimensionPixelSize(R.dimen.person_info_item_margin_right));
        menu.showMenu(menuWidth, (int) offsetYRatio, keys, new VLResHandler(0) {
            @Override
            protected void handler(boolean isTimeout) {
                // Any choice made while logged out, even cancel, opens login instead and closes
                // the menu.
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(WhisperChatActivity.this);
                    menu.dismiss();
                } else {
                    // The handler's param is an array holding the menu and the chosen index.
                    Object[] keyValue = (Object[]) param();
                    CustomMenu menu = (CustomMenu) keyValue[0];
                    switch ((Integer) keyValue[1]) {
                        case 0:
                            PersonInfoActivity.navigateFrom(WhisperChatActivity.this.getBaseContext(), WhisperChatActivity.this.mClientUid);
                            menu.dismiss();
                            break;
                        case 1:
                            WhisperChatActivity.this.showReportUser(WhisperChatActivity.this.mClientUid);
                            menu.dismiss();
                            break;
                        default:
                            menu.dismiss();
                            break;
                    }
                }
            }
        });
    }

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
     * Releases the report dialog, its controller and any pending screenshot. It runs from onStop,
     * so the next report builds a new dialog and controller.
     */
    private void hideReport() {
        if (mReportPopupDialog != null) {
            mReportPopupDialog.dismiss();
            mReportPopupDialog = null;
        }
        if (mUserReportController != null) {
            mUserReportController.destroy();
            mUserReportController = null;
        }
        RxUtils.dispose(mScreenShotDisposable);
    }

    private void showReportUser(final long reportUid) {
        // When checkActivityValid fails, the report stops with a fail toast and no screenshot is
        // taken.
        if (!checkActivityValid()) {
            MLog.info(TAG, "Activity = $context");
            MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
            return;
        }
        // 为了避免快速点击造成多次操作，先取消上一次。
        RxUtils.dispose(mScreenShotDisposable);
        // The saved path is delivered on the main thread because showReportWithPath builds and
        // shows a dialog. Any error shows the fail toast instead.
        mScreenShotDisposable = ReportHelper.screenshotAndSave(false, reportUid, this).observeOn(AndroidSchedulers.mainThread())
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

    /**
     * The dialog and controller are reused until onStop. The send listener is replaced on
     * every call so the latest screenshot path is submitted. A successful report also blacklists
     * the reported uid.
     */
    private void showReportWithPath(final String path, final long reportUid) {
        if (mReportPopupDialog == null) {
            mReportPopupDialog = new ReportPopupDialog(this, false);
            // The controller and its success listener keep the reportUid of the first call. Later
            // calls reuse them until hideReport, even with another uid.
            mUserReportController = new UserReportController(this,
                    LoginApi.INSTANCE.getUid(), reportUid, RepositoryManager.instance(),
                    GlobalAppManager.getModel(CommonModel.class),
                    new UserReportListener() {
                        @Override
                        public void reportSucceed() {
                            MFToastUtil.showToast(R.string.str_report_success_tip);
                            GlobalAppManager.getModel(RelationModel.class).operateRelation(reportUid, RelationModel.OperateType.ADDBLACK);
                        }

                        @Override
                        public void reportFailed(Types.TResponseCode responseCode, String responseMsg) {
                            MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
                        }
                    });
        }
        mReportPopupDialog.setLoveReportListener(new ReportPopupDialog.LoveReportListener() {
            @Override
            public void onSendClicked(int reportType, String content) {
                mUserReportController.submitReport(reportType, path, content);
            }
        });
        mReportPopupDialog.setCancelable(true);
        mReportPopupDialog.setCanceledOnTouchOutside(true);
        mReportPopupDialog.show();
    }

    /**
     * Replaces the list. It clears the rows, mHasShowtime and snSet, then either commits the empty
     * list or appends newMsgs through addNewMsg. Only onNewIntent calls it, always with null.
     */
    private void freshChatData(List<ImMessage> newMsgs) {

        mHasShowtime = false;
        snSet.clear();
        if (newMsgs == null || newMsgs.isEmpty()) {
            sessionList.dataClear();
            sessionList.dataCommit(2);
        } else {
            sessionList.dataClear();
            addNewMsg(newMsgs, 2);
        }
    }

    /**
     * Picks the send or receive row type for each message from isSendByMe and adds the messages in
     * list order.
     */
    private void addNewMsg(List<ImMessage> msgs, int scrollType) {

        for (ImMessage msg : msgs) {
            addANewMessage((msg.isSendByMe() ? VlWhisperSendListViewType.class : VlWhisperReceiveListViewType.class), msg, scrollType);
        }
    }

    /**
     * Adds a message at the tail unless its id is already in snSet. The first row always shows its
     * time. A later row shows it when the absolute gap to the tail exceeds 60 in getSendTime
     * units: with a tail at 1000, 1061 shows the time and 1060 does not. The flag is only ever set
     * to true here. Scrolling follows the mScrollType field.
     */
    private void addANewMessage(Class viewType, ImMessage yIMMessage, int scrollType) {
        if (!snSet.contains(yIMMessage.getMsgId())) {
            snSet.add(yIMMessage.getMsgId());
            List<ImMessage> results = sessionList.getAllDatas();
            if (results.size() == 0) {
                yIMMessage.setShowTime(true);
            } else {
                long duration = Math.abs(yIMMessage.getSendTime() - results.get(results.size() - 1).getSendTime());
                if (duration > 60) {
                    yIMMessage.setShowTime(true);
                }
            }

            sessionList.dataAddTail(viewType, yIMMessage);
            // Each message is committed and notified on its own, so a batch causes one refresh and
            // one scroll per message.
            sessionList.dataCommit(1);
            sessionList.notifyDataSetChanged();
            if (mScrollType == 1)
                sessionList.scrollToEnd();
            else sessionList.scrollToFirst();
        }
    }

    @Override
    public int getFragmentType() {
        // Fills mClientUid from the intent if it is still 0 when this is asked.
        if (mClientUid == 0) {
            mClientUid = getIntent().getLongExtra("uid", 0);
        }
        return 8;
    }

    @Override
    public void onBackPressed() {
        // The input fragment decides first. Only when it returns true does the activity go back,
        // and a chat launched from the broadcast then opens the whisper list.
        if (imInputFragment.onBackPressed()) {
            super.onBackPressed();
            if (getIntent().getBooleanExtra(EXTRA_FROM_MSG_BROAD, false)) {
                Intent intent = new Intent(this, WhisperListActivity.class);
                intent.putExtra("FROM_WHISPER", true);
                startActivity(intent);
                finish();
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onSendMessageCallback(SendMessageCallback_OnSendMessageCallback_EventArgs sendMessageCallback_onSendMessageCallback_eventArgs) {
        // Callbacks without a message are ignored.
        if (sendMessageCallback_onSendMessageCallback_eventArgs.message == null) {
            return;
        }
        doOnSendMessageCallback(sendMessageCallback_onSendMessageCallback_eventArgs.message);
    }

    private void doOnSendMessageCallback(ImMessage imMessage) {
        // Only messages to the open peer are handled. Unlike addANewMessage, the gap here is not
        // absolute, so a send time earlier than the tail never sets the flag. The list is then
        // reloaded through initChatSession, and snSet keeps rows already shown from doubling.
        if (mClientUid == imMessage.getUid()) {
            List<ImMessage> results = sessionList.getAllDatas();
            boolean showTime = false;
            if (results.isEmpty() || imMessage.getSendTime() - results.get(results.size() - 1).getSendTime() > 60) {
                showTime = true;
                imMessage.setShowTime(showTime);
            }
            initChatSession();
        }
    }

    @BusEvent(scheduler = 2)
    public void onMessageBlack(MsgCallback_OnMessageBlack_EventArgs event) {
        MFToast.showError(this, R.string.already_peer_blacklist);
    }

    @BusEvent
    public void onTextArrived(WhisperCallbacks_onTextArrived_EventArgs args) {
        // Text for other peers is ignored. A row whose id is already shown is skipped by
        // addANewMessage.
        if (args.uid != mClientUid) return;
        addANewMessage((args.msg.isSendByMe() ? VlWhisperSendListViewType.class : VlWhisperReceiveListViewType.class), args.msg, 1);
    }

    @BusEvent
    public void onChatAuthResult(WhisperCallbacks_onChatAuthResult_EventArgs args) {
        if (args.toUid != mClientUid) return;

        // Only reasonCode 2 shows a warning; other codes are ignored.
        switch (args.reasonCode) {
            case 2:
                MFToast.showWarning(WhisperChatActivity.this, R.string.send_message_leave_channel);
                break;
        }
    }

    private void sendMsgRegister() {
        imInputFragment.setImInputEventListener(new ImInputFragment.ImInputEnvenListener() {
            @Override
            public void onClickSendBtn(int msgtype, String text) {
                // Blank text shows a warning and nothing is sent; only msgtype 1 sends text.
                if (StringUtils.isBlank(text)) {
                    MFToast.showWarning(WhisperChatActivity.this, R.string.send_message_null);
                    return;
                }
                ImMessage msg = null;
                if (msgtype == 1) {
                    // The returned message is shown at once. If the same message also comes back
                    // through onSendMessageCallback, snSet prevents a second row.
                    msg = mWhisperModel.sendMessageTo(mClientUid, text);
                    doOnSendMessageCallback(msg);
                }
            }

            @Override
            public void onInput() {
                // Typing keeps the latest messages in view.
                sessionList.scrollToEnd();
            }
        });
    }

    @Override
    public void onImInputFunction(int function) {
    }

    private void stopRefreshing() {
        sessionListHeader.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The report controller follows the activity's pause and resume while a report is open.
        resumeReport();
    }

    @Override
    protected void onPause() {
        super.onPause();

        pauseReport();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen drops any report dialog and pending screenshot.
        hideReport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != mWhisperChatActivitySniperEventBinder) {
            // This undoes the bindEvent call in onCreate, and the binder is then dropped.
            mWhisperChatActivitySniperEventBinder.unBindEvent();
            mWhisperChatActivitySniperEventBinder = null;
        }
        if (unLoadUrl != null)
            unLoadUrl.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both models are fetched before super.onCreate and initViews. initViews reads them
        // through updateRightBtn and the unread count.
        mWhisperModel = GlobalAppManager.getModel(WhisperModel.class);
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        super.onCreate(savedInstanceState);
        boolean isFromNotify = getIntent().getBooleanExtra("fromNotification", false);
        if (savedInstanceState != null) {
            // Restored state replaces the uid and the notification flag, but initViews and
            // initData read the uid from the intent again.
            mClientUid = savedInstanceState.getLong("clientUid");
            isFromNotify = savedInstanceState.getBoolean("fromNotification");
        }
        setContentView(R.layout.activity_whisper_chat);
        // Events are bound before initViews creates the views, and onDestroy unbinds this binder.
        mWhisperChatActivitySniperEventBinder = new WhisperChatActivity$$EventBinder();
        mWhisperChatActivitySniperEventBinder.bindEvent(this);
        initViews();
        initData();
        // Opening from a notification is reported once per creation; onNewIntent reports a later
        // notification intent.
        if (isFromNotify) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }
}
