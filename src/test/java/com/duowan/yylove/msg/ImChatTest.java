package com.duowan.yylove.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ExpandableListView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.msg.data.ChatSession;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.fragment.MsgListFragment;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImUserInfo;
import com.im.protocol.channel.chat.ImChatEvent;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.uinfo.ImUserInfoEvent;
import com.im.protocol.login.ImLoginEvent;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * One-to-one chat over the IM: the IM server's events reach the IM SDK's handler manager, which hands
 * them to the chat and buddy parts; the chat is kept in the message repository and shown by the
 * message screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImChatTest {

    private static final long FRIEND = 7001L;
    private static final long STRANGER = 7002L;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signInWithIm() throws Exception {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
        // earlier tests drop all observers; the start registers these once a process
        NotificationCenter.INSTANCE.addObserver(YYIm.getInstance());
        NotificationCenter.INSTANCE.addObserver(GlobalAppManager.getModel(MsgModel.class));
        NotificationCenter.INSTANCE.addObserver(GlobalAppManager.getModel(RelationModel.class));
        // the start's P1AsyncTask makes the message repository before anyone signs in
        RepositoryManager.init(RuntimeEnvironment.getApplication(), null);
        SignIn.byPhone("13800000081");
        imLoginAnswer(0);
        assertTrue(LoginApi.INSTANCE.isUserLogin() && LoginApi.INSTANCE.isLoggedIn());
        assertTrue(YYIm.getInstance().isLogon());

        // the IM's buddy list: FRIEND in the group "Friends"
        ImUserInfoEvent.ImEvtGetBuddyListRes buddies = new ImUserInfoEvent.ImEvtGetBuddyListRes();
        buddies.mBlockUid = new ArrayList<>();
        buddies.mBlackUid = new ArrayList<>();
        ImUserInfo.ImUserBuddys friends = new ImUserInfo.ImUserBuddys();
        friends.mBuddys = new ArrayList<>(Arrays.asList(FRIEND));
        buddies.mBuddyList = new HashMap<>();
        buddies.mBuddyList.put(1, friends);
        buddies.mFolderList = new HashMap<>();
        buddies.mFolderList.put(1, "Friends");
        IImProtoMgr.instance().getChannel().sendEvnt(buddies);
        idle();
        // the sign-in's reads of the repositories have answered before the test begins
        settle();
        // the friend requests that earlier tests left in the repository (one database a process) are deleted
        GlobalAppManager.getModel(RelationModel.class).deleteAllAddFriendsMsg();
        settle();
    }

    @After
    public void signOut() throws Exception {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // what the test queued on the IM's threads lands now, not in the next test
        settle();
        // the repository keeps one database a process: drop this test's sessions
        MsgModel msgs = GlobalAppManager.getModel(MsgModel.class);
        for (ImSession s : new ArrayList<>(msgs.getRecentMessage())) {
            msgs.removeImSession(s);
        }
        msgs.queryImSession();
        settle();
        await(() -> msgs.getRecentMessage().isEmpty());
        LoginApi.INSTANCE.logout();
        idle();
        imLoginAnswer(1);
        settle();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The IM's own threads that the chat's jobs queue work on: the message repository's io thread, the IM
     * sequence repository's work thread and the IM core's database thread (those that exist yet).
     */
    private static List<android.os.Handler> imThreads() throws Exception {
        List<android.os.Handler> threads = new ArrayList<>();
        threads.add((android.os.Handler) field(RepositoryManager.class, RepositoryManager.instance(), "ioHandler"));
        Object sequences = field(com.duowan.yylove.yysdkpackage.im.contract.db.ImRepositoryManager.class, null, "sImRepositoryManager");
        if (sequences != null) {
            threads.add((android.os.Handler) field(sequences.getClass(), sequences, "mWorkHandler"));
        }
        Object database = field(IImProtoMgr.class, null, "mDataBaseMgr");
        if (database != null) {
            threads.add((android.os.Handler) field(database.getClass(), database, "mCmdHandler"));
        }
        return threads;
    }

    /**
     * Runs the IM's threads and the main looper in turn until none has anything left: the repositories'
     * tasks answer on the main looper, whose handlers may queue more. Work left queued at a test's end would
     * run in the next test (or be dropped by Robolectric's reset of the loopers).
     */
    private static void settle() throws Exception {
        for (int pass = 0; pass < 50; pass++) {
            boolean quiet = pass > 0;
            for (android.os.Handler thread : imThreads()) {
                quiet &= thread.getLooper().getQueue().isIdle();
                java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
                thread.post(ran::countDown);
                if (!ran.await(30, java.util.concurrent.TimeUnit.SECONDS)) {
                    throw new AssertionError(thread.getLooper().getThread().getName() + " is stuck");
                }
            }
            quiet &= shadowOf(Looper.getMainLooper()).isIdle();
            if (quiet) {
                return;
            }
            idle();
        }
        throw new AssertionError("the IM's threads keep queuing work");
    }

    /** The IM login answer (login event 1): 0 is logged on, anything else is logged off. */
    private static void imLoginAnswer(int rescode) {
        ImLoginEvent.ImEvtLoginRes answer = new ImLoginEvent.ImEvtLoginRes();
        answer.rescode = rescode;
        IImProtoMgr.instance().getLogin().sendEvnt(answer);
        idle();
    }

    /**
     * Idles the main looper until the condition holds, for up to a minute; the repository works on its own thread.
     * The message models of earlier tests (one a test, on the process's one event bus) still answer each saved chat
     * with a session query each, so in a full run the repository's thread has a few hundred queries queued.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met");
    }

    /** The IM server's answer to a pull of new chat messages (channel event 75). */
    private static void chatArrives(long from, int seq, int sendTime, String text) {
        ImChatProtocol.ClientImChatMsg msg = new ImChatProtocol.ClientImChatMsg();
        msg.mSeqId = seq;
        msg.mGlobSeqid = seq;
        msg.mSendTime = sendTime;
        msg.mMsgText = text;
        ImChatProtocol.ClientImChatMsgList list = new ImChatProtocol.ClientImChatMsgList();
        list.mImChatMsgs = new ArrayList<>(Arrays.asList(msg));
        ImChatEvent.ImEvtPullChatMsgRes pulled = new ImChatEvent.ImEvtPullChatMsgRes();
        pulled.mSeqId = seq;
        pulled.mChatMsgs = new TreeMap<>();
        pulled.mChatMsgs.put(from, list);
        IImProtoMgr.instance().getChannel().sendEvnt(pulled);
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    private static <F extends Fragment> F fragment(android.support.v4.app.FragmentActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> texts(android.view.View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof android.widget.TextView) {
            found.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static ImSession sessionWith(long uid) {
        for (ImSession s : GlobalAppManager.getModel(MsgModel.class).getRecentMessage()) {
            if (s.getUid() == uid) {
                return s;
            }
        }
        return null;
    }

    /** A chat from the IM server is stored and shows in the message list below the assistant's row, unread. */
    @Test
    public void aChatFromTheImServerShowsInTheMessageList() throws Exception {
        chatArrives(STRANGER, 11, 1700000000, "hello there");
        await(() -> sessionWith(STRANGER) != null);

        MsgListActivity centre = open(MsgListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class));
        RecyclerView rows = fragment(centre, MsgListFragment.class).getView().findViewById(R.id.recycler_view);
        List<BaseAdapterData> data = ((BaseRecyclerAdapter) rows.getAdapter()).getData();
        List<String> shown = new ArrayList<>();
        for (BaseAdapterData row : data) {
            shown.add(row instanceof ChatSession ? "session " + ((ChatSession) row).imSession.getUid() + " " + ((ChatSession) row).imSession.getContent() : row.getClass().getSimpleName());
        }
        assertEquals(shown.toString(), 2, data.size());
        assertEquals(10L, ((ChatSession) data.get(0)).imSession.getUid());
        ImSession session = ((ChatSession) data.get(1)).imSession;
        assertEquals(STRANGER, session.getUid());
        assertEquals("hello there", session.getContent());
        assertEquals(1L, GlobalAppManager.getModel(MsgModel.class).getUnReadMessageCount());
    }

    /** A line from the friend arriving while the chat is open shows in the chat: the notice reaches the page on the main thread. */
    @Test
    public void aLineFromTheFriendShowsInTheOpenChat() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chatArrives(FRIEND, 13, 1700000000, "on my way");
        await(() -> shows(chat.findViewById(R.id.lv_chat), "on my way"));
    }

    /** A long press on a line's bubble asks to delete it; confirming removes it from the chat. */
    @Test
    public void aLongPressedLineIsDeletedOnConfirming() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chatArrives(FRIEND, 14, 1700000100, "delete me");
        View list = chat.findViewById(R.id.lv_chat);
        await(() -> shows(list, "delete me"));
        assertTrue(bubbleOf(list, "delete me").performLongClick());
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.msgBoxBnt1).performClick();
        await(() -> !shows(list, "delete me") && !ask.isShowing());
    }

    private static View bubbleOf(View view, String text) {
        if (view.getId() == R.id.fl_chat_msg_content && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = bubbleOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A line typed in the input bar of a friend's chat is kept as the friend's session and sent. */
    @Test
    public void aLineTypedToAFriendIsSentAndKept() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());

        EditText input = chat.findViewById(R.id.et_msg_input);
        input.setText("see you at eight");
        assertTrue(chat.findViewById(R.id.iv_msg_input_send).isEnabled());
        chat.findViewById(R.id.iv_msg_input_send).performClick();
        assertEquals("", input.getText().toString());

        await(() -> sessionWith(FRIEND) != null && "see you at eight".equals(sessionWith(FRIEND).getContent()));
    }

    /** The chat refuses a line to someone who is no friend: a warning shows and nothing is kept. */
    @Test
    public void aLineToSomeoneWhoIsNoFriendIsRefused() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, 7003L, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());

        ((EditText) chat.findViewById(R.id.et_msg_input)).setText("hi");
        chat.findViewById(R.id.iv_msg_input_send).performClick();
        idle();

        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(chat.getString(R.string.str_notfriend_msginfo)));
        GlobalAppManager.getModel(MsgModel.class).queryImSession();
        Thread.sleep(50);
        idle();
        assertEquals(null, sessionWith(7003L));
    }

    /** The friends page shows the IM's buddy groups once the IM answers their online states. */
    @Test
    public void theFriendsPageShowsTheBuddyGroups() throws Exception {
        await(() -> GlobalAppManager.getModel(RelationModel.class).getAllGroups().containsKey(1));
        // the answer to the buddy list's online status request (channel event 205): FRIEND is online
        ImUserInfoEvent.ImEvtBuddyOnlineStatusList online = new ImUserInfoEvent.ImEvtBuddyOnlineStatusList();
        online.mOnlineStatus = new TreeMap<>();
        online.mOnlineStatus.put(FRIEND, (byte) 0);
        online.mContext = new TreeMap<>();
        IImProtoMgr.instance().getChannel().sendEvnt(online);
        idle();
        MsgListActivity centre = open(MsgListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class));
        MsgFriendsFragment friends = fragment(centre, MsgFriendsFragment.class);
        ExpandableListView groups = friends.getView().findViewById(R.id.exlist_friends);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getExpandableListAdapter().getGroupCount(); i++) {
            names.add((String) groups.getExpandableListAdapter().getGroup(i));
        }
        assertTrue(names.toString(), names.contains("Friends"));
        assertEquals(FRIEND, ((com.duowan.cydemex.msg.repository.Friend) groups.getExpandableListAdapter().getChild(names.indexOf("Friends"), 0)).uid);
        assertTrue(((com.duowan.cydemex.msg.repository.Friend) groups.getExpandableListAdapter().getChild(names.indexOf("Friends"), 0)).isOnline());
    }

    /** The chat's title bar (MsgTopFragment) names the friend once the user info answers. */
    @Test
    public void theChatsTitleNamesTheFriend() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        android.widget.TextView nick = chat.findViewById(R.id.tv_msg_title_nick);
        nativemap.java.Types.SPersonBaseInfo info = new nativemap.java.Types.SPersonBaseInfo();
        info.uid = FRIEND;
        info.nickname = "Ann";
        await(() -> {
            com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs(java.util.Collections.singletonList(info)));
            return "Ann".contentEquals(nick.getText());
        });
    }

    /** The assistant's chat (uid 10) opens with the assistant's title. */
    @Test
    public void theAssistantsChatIsTitledAsTheAssistant() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, 10L, 0);
        AssistMsgActivity assist = open(AssistMsgActivity.class, shadowOf(from).getNextStartedActivity());
        assertEquals(assist.getString(R.string.str_assist),
                ((android.widget.TextView) assist.findViewById(R.id.tv_msg_title_nick)).getText().toString());
    }

    /** The IM server's answer to a sent line (channel event 73) marks that line sent, or failed on an error code. */
    @Test
    public void theServersAnswerMarksASentLineSentOrFailed() throws Exception {
        List<com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs> states = new ArrayList<>();
        io.reactivex.disposables.Disposable d = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs.class)
                .subscribe(states::add);
        try {
            for (int code : new int[] {0, 5}) {
                ImChatEvent.ImEvtSendChatMsgRes answer = new ImChatEvent.ImEvtSendChatMsgRes();
                answer.mReceiverUid = (int) FRIEND;
                answer.mSeqId = 1700000100 + code;
                answer.mResCode = code;
                IImProtoMgr.instance().getChannel().sendEvnt(answer);
                idle();
            }
        } finally {
            d.dispose();
        }
        assertEquals(2, states.size());
        assertEquals(1700000100L, states.get(0).sn);
        assertEquals(com.duowan.cydemex.msg.bean.Message.MsgStatus.SEND_SUCCESS, states.get(0).status);
        assertEquals(1700000105L, states.get(1).sn);
        assertEquals(com.duowan.cydemex.msg.bean.Message.MsgStatus.SEND_FAIL, states.get(1).status);
    }

    /** Before the IM has answered the buddy list again (a new IM login), the friends come from the ones the relation repository stored. */
    @Test
    public void friendsComeFromTheRepositoryUntilTheImAnswers() throws Exception {
        // the buddy list of the sign-in is stored on the repository's thread, before the later read
        GlobalAppManager.getModel(RelationModel.class).updateFriendList();
        imLoginAnswer(1);
        imLoginAnswer(0);
        assertTrue(YYIm.getInstance().getBuddy().getBuddyGroupMap().isEmpty());

        List<String> groups = new ArrayList<>();
        io.reactivex.disposables.Disposable d = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.cydemex.msg.notification.events.RelationCallback_onGroupFriends_EventArgs.class)
                .subscribe(e -> {
                    for (com.duowan.cydemex.msg.bean.FriendGroup g : e.friendsListGroup) {
                        for (com.duowan.cydemex.msg.repository.Friend f : g.friends) {
                            groups.add(g.groupName + ":" + f.uid);
                        }
                    }
                });
        try {
            GlobalAppManager.getModel(RelationModel.class).updateFriendList();
            await(() -> !groups.isEmpty());
        } finally {
            d.dispose();
        }
        // each answered read brings the same stored group
        assertEquals(Collections.singleton("Friends:" + FRIEND), new HashSet<>(groups));
    }

    /** The input bar's emoticon and function panels take turns: one opens as the other closes, and a second tap on functions closes them. */
    @Test
    public void theInputBarsPanelsTakeTurns() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        android.view.View emoticons = chat.findViewById(R.id.ll_msg_input_emoticon);
        android.view.View functions = chat.findViewById(R.id.gv_msg_input_function);

        chat.findViewById(R.id.iv_msg_input_emoticon).performClick();
        assertEquals(android.view.View.VISIBLE, emoticons.getVisibility());
        chat.findViewById(R.id.iv_msg_input_function).performClick();
        assertEquals(android.view.View.GONE, emoticons.getVisibility());
        assertEquals(android.view.View.VISIBLE, functions.getVisibility());
        chat.findViewById(R.id.iv_msg_input_function).performClick();
        assertEquals(android.view.View.GONE, functions.getVisibility());
    }

    /** Reading a chat marks it read for the IM (its unread sequence) and in the repository: the stored session stays read. */
    @Test
    public void readingAChatMarksItReadForGood() throws Exception {
        MsgModel msgs = GlobalAppManager.getModel(MsgModel.class);
        chatArrives(STRANGER, 31, 1700000200, "are you there");
        await(() -> sessionWith(STRANGER) != null && sessionWith(STRANGER).getUnReadCount() == 1);

        msgs.markMessageRead(STRANGER);
        idle();
        // the sessions as the repository has them after the mark: its thread runs in order
        msgs.queryImSession();
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        RepositoryManager.instance().postIoThread(() -> done.set(true));
        await(done::get);
        assertEquals(0, sessionWith(STRANGER).getUnReadCount());
        assertEquals(0L, msgs.getUnReadMessageCount());
    }

    /** A signed-out user's send in the input bar opens the sign-in screen and keeps the line. */
    @Test
    public void aSignedOutSendOpensTheSignIn() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        LoginApi.INSTANCE.logout();
        idle();

        EditText input = chat.findViewById(R.id.et_msg_input);
        input.setText("still there?");
        chat.findViewById(R.id.iv_msg_input_send).performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.duowan.yylove.prelogin.LoginNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("still there?", input.getText().toString());
    }

    /** The friends page's search finds friends by a part of their stored nickname; a name no friend has finds none. */
    @Test
    public void theFriendsSearchFindsFriendsByNickname() throws Exception {
        com.duowan.cydemex.msg.bean.User ann = new com.duowan.cydemex.msg.bean.User();
        ann.uid = FRIEND;
        ann.nickname = "Annabel";
        RepositoryManager.instance().saveUser(ann);
        java.util.concurrent.atomic.AtomicBoolean saved = new java.util.concurrent.atomic.AtomicBoolean();
        RepositoryManager.instance().postIoThread(() -> saved.set(true));
        await(saved::get);
        ImUserInfoEvent.ImEvtBuddyOnlineStatusList online = new ImUserInfoEvent.ImEvtBuddyOnlineStatusList();
        online.mOnlineStatus = new TreeMap<>();
        online.mOnlineStatus.put(FRIEND, (byte) 0);
        online.mContext = new TreeMap<>();
        IImProtoMgr.instance().getChannel().sendEvnt(online);
        idle();

        MsgListActivity centre = open(MsgListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class));
        android.view.View page = fragment(centre, MsgFriendsFragment.class).getView();
        com.duowan.yylove.main.widget.LoadingAnimator results = page.findViewById(R.id.la_animator);
        EditText search = page.findViewById(R.id.main_search_input);

        search.setText("nab");
        assertTrue(results.isShowingContent());
        android.widget.ListView list = (android.widget.ListView) results.getCurrentView();
        android.widget.ListAdapter found = list.getAdapter();
        assertEquals(1, found.getCount());
        android.view.View row = found.getView(0, null, list);
        assertEquals("Annabel", ((android.widget.TextView) row.findViewById(R.id.tv_friend_nick)).getText().toString());

        search.setText("Zed");
        assertEquals(0, found.getCount());
        assertTrue(!results.isShowingContent());
    }

    /** A couple's photo from the room (the native bao-deng notice) goes into the chat with the partner, unread; a notice for another pair is ignored. */
    @Test
    public void aCouplesPhotoGoesIntoTheChatWithThePartner() throws Exception {
        nativemap.java.callback.NativeMapModelCallback.BaoDengUrlNotification notice =
                NotificationCenter.INSTANCE.getObserver(nativemap.java.callback.NativeMapModelCallback.BaoDengUrlNotification.class);
        nativemap.java.Types.SBaoDengUrlInfo others = new nativemap.java.Types.SBaoDengUrlInfo();
        others.maleUid = 8001L;
        others.femaleUid = 8002L;
        others.url = "https://photo.example/others.jpg";
        notice.onBaoDengUrlNotification(others);

        nativemap.java.Types.SBaoDengUrlInfo ours = new nativemap.java.Types.SBaoDengUrlInfo();
        ours.maleUid = FRIEND;
        ours.femaleUid = LoginApi.INSTANCE.getUid();
        ours.url = "https://photo.example/us.jpg";
        notice.onBaoDengUrlNotification(ours);

        await(() -> sessionWith(FRIEND) != null);
        assertEquals("[dyimg]https://photo.example/us.jpg[/dyimg]", sessionWith(FRIEND).getContent());
        assertEquals(1, sessionWith(FRIEND).getUnReadCount());
        assertEquals(null, sessionWith(8001L));
        assertEquals(null, sessionWith(8002L));
    }

    /** A friend request from the IM (channel event 5) is kept and shows as the new-friends row of the message list; the row opens the new-friends screen, which lists it. */
    @Test
    public void aFriendRequestShowsInTheMessageList() throws Exception {
        ImUserInfoEvent.ImEvtAddMeReq request = new ImUserInfoEvent.ImEvtAddMeReq();
        request.mUid = 7004;
        request.mNickname = "Cody";
        request.mLeftMsg = "hi, it's Cody";
        request.mTransCode = "";
        IImProtoMgr.instance().getChannel().sendEvnt(request);
        idle();
        java.util.concurrent.atomic.AtomicBoolean saved = new java.util.concurrent.atomic.AtomicBoolean();
        RepositoryManager.instance().postIoThread(() -> saved.set(true));
        await(saved::get);
        try {
            MsgListActivity centre = open(MsgListActivity.class, new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class));
            RecyclerView rows = fragment(centre, MsgListFragment.class).getView().findViewById(R.id.recycler_view);
            List<BaseAdapterData> data = ((BaseRecyclerAdapter) rows.getAdapter()).getData();
            assertEquals(1, ((com.duowan.cydemex.msg.data.ChatSysMsg) data.get(1)).newfriendCount);

            // the row opens the new-friends screen, which lists the request under the user info's name
            RecyclerView.Adapter adapter = rows.getAdapter();
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(1));
            adapter.bindViewHolder(row, 1);
            row.itemView.performClick();
            MsgNewFriendActivity requests = open(MsgNewFriendActivity.class, shadowOf(centre).getNextStartedActivity());
            nativemap.java.Types.SPersonBaseInfo info = new nativemap.java.Types.SPersonBaseInfo();
            info.uid = 7004;
            info.nickname = "Cody Lee";
            await(() -> {
                com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs(Collections.singletonList(info)));
                return shows(requests.findViewById(R.id.lv_new_friend), "Cody Lee");
            });
        } finally {
            GlobalAppManager.getModel(RelationModel.class).markAllAddFriendRequestsRead();
            java.util.concurrent.atomic.AtomicBoolean read = new java.util.concurrent.atomic.AtomicBoolean();
            RepositoryManager.instance().postIoThread(() -> read.set(true));
            await(read::get);
        }
    }

    /** The input bar's album function opens the album picker; the photo it hands back goes to the friend as an image line (PhotoController copies it first). */
    @Test
    public void aPhotoFromTheAlbumFunctionGoesOutAsAnImageLine() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chat.findViewById(R.id.iv_msg_input_function).performClick();
        android.widget.GridView functions = chat.findViewById(R.id.gv_msg_input_function);
        assertEquals(2, functions.getAdapter().getCount());
        functions.performItemClick(null, 0, 0);
        assertEquals(View.GONE, functions.getVisibility());
        Intent album = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.duowan.cydemex.photo.SelectPhotoActivity.class.getName(), album.getComponent().getClassName());

        java.io.File chosen = new java.io.File(chat.getCacheDir(), "album.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(chosen)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectedImages", new ArrayList<>(Arrays.asList(chosen.getPath()))));
        await(() -> sessionWith(FRIEND) != null && sessionWith(FRIEND).getContent().startsWith("[dyimg]"));
        String sent = sessionWith(FRIEND).getContent();
        assertTrue(sent, sent.endsWith(".png[/dyimg]"));
        assertTrue(new java.io.File(sent.substring(7, sent.length() - 8)).length() > 0);
    }

    /** A face tapped in the emoticon panel goes into the box as its code, and the send hands on that code. */
    @Test
    public void aTappedFaceGoesOutAsItsCode() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chat.findViewById(R.id.iv_msg_input_emoticon).performClick();
        idle();
        android.support.v4.view.ViewPager pages = chat.findViewById(R.id.vp_msg_input_emoticon);
        android.widget.GridView faces = (android.widget.GridView) pages.getChildAt(0);
        EditText input = chat.findViewById(R.id.et_msg_input);
        input.setText("hi ");
        input.setSelection(3);
        faces.performItemClick(null, 1, 1);
        String code = com.duowan.cydemex.msg.bean.SmileFace.gridViewData(7, 3).get(0).get(1).getCode();
        assertEquals("hi " + code, input.getText().toString());

        chat.findViewById(R.id.iv_msg_input_send).performClick();
        await(() -> sessionWith(FRIEND) != null && ("hi " + code).equals(sessionWith(FRIEND).getContent()));
    }

    /** Back with a panel of the input bar open closes the panel and keeps the chat; a second back leaves it. */
    @Test
    public void backClosesAnOpenPanelFirst() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chat.findViewById(R.id.iv_msg_input_emoticon).performClick();
        chat.onBackPressed();
        assertEquals(View.GONE, chat.findViewById(R.id.ll_msg_input_emoticon).getVisibility());
        assertTrue(!chat.isFinishing());
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
    }

    /** A whisper typed in the whisper chat's input bar goes to the room peer and shows in the chat. */
    @Test
    public void aWhisperTypedInTheWhisperChatShowsThere() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.duowan.cydemex.msg.WhisperChatActivity.navigateFrom(from, STRANGER);
        com.duowan.cydemex.msg.WhisperChatActivity whisper =
                open(com.duowan.cydemex.msg.WhisperChatActivity.class, shadowOf(from).getNextStartedActivity());
        ((EditText) whisper.findViewById(R.id.et_msg_input)).setText("nice song");
        whisper.findViewById(R.id.iv_msg_input_send).performClick();
        List<com.duowan.cydemex.msg.bean.ImMessage> sent = GlobalAppManager.getModel(com.duowan.yylove.msg.model.WhisperModel.class)
                .getMessagesForUser(STRANGER);
        assertEquals("nice song", sent.get(sent.size() - 1).getContent());
        await(() -> shows(whisper.findViewById(R.id.lv_chat), "nice song"));
    }

    /** The profile's move-group dialog offers the friend's groups but group 0, marks the one the friend is in, and closes on a choice. */
    @Test
    public void theMoveGroupDialogMarksTheFriendsGroup() throws Exception {
        ImUserInfoEvent.ImEvtGetBuddyListRes buddies = new ImUserInfoEvent.ImEvtGetBuddyListRes();
        buddies.mBlockUid = new ArrayList<>();
        buddies.mBlackUid = new ArrayList<>();
        buddies.mBuddyList = new HashMap<>();
        buddies.mFolderList = new HashMap<>();
        long[][] members = {{7005L}, {FRIEND}, {7006L}};
        String[] names = {"Strangers", "Friends", "Family"};
        for (int g = 0; g < 3; g++) {
            ImUserInfo.ImUserBuddys group = new ImUserInfo.ImUserBuddys();
            group.mBuddys = new ArrayList<>(Arrays.asList(members[g][0]));
            buddies.mBuddyList.put(g, group);
            buddies.mFolderList.put(g, names[g]);
        }
        IImProtoMgr.instance().getChannel().sendEvnt(buddies);
        RelationModel relations = GlobalAppManager.getModel(RelationModel.class);
        await(() -> {
            relations.updateFriendList();
            return relations.getAllGroups().size() == 3;
        });

        ActivityController<android.support.v4.app.FragmentActivity> profile = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        opened.add(profile);
        com.duowan.cydemex.person.dialog.MoveFriendGroupDialog dialog = com.duowan.cydemex.person.dialog.MoveFriendGroupDialog.newInstance(FRIEND);
        dialog.show(profile.get().getSupportFragmentManager(), "");
        idle();
        android.widget.ListView list = dialog.getView().findViewById(R.id.group_names_list);
        Map<String, Integer> marker = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            marker.put(((TextView) row.findViewById(R.id.group_name)).getText().toString(), row.findViewById(R.id.group_current).getVisibility());
        }
        assertEquals(2, marker.size());
        assertEquals(Integer.valueOf(View.VISIBLE), marker.get("Friends"));
        assertEquals(Integer.valueOf(View.GONE), marker.get("Family"));

        list.performItemClick(null, 1, 1);
        idle();
        assertTrue(!dialog.isAdded());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chat's menu reports the friend: the screenshot is taken, the reason sheet shows, and the chosen reason and typed words are filed; the server's yes tells the user. */
    @Test
    public void theChatsMenuReportsTheFriend() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        chat.findViewById(R.id.right_btn_area).performClick();
        idle();
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((View) withText(menu.getWindow().getDecorView(), chat.getString(R.string.topic_report)).getParent()).performClick();
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.duowan.cydemex.report.ReportPopupDialog);
        android.app.Dialog reasons = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        withText(reasons.getWindow().getDecorView(), chat.getString(R.string.str_report_button_ad)).performClick();
        idle();
        android.app.Dialog typed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.et_report_reason)).setText("sells fake tickets");
        // the image server takes the screenshot
        java.lang.reflect.Field client = com.duowan.cydemex.common.httputil.OkHttpUtil.class.getDeclaredField("mClient");
        client.setAccessible(true);
        Object realClient = client.get(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance());
        List<String> uploaded = new java.util.concurrent.CopyOnWriteArrayList<>();
        client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), new okhttp3.OkHttpClient.Builder().addInterceptor(c -> {
            uploaded.add(c.request().url().toString());
            return new okhttp3.Response.Builder().request(c.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                    .body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), "{\"url\":\"https://img.example/shot.jpg\"}")).build();
        }).build());
        try {
            typed.findViewById(R.id.btn_report).performClick();
            await(() -> !uploaded.isEmpty());
        } finally {
            client.set(com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance(), realClient);
        }

        // the report center's answer (uri 503): accepted
        com.yy.mobile.RxBus.getDefault().post(new com.duowan.yylove.report.IReport_ReportUserResp_Event(nativemap.java.Types.TResponseCode.kRespOK, ""));
        String thanks = chat.getString(R.string.str_report_success_tip);
        await(() -> {
            for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                if (t.getView() != null && texts(t.getView()).contains(thanks)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** A friend on the blacklist gets no line: the blacklist warning shows, even before the friendship is looked at, and nothing is kept. */
    @Test
    public void aLineToABlacklistedFriendIsRefused() throws Exception {
        ImUserInfoEvent.ImEvtGetBuddyListRes buddies = new ImUserInfoEvent.ImEvtGetBuddyListRes();
        buddies.mBlockUid = new ArrayList<>();
        buddies.mBlackUid = new ArrayList<>(Arrays.asList(FRIEND));
        ImUserInfo.ImUserBuddys friends = new ImUserInfo.ImUserBuddys();
        friends.mBuddys = new ArrayList<>(Arrays.asList(FRIEND));
        buddies.mBuddyList = new HashMap<>();
        buddies.mBuddyList.put(1, friends);
        buddies.mFolderList = new HashMap<>();
        buddies.mFolderList.put(1, "Friends");
        IImProtoMgr.instance().getChannel().sendEvnt(buddies);
        idle();
        assertTrue(GlobalAppManager.getModel(MsgModel.class).isFriend(FRIEND));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MsgUtil.visitMsgChat(from, FRIEND, 0);
        MsgChatActivity chat = open(MsgChatActivity.class, shadowOf(from).getNextStartedActivity());
        ((EditText) chat.findViewById(R.id.et_msg_input)).setText("hello?");
        chat.findViewById(R.id.iv_msg_input_send).performClick();
        idle();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(chat.getString(R.string.str_already_add_black)));
        GlobalAppManager.getModel(MsgModel.class).queryImSession();
        Thread.sleep(50);
        idle();
        assertEquals(null, sessionWith(FRIEND));
    }

    /** A whisper of blanks only is refused with a warning and nothing goes to the peer. */
    @Test
    public void aBlankWhisperIsRefused() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.duowan.cydemex.msg.WhisperChatActivity.navigateFrom(from, STRANGER);
        com.duowan.cydemex.msg.WhisperChatActivity whisper =
                open(com.duowan.cydemex.msg.WhisperChatActivity.class, shadowOf(from).getNextStartedActivity());
        com.duowan.yylove.msg.model.WhisperModel whispers = GlobalAppManager.getModel(com.duowan.yylove.msg.model.WhisperModel.class);
        int before = whispers.getMessagesForUser(STRANGER).size();
        ((EditText) whisper.findViewById(R.id.et_msg_input)).setText("   ");
        whisper.findViewById(R.id.iv_msg_input_send).performClick();
        idle();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(whisper.getString(R.string.send_message_null)));
        assertEquals(before, whispers.getMessagesForUser(STRANGER).size());
    }

    /** The requests the IM core handed the native SDK since the given count, of the chat module and the given type. */
    private static List<com.im.protobase.ProtoPacket> chatRequestsSince(int count, int reqType) {
        int chatModule = new com.im.protocol.channel.chat.ImChatRequest.ImReqPullImMsg(0, 0).modType();
        List<com.im.protobase.ProtoPacket> found = new ArrayList<>();
        List<com.im.jni.ImSdk.SentRequest> all = com.im.jni.ImSdk.sentRequests();
        for (com.im.jni.ImSdk.SentRequest r : all.subList(count, all.size())) {
            if (r.modType == chatModule && r.reqType == reqType) {
                com.im.protobase.ProtoPacket read = new com.im.protobase.ProtoPacket();
                read.unmarshall(r.data);
                found.add(read);
            }
        }
        return found;
    }

    /**
     * Another of the user's logins read the chat (channel event 77, the IM's mutual-login read sync): the chat's
     * unread line is marked read here too, and its read sequence is uploaded to the IM server.
     */
    @Test
    public void aChatReadOnAnotherLoginIsMarkedReadHere() throws Exception {
        chatArrives(STRANGER, 41, 1700000300, "still up?");
        settle();
        assertEquals(1, sessionWith(STRANGER).getUnReadCount());

        int before = com.im.jni.ImSdk.sentRequests().size();
        ImChatEvent.ImEvtMutualLoginSyncReadInfo read = new ImChatEvent.ImEvtMutualLoginSyncReadInfo();
        read.mFriendUid = (int) STRANGER;
        read.mSeqId = 41;
        IImProtoMgr.instance().getChannel().sendEvnt(read);
        settle();
        assertEquals(1, chatRequestsSince(before, com.im.protocol.channel.chat.ImChatRequest.ImReqUploadSeqReadCli.rtype).size());

        // the sessions as the repository has them after the mark
        GlobalAppManager.getModel(MsgModel.class).queryImSession();
        settle();
        assertEquals(0, sessionWith(STRANGER).getUnReadCount());
        assertEquals(0L, GlobalAppManager.getModel(MsgModel.class).getUnReadMessageCount());
    }

    /** The IM server's timeout of a sent line (channel event 23) marks that line (its local sequence) failed. */
    @Test
    public void aSendTimeoutMarksTheLineFailed() throws Exception {
        List<com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs> states = new ArrayList<>();
        io.reactivex.disposables.Disposable d = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs.class)
                .subscribe(states::add);
        try {
            ImChatEvent.ImEvtSendImChatTimeout timeout = new ImChatEvent.ImEvtSendImChatTimeout();
            timeout.mPeerUid = (int) FRIEND;
            timeout.mLocalSequence = 1700000400;
            timeout.mTimestamp = 1700000460L;
            IImProtoMgr.instance().getChannel().sendEvnt(timeout);
            settle();
        } finally {
            d.dispose();
        }
        assertEquals(1, states.size());
        assertEquals(1700000400L, states.get(0).sn);
        assertEquals(com.duowan.cydemex.msg.bean.Message.MsgStatus.SEND_FAIL, states.get(0).status);
    }

    /**
     * The pull at IM login (channel event 210) carries the server's read sequence of each chat: a line at or below
     * it arrives read, a later one unread.
     */
    @Test
    public void theLoginPullKeepsLinesTheServerSawReadAsRead() throws Exception {
        ImChatProtocol.ClientImChatMsgList list = new ImChatProtocol.ClientImChatMsgList();
        list.mImChatMsgs = new ArrayList<>();
        for (int seq : new int[] {51, 52}) {
            ImChatProtocol.ClientImChatMsg msg = new ImChatProtocol.ClientImChatMsg();
            msg.mSeqId = seq;
            msg.mGlobSeqid = seq;
            msg.mSendTime = 1700000500 + seq;
            msg.mMsgText = "line " + seq;
            list.mImChatMsgs.add(msg);
        }
        ImChatProtocol.ClientImChatMsgStatus readUpTo = new ImChatProtocol.ClientImChatMsgStatus();
        readUpTo.mGlobSeqid = 51;
        ImChatEvent.ImEvtLoginPullImChatMsgResV2 pulled = new ImChatEvent.ImEvtLoginPullImChatMsgResV2();
        pulled.mSeqSrv = 52;
        pulled.mChatMsg = new TreeMap<>();
        pulled.mChatMsg.put(STRANGER, list);
        pulled.mReadSrv = new TreeMap<>();
        pulled.mReadSrv.put(STRANGER, readUpTo);
        IImProtoMgr.instance().getChannel().sendEvnt(pulled);
        settle();

        assertEquals("line 52", sessionWith(STRANGER).getContent());
        assertEquals(1, sessionWith(STRANGER).getUnReadCount());
    }

    /** The IM's server time (login event 100) sets the sequence of the lines the user sends: they go out in server time. */
    @Test
    public void aSentLineTakesItsSequenceFromTheServersTime() throws Exception {
        long serverTime = System.currentTimeMillis() / 1000L + 100000L;
        ImLoginEvent.ImEvtSyncServerTime sync = new ImLoginEvent.ImEvtSyncServerTime();
        sync.mSrvTime = (int) serverTime;
        try {
            IImProtoMgr.instance().getLogin().sendEvnt(sync);
            settle();
            int before = com.im.jni.ImSdk.sentRequests().size();
            GlobalAppManager.getModel(MsgModel.class).sendMessageTo(FRIEND, "timed line");
            List<com.im.protobase.ProtoPacket> sent = chatRequestsSince(before, com.im.protocol.channel.chat.ImChatRequest.ImReqSendChatMsg.rtype);
            assertEquals(1, sent.size());
            com.im.protobase.ProtoPacket line = sent.get(0);
            line.popInt();
            assertEquals((int) FRIEND, line.popInt());
            long seq = line.popInt() & 0xffffffffL;
            assertTrue(seq + " from " + serverTime, seq >= serverTime && seq <= serverTime + 5);
        } finally {
            // the chat keeps the server's time gap a process: back to the device's time
            YYIm.getInstance().getChat().syncServerTime(System.currentTimeMillis() / 1000L);
        }
    }

    /** The IM's buddy list with FRIEND and the given second friend in the group "Friends" (1), as the friends page reads it. */
    private static void twoFriends(long second) throws Exception {
        ImUserInfoEvent.ImEvtGetBuddyListRes buddies = new ImUserInfoEvent.ImEvtGetBuddyListRes();
        buddies.mBlockUid = new ArrayList<>();
        buddies.mBlackUid = new ArrayList<>();
        ImUserInfo.ImUserBuddys friends = new ImUserInfo.ImUserBuddys();
        friends.mBuddys = new ArrayList<>(Arrays.asList(FRIEND, second));
        buddies.mBuddyList = new HashMap<>();
        buddies.mBuddyList.put(1, friends);
        buddies.mFolderList = new HashMap<>();
        buddies.mFolderList.put(1, "Friends");
        IImProtoMgr.instance().getChannel().sendEvnt(buddies);
        settle();
        GlobalAppManager.getModel(RelationModel.class).updateFriendList();
        settle();
    }

    /**
     * The IM core's database thread (opened for the uid at the IM login) takes the buddy list too, and then pulls
     * the chats since its stored sequence for that uid (the login pull, chat request 4).
     */
    @Test
    public void theBuddyListMakesTheImDatabaseThreadPullTheChats() throws Exception {
        int before = com.im.jni.ImSdk.sentRequests().size();
        twoFriends(7005L);
        List<com.im.protobase.ProtoPacket> pulls = chatRequestsSince(before, com.im.protocol.channel.chat.ImChatRequest.ImReqLoginPullImMsg.rtype);
        assertEquals(1, pulls.size());
        assertEquals((int) LoginApi.INSTANCE.getUid(), pulls.get(0).popInt());
    }

    /** The IM server's notice of a friend's online state (channel event 34). */
    private static void statusChange(long uid, int status) throws Exception {
        ImUserInfoEvent.ImEvtBuddyOnlineStatusChanged change = new ImUserInfoEvent.ImEvtBuddyOnlineStatusChanged();
        change.mUid = (int) uid;
        change.mOnlineStatus = (byte) status;
        IImProtoMgr.instance().getChannel().sendEvnt(change);
        settle();
    }

    /**
     * A friend's online notice (channel event 34) moves that friend to the top of the group, online; statuses 1 and
     * 2 mark the friend offline.
     */
    @Test
    public void aFriendComingOnlineMovesToTheTopOfTheGroup() throws Exception {
        long second = 7004L;
        twoFriends(second);
        RelationModel relations = GlobalAppManager.getModel(RelationModel.class);
        statusChange(FRIEND, 1);
        statusChange(second, 0);
        List<com.duowan.cydemex.msg.repository.Friend> friends = relations.getGroupFriends().get(1).friends;
        assertEquals(2, friends.size());
        assertEquals(second, friends.get(0).uid);
        assertTrue(friends.get(0).isOnline());
        assertTrue(!friends.get(1).isOnline());

        statusChange(second, 2);
        statusChange(FRIEND, 3);
        friends = relations.getGroupFriends().get(1).friends;
        assertEquals(FRIEND, friends.get(0).uid);
        assertTrue(friends.get(0).isOnline());
        assertEquals(second, friends.get(1).uid);
        assertTrue(!friends.get(1).isOnline());
    }

    /**
     * Removing a friend (the profile's remove) asks the IM to delete the buddy and drops the friend from the group
     * at once; the IM's answer 200 (channel event 33) asks for the buddy list again, another answer does not.
     */
    @Test
    public void removingAFriendDeletesTheBuddyAndTheImsAnswerRefreshesTheList() throws Exception {
        long second = 7008L;
        twoFriends(second);
        RelationModel relations = GlobalAppManager.getModel(RelationModel.class);
        statusChange(FRIEND, 0);
        assertEquals(2, relations.getGroupFriends().get(1).friends.size());

        int before = com.im.jni.ImSdk.sentRequests().size();
        relations.operateRelation(second, RelationModel.OperateType.REMOVEFRIEND);
        List<com.im.protobase.ProtoPacket> deletes = chatRequestsSince(before, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqDelBuddyEx.rtype);
        assertEquals(1, deletes.size());
        assertEquals((int) second, deletes.get(0).popInt());
        assertEquals(1, deletes.get(0).popInt());
        List<com.duowan.cydemex.msg.repository.Friend> left = relations.getGroupFriends().get(1).friends;
        assertEquals(1, left.size());
        assertEquals(FRIEND, left.get(0).uid);
        settle();

        int refused = com.im.jni.ImSdk.sentRequests().size();
        ImUserInfoEvent.ImEvtDeleteBuddyRes answer = new ImUserInfoEvent.ImEvtDeleteBuddyRes();
        answer.mBuddyUid = (int) second;
        answer.mFolderId = 1;
        answer.mResCode = 500;
        IImProtoMgr.instance().getChannel().sendEvnt(answer);
        settle();
        assertEquals(0, chatRequestsSince(refused, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyList.rtype).size());
        int done = com.im.jni.ImSdk.sentRequests().size();
        answer.mResCode = 200;
        IImProtoMgr.instance().getChannel().sendEvnt(answer);
        settle();
        assertEquals(1, chatRequestsSince(done, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyList.rtype).size());
    }

    /**
     * Agreeing to a friend request (the new-friends row's agree) answers the IM with op 0 into group 1, ignoring it
     * with op 2; the IM's add-buddy result (channel event 35) tells the user the friend is added and asks for the
     * buddy list again.
     */
    @Test
    public void agreeingToAFriendRequestAnswersTheImAndItsResultRefreshesTheFriends() throws Exception {
        RelationModel relations = GlobalAppManager.getModel(RelationModel.class);
        com.duowan.cydemex.msg.repository.FriendMessage request = new com.duowan.cydemex.msg.repository.FriendMessage();
        request.setUid(7009L);
        request.setId("request-7009");
        request.setNickname("Dana");
        request.setInfo("hello from Dana");
        request.setInviteCode("code9");
        int before = com.im.jni.ImSdk.sentRequests().size();
        relations.agreeFriend(request);
        relations.ignoreFriend(request);
        List<com.im.protobase.ProtoPacket> answers = chatRequestsSince(before, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqOpWaitCheckBud2.rtype);
        assertEquals(2, answers.size());
        byte[] ops = new byte[2];
        for (int i = 0; i < 2; i++) {
            com.im.protobase.ProtoPacket answer = answers.get(i);
            assertEquals(7009, answer.popInt());
            assertEquals(1, answer.popInt());
            assertEquals("Dana", answer.popString16());
            assertEquals("hello from Dana", answer.popString16());
            assertEquals("code9", answer.popString16());
            ops[i] = answer.popByte();
        }
        assertEquals(0, ops[0]);
        assertEquals(2, ops[1]);
        settle();

        List<com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs> told = new ArrayList<>();
        io.reactivex.disposables.Disposable d = com.yy.mobile.RxBus.getDefault()
                .register(com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs.class)
                .subscribe(told::add);
        int added = com.im.jni.ImSdk.sentRequests().size();
        try {
            ImUserInfoEvent.ImEvtAddBuddyRes result = new ImUserInfoEvent.ImEvtAddBuddyRes();
            result.mUserInfo = new ImUserInfo.ImUserSimpleInfo();
            result.mUserInfo.mId = 7009L;
            result.mUserInfo.mNickname = "Dana";
            result.mFid = 1;
            result.mRemark = "";
            IImProtoMgr.instance().getChannel().sendEvnt(result);
            settle();
        } finally {
            d.dispose();
            // the added friend's notice stays in the repository a process: seen, as the new-friends screen leaves it
            relations.markAllAddFriendRequestsRead();
            settle();
        }
        assertEquals(1, told.size());
        assertEquals(R.string.person_addfriend_accept, told.get(0).responseTypeId);
        assertEquals(1, chatRequestsSince(added, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetBuddyList.rtype).size());
    }

    /** The buddy verify screen asks the IM for the user's own setting; the IM's answer (a question to answer) selects that setting and fills its question and answer. */
    @Test
    public void theBuddyVerifyScreenShowsTheSettingTheImAnswers() throws Exception {
        int before = com.im.jni.ImSdk.sentRequests().size();
        ActivityController<com.duowan.cydemex.main.BuddySettingActivity> c =
                Robolectric.buildActivity(com.duowan.cydemex.main.BuddySettingActivity.class).setup();
        opened.add(c);
        assertEquals(1, chatRequestsSince(before, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqGetMyAddBuddyTactics.rtype).size());

        ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes answer = new ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes();
        answer.mTactics = 4;
        answer.mQuestion = "favourite pet?";
        answer.mAnswer = "a cat";
        IImProtoMgr.instance().getChannel().sendEvnt(answer);
        settle();

        View question = c.get().findViewById(R.id.need_answer_que);
        assertEquals(View.VISIBLE, question.findViewById(R.id.iv_sel).getVisibility());
        assertEquals("favourite pet?", ((EditText) question.findViewById(R.id.ed_edit_question)).getText().toString());
        assertEquals("a cat", ((EditText) question.findViewById(R.id.ed_edit_answer)).getText().toString());
    }

    /** The IM answers a minimum exp of 50: the buddy verify screen shows 50 in its input. */
    @Test
    public void theBuddyVerifyScreenShowsTheMinimumExpTheImAnswers() throws Exception {
        ActivityController<com.duowan.cydemex.main.BuddySettingActivity> c =
                Robolectric.buildActivity(com.duowan.cydemex.main.BuddySettingActivity.class).setup();
        opened.add(c);
        ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes answer = new ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes();
        answer.mTactics = 3;
        answer.mScore = 50;
        IImProtoMgr.instance().getChannel().sendEvnt(answer);
        settle();

        View exp = c.get().findViewById(R.id.need_much_exp);
        assertEquals("50", ((EditText) exp.findViewById(R.id.input_min_exp)).getText().toString());
    }

    /** The IM answers a question without a review after it: saving the screen unchanged keeps the question without review. */
    @Test
    public void savingTheImsQuestionWithoutReviewKeepsItWithoutReview() throws Exception {
        ActivityController<com.duowan.cydemex.main.BuddySettingActivity> c =
                Robolectric.buildActivity(com.duowan.cydemex.main.BuddySettingActivity.class).setup();
        opened.add(c);
        ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes answer = new ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes();
        answer.mTactics = 4;
        answer.mQuestion = "favourite pet?";
        answer.mAnswer = "a cat";
        answer.mIsNeedReVerify = false;
        IImProtoMgr.instance().getChannel().sendEvnt(answer);
        settle();

        int before = com.im.jni.ImSdk.sentRequests().size();
        c.get().findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals(1, chatRequestsSince(before, com.im.protocol.channel.uinfo.ImUserInfoRequest.ImReqSetAddBuddyQuestionLimit.rtype).size());
    }

    /** The IM sends a line of up to 7168 characters; a longer one is not handed to the IM server. */
    @Test
    public void aLineLongerThanTheImTakesIsNotSent() throws Exception {
        MsgModel msgs = GlobalAppManager.getModel(MsgModel.class);
        char[] longest = new char[7168];
        java.util.Arrays.fill(longest, 'a');
        int before = com.im.jni.ImSdk.sentRequests().size();
        msgs.sendMessageTo(FRIEND, new String(longest));
        assertEquals(1, chatRequestsSince(before, com.im.protocol.channel.chat.ImChatRequest.ImReqSendChatMsg.rtype).size());

        int tooLong = com.im.jni.ImSdk.sentRequests().size();
        msgs.sendMessageTo(FRIEND, new String(longest) + "a");
        assertEquals(0, chatRequestsSince(tooLong, com.im.protocol.channel.chat.ImChatRequest.ImReqSendChatMsg.rtype).size());
    }

    /** A sequence saved while the IM's sequence table is not set up (no sign-in yet, or its setup failed) is not thrown. */
    @Test
    public void aSequenceSavedBeforeItsTableIsSetUpIsNotThrown() {
        com.duowan.yylove.yysdkpackage.im.contract.db.chatdb.MsqRepository sequences =
                new com.duowan.yylove.yysdkpackage.im.contract.db.chatdb.MsqRepository(new com.j256.ormlite.android.AndroidConnectionSource(
                        new com.duowan.yylove.yysdkpackage.im.contract.db.DatabaseHelper(RuntimeEnvironment.getApplication(), "cydemex_im", 1)));
        com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence unread = new com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence();
        unread.uid = FRIEND;
        sequences.saveMsgSequence(unread);
    }
}
