/*
 * Process-wide singleton that owns three ORMLite repositories (messages, users, relations) on one
 * shared connection source, plus one background HandlerThread where most reads and writes run.
 * Most public methods check login state on the calling thread, post the database work to that
 * thread, and report results as RxBus events rather than return values. The repositories are
 * usable only after login(), which runs when an IM login event arrives through the event binder
 * attached in the constructor; it initializes each repository with the current IM uid. All posted
 * Runnables share one Looper, so database tasks run one at a time in the order they were posted.
 */
package com.duowan.yylove.msg.repository;


import com.duowan.cydemex.msg.repository.Friend;
import com.duowan.cydemex.msg.repository.FriendMessage;
import com.duowan.cydemex.msg.repository.MsgRepository;
import com.duowan.cydemex.msg.repository.RelationRepository;
import com.duowan.yylove.yysdkpackage.im.contract.db.DatabaseHelper;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnAllImSession_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnGetMessageBack_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateUnreadCount_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onAllFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onFriendUserInfo_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onFriendsName_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onGroupFriends_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onNewFriendMessage_EventArgs;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.cydemex.yysdkpackage.im.contract.buddy.BuddyGroup;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.support.ConnectionSource;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public class RepositoryManager implements EventCompat {
    private static final String TAG = "RepositoryManager";

    /**
     * Holder idiom: the instance is built on the first access to InstanceHolder, and Java class
     * initialization makes sure it is built once even if several threads call instance() at the
     * same time. It always uses the application context.
     */
    private static class InstanceHolder {
        private static final RepositoryManager instance = new RepositoryManager(GlobalAppManager.application());
    }

    /**
     * Because this is true, hasLogin needs both the IM session and the user login; if it were
     * false, every login check in this class would pass.
     */
    private static final boolean SUPPORT_IM = true;
    /**
     * Bound to the single "IoThread" looper, so tasks posted here never run in parallel with each
     * other.
     */
    private Handler ioHandler;
    private EventBinder mRepositoryManagerSniperEventBinder;

    private MsgRepository msgRepository;
    private UserRepository userRepository;
    private RelationRepository relationRepository;

    private RepositoryManager(Context context) {
        // start() must come before getLooper(); on a thread that has not started, getLooper
        // returns null and the Handler constructor would fail.
        HandlerThread verseHandlerThread = new HandlerThread("IoThread");
        verseHandlerThread.start();
        ioHandler = new Handler(verseHandlerThread.getLooper());

        NotificationCenter.INSTANCE.addObserver(this);

        // All three repositories share one connection source on the "cydemex" database, schema
        // version 1.
        DatabaseHelper databaseHelper = new DatabaseHelper(context, "cydemex", 1);
        ConnectionSource connectionSource = new AndroidConnectionSource(databaseHelper);
        msgRepository = new MsgRepository(connectionSource);
        userRepository = new UserRepository(connectionSource);
        relationRepository = new RelationRepository(connectionSource);
        // Runs last, after all three repositories are assigned, so an onImLogin delivered at once
        // finds every field set.
        onEventBind();
    }

    /**
     * Lets other code queue work on the same IO thread, in order with this class's own database
     * tasks.
     */
    public void postIoThread(Runnable runnable) {
        ioHandler.post(runnable);
    }

    /**
     * Both login flags must hold. The three repositories are initialized synchronously on the
     * caller's thread before any query is posted, so the posted reads find them ready.
     */
    private void login() {
        if (LoginApi.INSTANCE.isUserLogin() && LoginApi.INSTANCE.isLoggedIn()) {
            msgRepository.init(YYIm.getInstance().getMyUid());
            userRepository.init(YYIm.getInstance().getMyUid());
            relationRepository.init(YYIm.getInstance().getMyUid());

            // Each of these queries runs its own hasLogin check, which asks YYIm.isLogon rather
            // than LoginApi.isLoggedIn, so it posts nothing unless that also holds.
            queryAllFriendMsg();
            queryAllImSession();
        }
    }

    /**
     * Resolves a nickname for every stored friend uid, first from stored users and then from the
     * native profile cache. It posts the uids still unresolved and a uid-to-nickname map. Example:
     * friends {1,2,3}, user 1 stored, 2 in the native cache: map {1,2}, unresolved {3}.
     */
    public void queryFriendsName() {
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                // A set backed by ConcurrentHashMap, so removing entries during the for-each loop
                // below does not throw ConcurrentModificationException.
                Set<Long> uids = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());
                List<Friend> friends = relationRepository.getFriendList();
                for (Friend friend : friends) {
                    uids.add(friend.uid);
                }
                ConcurrentHashMap<Long, String> nidMap = new ConcurrentHashMap<>();
                List<User> userList = userRepository.getAllUsers();
                // getAllUsers returns null when the query throws or the DAO is not initialized; in
                // that case no event is posted at all.
                if (userList == null) {
                    return;
                }
                for (User user : userList) {
                    if (uids.contains(user.uid)) {
                        nidMap.put(user.uid, user.nickname);
                        uids.remove(user.uid);
                    }
                }
                // 从native查询
                for (long buddyUid : uids) {
                    // getUserFromNative also writes each hit into the user table, synchronously on
                    // the IO thread.
                    User user = getUserFromNative(buddyUid);
                    if (user != null) {
                        nidMap.put(user.uid, user.nickname);
                        uids.remove(user.uid);
                    }
                }

                RxBus.getDefault().post(new RelationCallback_onFriendsName_EventArgs(uids, nidMap));
            }
        });
    }

    /**
     * Two paths. When the IM SDK's buddy group map has entries, groups are built from it, saved in
     * the background, and the event is posted at once on the caller's thread. Otherwise the stored
     * friends and groups are read on the IO thread and regrouped.
     */
    public void getGroupFriends() {
        if (!hasLogin()) {
            MLog.error(this, "addBlack,not login");
            return;
        }
        // 存入数据库，然后返回
        final List<FriendGroup> friendsListGroup = new ArrayList<FriendGroup>();
        final List<Long> allUids = new ArrayList<Long>();
        Map<Integer, BuddyGroup> group = YYIm.getInstance().getBuddy().getBuddyGroupMap();

        if (!FP.empty(group)) {
            final List<Friend> friends = new ArrayList<Friend>();
            for (BuddyGroup buddyGroup : group.values()) {
                FriendGroup friendGroup = new FriendGroup();

                // A group whose sortedBuddies is null is skipped entirely: it is neither saved nor
                // included in the posted list.
                if (buddyGroup.sortedBuddies != null) {
                    allUids.addAll(buddyGroup.sortedBuddies);
                    for (long buddyUid : buddyGroup.sortedBuddies) {
                        Friend friend = new Friend();
                        friend.uid = buddyUid;
                        friend.groupId = buddyGroup.groupId;
                        friends.add(friend);
                        friendGroup.friends.add(friend);
                    }

                    friendGroup.groupId = buddyGroup.groupId;
                    // Group id 0 always gets the fixed blacklist label instead of the SDK's name
                    // for it.
                    if (buddyGroup.groupId == 0) {
                        friendGroup.groupName = "黑名单";
                    } else {
                        friendGroup.groupName = buddyGroup.groupName;
                    }
                    friendsListGroup.add(friendGroup);
                }
            }

            // The save is only queued. The event below does not wait for it, so listeners can get
            // the groups before they are written.
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    relationRepository.saveFriends(friends);
                    relationRepository.saveGroups(friendsListGroup);
                }
            });

            MLog.info("test_online", "getGroupFriends friendsListGroup json: %s", JsonHelper.toJson(friendsListGroup));
            RxBus.getDefault().post(new RelationCallback_onGroupFriends_EventArgs(friendsListGroup, allUids));
        } else {
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<Friend> friendList = relationRepository.getFriendList();
                    List<FriendGroup> friendListGroup = relationRepository.getFriendGroupList();
                    List<Long> allUids = new ArrayList<Long>();
                    // Holds each group's own friends list, so add() below fills the FriendGroup
                    // objects that are posted.
                    Map<Integer, List<Friend>> friendGroupMap = new HashMap<>();
                    for (FriendGroup friendGroup : friendListGroup) {
                        friendGroupMap.put(friendGroup.groupId, friendGroup.friends);
                    }

                    for (Friend friend : friendList) {
                        if (friendGroupMap.containsKey(friend.groupId)) {
                            friendGroupMap.get(friend.groupId).add(friend);
                        } else {
                            // A friend whose groupId matches no stored group goes into group 1.
                            // Example: stored groups {1,5} and a friend in group 7 gives group 1.
                            // With no group 1 the friend is logged and left out of every group,
                            // but its uid is still added to allUids.
                            if (friendGroupMap.containsKey(1)) {
                                friendGroupMap.get(1).add(friend);
                            } else {
                                MLog.error(RepositoryManager.this, "sort friend group error unfind group 1");
                            }
                        }
                        allUids.add(friend.uid);
                    }
                    MLog.info("test_online", "getGroupFriends groups json: %s", JsonHelper.toJson(friendListGroup));
                    RxBus.getDefault().post(new RelationCallback_onGroupFriends_EventArgs(friendListGroup, allUids));
                }
            });
        }
    }

    /**
     * Runs on the caller's thread: the local table first, then the native profile cache. Returns
     * null if both miss.
     */
    @Nullable
    public User getUser(long uid) {
        User user = userRepository.getUser(uid);
        if (user == null) {
            user = getUserFromNative(uid);
        }
        return user;
    }

    @Nullable
    private User getUserFromNative(long uid) {
        Types.SPersonBaseInfo sPersonBaseInfo = UserInfoModelManager.getPersonBaseInfoFromCache(uid, true);
        User user = null;
        if (sPersonBaseInfo != null) {
            user = new User();
            user.uid = sPersonBaseInfo.uid;
            user.birthday = sPersonBaseInfo.birthday;
            user.nickname = sPersonBaseInfo.nickname;
            user.sex = sPersonBaseInfo.sex.getValue();
            user.signature = sPersonBaseInfo.signature;
            user.lbsCity = sPersonBaseInfo.lbsCity;
            user.motto = sPersonBaseInfo.motto;
            // A cache hit is written synchronously here on the calling thread, unlike
            // saveUser(long), which queues its write.
            userRepository.saveUser(user);

        }
        return user;
    }

    /**
     * Only uid 0 is rejected here; negative uids go on to the cache lookup. On a cache hit the
     * user, including portrait, is returned and announced by event at once, while the database
     * write is only queued. On a miss it returns null and posts nothing.
     */
    public User saveUser(long uid) {
        if (uid == 0 ) {
            return null;
        }
        Types.SPersonBaseInfo sPersonBaseInfo = UserInfoModelManager.getPersonBaseInfoFromCache(uid, true);
        if (sPersonBaseInfo != null) {
            final User user = new User();
            user.uid = sPersonBaseInfo.uid;
            user.birthday = sPersonBaseInfo.birthday;
            user.nickname = sPersonBaseInfo.nickname;
            user.sex = sPersonBaseInfo.sex.getValue();
            user.signature = sPersonBaseInfo.signature;
            user.lbsCity = sPersonBaseInfo.lbsCity;
            user.motto = sPersonBaseInfo.motto;
            user.portrait = sPersonBaseInfo.portrait;
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    userRepository.saveUser(user);
                }
            });
            RxBus.getDefault().post(new RelationCallback_onFriendUserInfo_EventArgs(uid, user));
            return user;
        }
        return null;
    }

    public void saveUser(final User user) {
        // Null users and uids of zero or below are dropped without saving or logging.
        if (user == null || user.uid <= 0) {
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                userRepository.saveUser(user);
            }
        });
    }

    /**
     * No login check and no IO thread: the write runs on the caller's thread, and so does
     * removeFriend below.
     */
    public void saveFriend(long uid, int groupId) {
        Friend friend = new Friend();
        friend.uid = uid;
        friend.groupId = groupId;
        relationRepository.saveFriend(friend);
    }

    public void removeFriend(long uid) {
        relationRepository.removeFriend(uid);
    }

    @BusEvent
    public void onImLogin(ImLoginNotification_onImLogin_EventArgs event) {
        // Logout events are ignored; nothing here resets the repositories, so they keep the last
        // uid.
        if (event.login) {
            login();
        }
    }

    public void saveWhisperToIm(List<ImMessage> result) {
        saveImMessages(result);
    }

    /**
     * The login check happens at call time only. On the IO thread the message is saved before its
     * session is updated, and then the success event carries a one-element list.
     */
    public void saveImMessage(final ImMessage imMessage) {
        if (!hasLogin()) {
            MLog.error(this, "saveImMessage,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.saveMessage(imMessage);
                msgRepository.updateSingleImSession(imMessage);
                RxBus.getDefault().post(new MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs(
                        Collections.singletonList(imMessage)));
            }
        });
    }

    /**
     * A null or empty list posts no task and no success event. Otherwise every message is saved
     * with its session updated, then one event carries the caller's own list object.
     */
    public void saveImMessages(final List<ImMessage> imMessages) {
        if (!hasLogin()) {
            MLog.error(this, "saveImMessages,not login");
            return;
        }
        if (!FP.empty(imMessages)) {
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ImMessage imMessage : imMessages) {
                        msgRepository.saveMessage(imMessage);
                        msgRepository.updateSingleImSession(imMessage);
                    }
                    RxBus.getDefault().post(new MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs(imMessages));
                }
            });
        }
    }

    /**
     * The page number is passed to the repository unchanged; the result is posted together with
     * the uid so listeners can match it to their conversation.
     */
    public void getImMessages(final long uid, final int page) {
        if (!hasLogin()) {
            MLog.error(this, "queryImMessages,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ImMessage> result = msgRepository.getImMessages(uid, page);
                MLog.info(TAG, "getImMessages %s", result.size());
                RxBus.getDefault().post(new MsgRepositoryCallback_OnGetMessageBack_EventArgs(uid, result));
            }
        });
    }

    /**
     * Queued with no completion event; callers get no signal when the update lands. The same holds
     * for deleteAddFriendMsg and markFriendMsgAgree.
     */
    public void markFriendMsgIgnore(final String id) {
        if (!hasLogin()) {
            MLog.error(this, "markFriendMsgIgnore,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.markFriendMsgIgnore(id);
            }
        });
    }

    public void deleteAddFriendMsg(final List<FriendMessage> friendMessages) {
        if (!hasLogin()) {
            MLog.error(this, "deleteAddFriendMsg,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.deleteFriendMessages(friendMessages);
            }
        });
    }

    public void markFriendMsgAgree(final long uid) {
        if (!hasLogin()) {
            MLog.error(this, "markFriendMsgAgree,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.markFriendMsgAgree(uid);
            }
        });
    }

    /**
     * After the update, two refresh events let the unread counters and the recent-message views
     * reload.
     */
    public void markAllFriendMsgRead() {
        if (!hasLogin()) {
            MLog.error(this, "markAllFriendMsgRead,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.markAllFriendMsgRead();
                RxBus.getDefault().post(new UpdateUnreadCount_EventArgs());
                RxBus.getDefault().post(new UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs());
            }
        });
    }

    /**
     * A refresh event for recent messages, then one event that carries the new message.
     */
    public void saveFriendsMsg(final FriendMessage friendMessage) {
        if (!hasLogin()) {
            MLog.error(this, "saveFriendsMsg,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.saveFriendMessage(friendMessage);
                RxBus.getDefault().post(new UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs());
                RxBus.getDefault().post(new RelationCallback_onNewFriendMessage_EventArgs(friendMessage));
            }
        });
    }

    /**
     * Reads synchronously on the caller's thread. It returns 0 when not logged in, the same value
     * as "no unread messages".
     */
    public int getUnReadFriendMsgCount() {
        if (!hasLogin()) {
            MLog.error(this, "queryAssistMsg,not login");
            return 0;
        }
        return msgRepository.getUnReadFriendMsgCount();
    }

    /**
     * Queued with no event afterward; unread counts are not refreshed by this call.
     */
    public void markImMessageRead(final long uid) {
        if (!hasLogin()) {
            MLog.error(this, "markImMessageRead,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.markImMessageRead(uid);
            }
        });
    }

    public void queryAllFriendMsg() {
        if (!hasLogin()) {
            MLog.error(this, "queryAssistMsg,not login");
            return;
        }
        // Requires YYIm.isLogon as well as the user login. The unread count is read on the IO
        // thread at the moment the event is built, after the list query.
        if (LoginApi.INSTANCE.isUserLogin() && YYIm.getInstance().isLogon()) {
            MLog.info(this, "queryAllFriendMsg");
            ioHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<FriendMessage> localMsg = msgRepository.getAllFriendMessages();
                    RxBus.getDefault().post(new RelationCallback_onAllFriendMessage_EventArgs(
                            msgRepository.getUnReadFriendMsgCount(), localMsg));
                }
            });
        }
    }

    public void queryAllImSession() {
        // Logged at info level, unlike the other login failures in this class.
        if (!hasLogin()) {
            MLog.info(this, "queryAllImSession,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new MsgRepositoryCallback_OnAllImSession_EventArgs(msgRepository.getAllImSession()));
            }
        });
    }

    public void removeAllImMessage(final long uid) {
        if (!hasLogin()) {
            MLog.error(this, "removeAllImMessage,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                // Deletes the whole stored session with this uid, not a single message.
                msgRepository.deleteImSession(uid);
            }
        });
    }

    /**
     * handlerSuccess is called on the caller's thread right after the delete is queued, before it
     * runs and whatever its outcome. When not logged in the handler is never called.
     */
    public void removeImMessage(final long uid, final long msgId, final VLResHandler handler) {
        if (!hasLogin()) {
            MLog.error(this, "removeImMessage,not login");
            return;
        }
        ioHandler.post(new Runnable() {
            @Override
            public void run() {
                msgRepository.deleteImMessage(uid, msgId);
            }
        });
        handler.handlerSuccess();
    }

    public void updateImMessageStatus(long msgId, int status) {
        if (!hasLogin()) {
            MLog.error(this, "updateImMessageStatus,not login");
            return;
        }
    }

    /**
     * The first call builds the singleton; see InstanceHolder.
     */
    public static RepositoryManager instance() {
        return RepositoryManager.InstanceHolder.instance;
    }

    /**
     * Called once at start (P1AsyncTask): creates the instance now, on the application context,
     * instead of on the first instance() call. The second argument is unused (callers pass null).
     */
    public static void init(Context context, @Nullable Object config) {
        // Touching instance() forces InstanceHolder to initialize, so construction, the IO thread
        // and the event binding happen now.
        instance();
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused; a repeat bindEvent on it is a no-op.
        if (mRepositoryManagerSniperEventBinder == null) {
            mRepositoryManagerSniperEventBinder = new RepositoryManager$$EventBinder();
        }
        mRepositoryManagerSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mRepositoryManagerSniperEventBinder != null) {
            mRepositoryManagerSniperEventBinder.unBindEvent();
        }
    }

    private boolean hasLogin() {
        // Example: isLogon true and isUserLogin false gives false, so the guarded methods log an
        // error and return.
        return !SUPPORT_IM || (YYIm.getInstance().isLogon() && LoginApi.INSTANCE.isUserLogin());
    }
}
