/*
 * Turns incoming chat and feed messages into local system notifications, with one notification per
 * category that is updated with counts instead of stacked. sendLocalNotification sorts a message
 * by its chat type or class, drops duplicates, and updates static uid sets and a love counter. It
 * then records a NotificationBean in NOTIFY_CACHED and passes the texts to notifyPushMsg.
 * notifyPushMsg builds a launch intent to SplashActivity and hands a YYNotifyInfo to
 * NotificationUtil, after an async image load if there is an image url. The static sets keep
 * counting across calls until a clear method resets them and cancels the matching notification
 * ids.
 */
package com.duowan.cydemex.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.cydemex.msg.repository.FeedMessage;
import com.duowan.cydemex.prelogin.SplashActivity;
import com.duowan.cydemex.push.constant.PushType;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.SwitchManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MsgPushUtils {

    private static final String TAG = "MsgPushUtils";
    /**
     * Category values stored in NotificationBean.type and sent as the "type" intent extra; single
     * means the IM messages so far come from one sender.
     */
    public static final int NOTIFY_IM_SINGLE = 0;

    /**
     * IM推送多条消息消息
     */
    public static final int NOTIFY_IM_MULTI = 1;

    /**
     * 新的关注消息
     */
    public static final int NOTIFY_NEW_FRIEND = 2;
    /**
     * 消息中心消息
     */
    public static final int NOTIFY_MSG_NOTICE = 3;
    /**
     * 小秘书类型
     */
    public static final int NOTIFY_MSG_ASSIST = 4;
    /**
     * Gets a bean for every message that passes sorting, including assistant messages that are
     * later not shown; only clear and clearExceptRss empty it.
     */
    public static List<NotificationBean> NOTIFY_CACHED = new ArrayList<>();
    /**
     * Distinct IM senders since the last clearIm; a size of one versus more picks the single or
     * multi conversation texts.
     */
    private static HashSet<Long> msUidSet = new HashSet<>();
    /**
     * Distinct uids per category; once a set holds more than one uid, the content switches to a
     * count text.
     */
    private static HashSet<Long> mFeedReplyUidSet = new HashSet<>();
    private static HashSet<Long> mFeedCommitUidSet = new HashSet<>();
    private static HashSet<Long> mNewFriendUidSet = new HashSet<>();
    /**
     * Ids of IM messages already notified, used both to drop repeats and as the total message
     * count shown.
     */
    private static HashSet<Long> msgSeqSet = new HashSet<>();
    /**
     * Ids of feed messages already handled, so the same feed event is never notified twice before
     * clearFeed.
     */
    private static HashSet<Long> feedSeqSet = new HashSet<>();
    /**
     * Counts every love event, not distinct users, so one user liking twice counts 2.
     */
    private static int mFeedLoveCount = 0;

    /**
     * Only messages with shouldPush true and from another user are handled. A source of 0 is the
     * one source allowed to show assistant IM messages; for all other kinds the source has no
     * effect.
     */
    public static void sendLocalNotification(int source, Message msg) {
        MLog.info(TAG, "sendLocalNotification,uid:%d,chat:%d,myuid:%d", msg.getUid(), msg.getChatType(), LoginApi.INSTANCE.getUid());
        if (msg.shouldPush() && msg.getUid() != LoginApi.INSTANCE.getUid()) {
            int id;
            String tickerText = "";
            String title = "";
            String contentText = "";
            long seq = 0;
            String type = null;
            String imgUrl = null;
            int params = 0;
            Context ctx = GlobalAppManager.application().getApplicationContext();
            MiscModel miscModel = GlobalAppManager.getModel(MiscModel.class);
            NotificationBean notificationBean = new NotificationBean();
            notificationBean.uid = msg.getUid();
            notificationBean.type = NOTIFY_IM_SINGLE;
            String name = msg.getNick();

            // The assistant chat type replaces the nickname. Other nicknames longer than five
            // characters are cut, e.g. "abcdefg" becomes the short_name format applied to "abcde".
            if (msg.getChatType() == 3) {// 小秘书
                name = ctx.getString(R.string.str_assist);
                notificationBean.type = NOTIFY_MSG_ASSIST;
            } else if (name.length() > 5) {
                name = ctx.getString(R.string.short_name, name.substring(0, 5));
            }

            // Chat types 6 and 2 share one notification id and one uid set, so they replace each
            // other; a second distinct uid from either type turns the content into the multi new
            // friend text with count 2.
            if (msg.getChatType() == 6) {// 已添加好友
                id = NotificationUtil.ID_NOTIFY_NEW_FRIEND_MSG;
                type = PushType.PUSH_CMD_IM_CHAT;
                tickerText = GlobalAppManager.application().getString(R.string.notification_added_friend, name);
                contentText = tickerText;
                mNewFriendUidSet.add(msg.getUid());
                if (mNewFriendUidSet.size() > 1) {
                    contentText = ctx.getString(R.string.notification_multi_new_friend, mNewFriendUidSet.size());
                }
                title = ctx.getString(R.string.msg_new_friend_title);
                notificationBean.type = NOTIFY_NEW_FRIEND;
            } else if (msg.getChatType() == 2) {
                // 新朋友消息
                id = NotificationUtil.ID_NOTIFY_NEW_FRIEND_MSG;
                type = PushType.PUSH_CMD_IM_CHAT;
                tickerText = GlobalAppManager.application().getString(R.string.notification_new_friend, name);
                contentText = tickerText;
                mNewFriendUidSet.add(msg.getUid());
                if (mNewFriendUidSet.size() > 1) {
                    contentText = ctx.getString(R.string.notification_multi_new_friend, mNewFriendUidSet.size());
                }
                title = ctx.getString(R.string.msg_new_friend_title);
                notificationBean.type = NOTIFY_NEW_FRIEND;
            } else if (msg instanceof FeedMessage) {
                FeedMessage m = (FeedMessage) msg;
                // The id is recorded before the switch checks, so a feed event dropped while its
                // switch is off stays marked as handled.
                if (feedSeqSet.contains(m.getMsgId())) {
                    return;
                }
                feedSeqSet.add(m.getMsgId());
                title = ctx.getString(R.string.msg_notice_title);
                notificationBean.type = NOTIFY_MSG_NOTICE;
                // Type 30 is a comment and 31 is a reply; every other feed type is treated as a
                // love. Each is gated by its own SwitchManager flag.
                if (m.getType() == 30) {// 评论
                    if (!SwitchManager.INSTANCE.isFeedCommitNoticeOn()) {
                        return;
                    }
                    id = NotificationUtil.ID_NOTIFY_FEED_COMMIT_MSG;
                    mFeedCommitUidSet.add(msg.getUid());
                    tickerText = ctx.getString(R.string.notice_feed_comment, name);
                    contentText = tickerText;
                    if (mFeedCommitUidSet.size() > 1) {
                        contentText = ctx.getString(R.string.multi_feed_comment, name, mFeedCommitUidSet.size());
                    }
                    // params reaches the launch intent as the "params" extra; it stays 0 for love,
                    // IM and new friend notifications.
                    params = 1;
                    type = PushType.PUSH_CMD_IM_CHAT;
                } else if (m.getType() == 31) {// 回复
                    if (!SwitchManager.INSTANCE.isFeedReplyNoticeOn()) {
                        return;
                    }
                    id = NotificationUtil.ID_NOTIFY_FEED_REPLY_MSG;
                    type = PushType.PUSH_CMD_IM_CHAT;
                    mFeedReplyUidSet.add(msg.getUid());
                    tickerText = ctx.getString(R.string.notice_feed_reply, name);
                    contentText = tickerText;
                    if (mFeedReplyUidSet.size() > 1) {
                        contentText = ctx.getString(R.string.multi_feed_reply, name, mFeedReplyUidSet.size());
                    }
                    params = 1;
                } else {// 喜欢
                    if (!SwitchManager.INSTANCE.isFeedLoveNoticeOn()) {
                        return;
                    }
                    id = NotificationUtil.ID_NOTIFY_FEED_LOVE_MSG;
                    type = PushType.PUSH_CMD_IM_CHAT;
                    // The ticker always shows a count of 1 for the new event, while the content
                    // shows the running total, e.g. the third love reads with 3.
                    mFeedLoveCount++;
                    tickerText = ctx.getString(R.string.notice_feed_love, 1);
                    contentText = ctx.getString(R.string.notice_feed_love, mFeedLoveCount);
                }
            } else if (msg instanceof ImMessage) {
                ImMessage m = (ImMessage) msg;
                if (msgSeqSet.contains(m.getMsgId())) {
                    return;
                }

                msgSeqSet.add(m.getMsgId());
                id = NotificationUtil.ID_NOTIFY_NORMAL_MSG;

                msUidSet.add(msg.getUid());
                String pushTitle = m.getPushTitle(ctx);
                contentText = pushTitle;
                imgUrl = m.getImgUrl();
                // Example: one sender with 3 messages gives the multi_msg title with (name, 3);
                // two senders with 5 messages give the app name title and the multi_im_msg content
                // with (2, 5).
                if (msUidSet.size() == 1) {
                    if (msgSeqSet.size() > 1) {
                        title = ctx.getString(R.string.notification_multi_msg, name, msgSeqSet.size());
                        notificationBean.type = NOTIFY_IM_SINGLE;
                        // The assistant name is set again here because this branch also resets the
                        // bean type to single.
                        if (msg.getChatType() == 3) {
                            name = ctx.getString(R.string.str_assist);
                            notificationBean.type = NOTIFY_MSG_ASSIST;
                        }
                    } else {
                        title = name;
                    }
                } else {
                    // 多个会话的消息
                    title = ctx.getString(R.string.app_name);
                    contentText = ctx.getString(R.string.notification_multi_im_msg, msUidSet.size(), msgSeqSet.size());
                    notificationBean.type = NOTIFY_IM_MULTI;
                    notificationBean.uid = msg.getUid();
                }
                // The ticker always describes the latest message, even when the title and content
                // show totals.
                tickerText = ctx.getString(R.string.im_messsage, name, pushTitle);
                // Only IM messages carry a seq; it goes out as the assistant message id extra.
                seq = m.getMsgId();
                type = PushType.PUSH_CMD_IM_CHAT;
            } else {
                return;
            }
            // The bean is cached before the assistant source check below, so suppressed assistant
            // messages still appear in the cache and have already bumped the sets.
            NOTIFY_CACHED.add(notificationBean);
            MLog.info(TAG, "sendLocalNotification start ,uid:%d,chat:%d", msg.getUid(), msg.getChatType());
            if (msg instanceof ImMessage && msg.getChatType() == 3 && 0 != source) {
                MLog.info(TAG, "小秘书类型，非YY通道，return操作！");
                return;
            }

            notifyPushMsg(notificationBean, id, title, contentText, tickerText, type, params, seq, imgUrl, ctx);
        }
    }

    /**
     * Posts the notification under the category id, so it replaces any earlier one with the same
     * id.
     */
    private static void notifyPushMsg(final NotificationBean notificationBean, final int id, final String title, final String contentText, String tickerText,
                                      String type, int params, long seq, String imgUrl, final Context ctx) {
        MLog.info(TAG, "notifyPushMsg called with bean : %s", notificationBean.toString());
        // The sound and vibrate switches are read at post time; NotificationUtil may still mute
        // them when alerts come too fast.
        final boolean sound = SwitchManager.INSTANCE.isPushSoundOpen();
        final boolean vibrate = SwitchManager.INSTANCE.isPushVibrateOpen();

        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_FROM_NOTIFICATION_CLICKED, 2);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_NOTIFY_ID, id);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_ASSIST_MSG_ID, seq);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_CMD, type);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_PARAMS, params);
        intent.putExtra("uid", notificationBean.uid);
        intent.putExtra(NotificationUtil.NOTIFICATION_EXTRA_FROM_NOTIFICATION, true);
        intent.putExtra("type", notificationBean.type);

        // Using the category id as request code with FLAG_CANCEL_CURRENT replaces the previous
        // PendingIntent for that category, so a tap always carries the latest extras.
        final PendingIntent pendingIntent = PendingIntent.getActivity(ctx, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        final NotificationUtil.YYNotifyInfo notificationInfo = new NotificationUtil.YYNotifyInfo();
        // The app icon is decoded on every call and is used when there is no image url or the
        // image fails to load.
        final Bitmap largeBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.icon);
        if (StringUtils.isBlank(imgUrl)) {
            notificationInfo.init(id, ctx, pendingIntent, R.drawable.small_logo, largeBitmap, title, contentText, tickerText, vibrate, sound);
            NotificationUtil.sendNotification(notificationInfo);
        } else {
            // The image loads asynchronously and the notification is posted from the callback, so
            // it can appear after this method returns.
            Image.genBitmap(imgUrl, new Image.ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    notificationInfo.init(id, ctx, pendingIntent, R.drawable.small_logo, largeBitmap, title, contentText, tickerText, vibrate, sound);
                    NotificationUtil.sendNotification(notificationInfo);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    notificationInfo.init(id, ctx, pendingIntent, R.drawable.small_logo, loadedImage, title, contentText, tickerText, vibrate, sound);
                    NotificationUtil.sendNotification(notificationInfo);
                }
            });
        }
    }

    /**
     * Resets every set and counter and cancels all of the app's notifications, not just the
     * message categories posted here.
     */
    public static void clear() {
        NOTIFY_CACHED.clear();
        msUidSet.clear();
        mNewFriendUidSet.clear();
        mFeedCommitUidSet.clear();
        mFeedReplyUidSet.clear();
        feedSeqSet.clear();
        msgSeqSet.clear();
        mFeedLoveCount = 0;
        NotificationUtil.cancelAll(GlobalAppManager.application());
    }

    /**
     * Resets the same state as clear but cancels only the message category ids, so notifications
     * posted under other ids, such as the subscription one, stay visible.
     */
    public static void clearExceptRss() {
        NOTIFY_CACHED.clear();
        clearFeed();
        clearNewFriend();
        clearIm();
    }

    /**
     * Resets the love counter and the comment and reply state, then removes the three feed
     * notifications.
     */
    public static void clearFeed() {
        mFeedLoveCount = 0;
        mFeedCommitUidSet.clear();
        mFeedReplyUidSet.clear();
        feedSeqSet.clear();
        NotificationUtil.cancel(GlobalAppManager.application(), NotificationUtil.ID_NOTIFY_FEED_COMMIT_MSG);
        NotificationUtil.cancel(GlobalAppManager.application(), NotificationUtil.ID_NOTIFY_FEED_LOVE_MSG);
        NotificationUtil.cancel(GlobalAppManager.application(), NotificationUtil.ID_NOTIFY_FEED_REPLY_MSG);
    }

    public static void clearNewFriend() {
        mNewFriendUidSet.clear();
        NotificationUtil.cancel(GlobalAppManager.application(), NotificationUtil.ID_NOTIFY_NEW_FRIEND_MSG);
    }

    /**
     * Clearing msgSeqSet also drops the dedupe history, so an IM message id seen before can notify
     * again.
     */
    public static void clearIm() {
        msUidSet.clear();
        msgSeqSet.clear();
        NotificationUtil.cancel(GlobalAppManager.application(), NotificationUtil.ID_NOTIFY_NORMAL_MSG);
    }


    /**
     * Records the category and sender of a posted notification; in the multi conversation case,
     * uid is the latest sender.
     */
    public static class NotificationBean {
        public int type;
        public long uid;

        @Override
        public String toString() {
            return "NotificationBean{" +
                    "type=" + type +
                    ", uid=" + uid +
                    '}';
        }
    }
}
