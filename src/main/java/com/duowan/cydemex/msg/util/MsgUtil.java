/*
 * Static helpers for the messaging screens. Launchers build intents for the chat, new-friend and
 * contact-list activities. A confirm dialog deletes one message through MsgModel and then removes
 * it from the list. Parsers handle the [dyimg] image-message format and links. The chat launchers
 * share the extras "uid", "showkeyBoard", KEY_FAKE and the CLEAR_TOP flag, while the feed, room
 * and truth variants add a numeric "from" code (11, 12, 13) and their own extras. An image message
 * is a plain string built by createImageMsg and recognized later by isImageMessage, getImageInfo
 * or getImageUrl.
 */
package com.duowan.cydemex.msg.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.yylove.msg.AssistMsgActivity;
import com.duowan.yylove.msg.MsgChatActivity;
import com.duowan.cydemex.msg.MsgFriendListActivity;
import com.duowan.yylove.msg.MsgNewFriendActivity;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.msg.richtext.RichTexts;
import com.duowan.cydemex.vl.VLListView;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.yylove.yysdkpackage.im.contract.chat.Im1v1Msg;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgUtil {

    public final static String EXTRA_CHAT_SESSION = "param_chat_session";
    /**
     * Same key as the literal "uid" that the chat launchers below put into their intents.
     */
    public final static String EXTRA_CHAT_TARGETUSER = "uid";

    public final static String EXTRA_ROOMINVITE_SID = "param_roominvite_sid";
    public final static String EXTRA_ROOMINVITE_SUBSID = "param_roominvite_subsid";
    public final static String EXTRA_ROOMINVITE_OWUID = "param_roominvite_owuid";

    private static final String KEY_DATA = "data";
    private static final String KEY_MSG = "msg";
    private static final String KEY_TYPE = "type";
    /**
     * Extra holding a Message.FakeType value.
     */
    private static final String KEY_FAKE = "fake";

    private static final String SECOND_TYPE = "secongType";
    private static final String KEY_FEED = "feed";
    private static final String KEY_ICON = "icon";
    private static final String KEY_FEED_ID = "feedId";

    private static final String KEY_ROOM_SSID = "subSid";
    private static final String KEY_ROOM_SID = "sid";
    private static final String KEY_ROOM_OWNER = "owner";
    private static final String KEY_ROOM_NAME = "roomName";

    /**
     * Matches <img>invite:a:b:c</img> with three colon-separated digit fields, each of which may
     * be empty because of \d*.
     */
    public static final String INVITE_PATTERN = "(\\<img\\>invite:\\d*:\\d*:\\d*\\<\\/img\\>)";

    /**
     * The leading and trailing .* let String.matches accept text around the tag, and [^\[]* stops
     * the captured URL at the first '['. For example, "hi [dyimg]a.png[/dyimg]" matches.
     */
    private final static String IMG_MATCH_REGULAR = ".*\\[dyimg]([^\\[]*)\\[/dyimg].*";
    private final static String IMAGE_BEGIN = "[dyimg]";
    private final static String IMAGE_END = "[/dyimg]";

    private final static String URL_REGULAR = "\\(?(http://|www[.])[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";

    /**
     * Opens the chat in BOTH_REAL mode with a zero message count, FROM_WHISPER set and the
     * keyboard hidden.
     */
    public static void visitMsgFromWhisper(Context context, long uid) {
        Intent intent = new Intent(context, MsgChatActivity.class);
        intent.putExtra(KEY_FAKE, Message.FakeType.BOTH_REAL);
        intent.putExtra("MSGCOUNT", 0);
        intent.putExtra("uid", uid);
        intent.putExtra("FROM_WHISPER", true);
        intent.putExtra("showkeyBoard",false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void visitMsgChat(Context context, long uid, int msgCount) {
        // uid 10 is the assistant account
        if (uid == 10L) {
            AssistMsgActivity.navigateFrom(context);
        } else {
            // Every other uid goes through the full overload in BOTH_REAL mode with the keyboard
            // hidden.
            visitMsgChat(context, uid, Message.FakeType.BOTH_REAL, false, msgCount);
        }
    }

    public static void visitMsgChat(Context context, long uid, int fakeType, boolean showkeyBoardKey, int msgCount) {
        // A friend is always opened as BOTH_REAL, overriding the fakeType the caller passed.
        if (GlobalAppManager.getModel(MsgModel.class).isFriend(uid)) {
            fakeType = Message.FakeType.BOTH_REAL;
        }
        Intent intent = new Intent(context, MsgChatActivity.class);
        intent.putExtra(KEY_FAKE, fakeType);
        intent.putExtra("MSGCOUNT", msgCount);
        intent.putExtra("uid", uid);
        intent.putExtra("showkeyBoard",showkeyBoardKey);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Tags the intent with "from" 11 and the feed id, text and icon, and opens with the keyboard
     * shown.
     */
    public static void visitMsgChatFromFeed(Context context, long uid, long feedId, String feed, String icon, boolean peerAnonymous) {
        Intent intent = new Intent(context, MsgChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("from", 11);
        intent.putExtra(KEY_FEED_ID, feedId);
        intent.putExtra(KEY_FEED, feed);
        intent.putExtra(KEY_ICON, icon);
        intent.putExtra("showkeyBoard",true);
        // The fake-type extra is put only for an anonymous peer; otherwise the chat screen reads
        // its own default for KEY_FAKE.
        if(peerAnonymous) {
            intent.putExtra(KEY_FAKE, Message.FakeType.PEER_ANONYMOUS);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Tags the intent with "from" 12 and passes the room ids under "roomSid", "roomSsid" and
     * "roomOwner", with the keyboard shown.
     */
    public static void visitMsgChatFromRoom(Context context, long uid, long sid, long subSid, long owner, String icon, String roomName) {
        Intent intent = new Intent(context, MsgChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("from", 12);
        intent.putExtra("roomSid", sid);
        intent.putExtra("roomSsid", subSid);
        intent.putExtra("roomOwner", owner);
        intent.putExtra(KEY_ICON, icon);
        intent.putExtra(KEY_ROOM_NAME, roomName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("showkeyBoard",true);
        context.startActivity(intent);
    }

    /**
     * Tags the intent with "from" 13 and carries the shouldSendTruth flag, with the keyboard
     * hidden.
     */
    public static void visitMsgChatFromTruth(Context context, Types.STrueWordsInfo info, long uid, boolean sendTruth) {
        Intent intent = new Intent(context, MsgChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("showkeyBoard",false);
        intent.putExtra("from", 13);
        intent.putExtra("shouldSendTruth", sendTruth);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void visitMsgNewFriend(Context context) {
        Intent intent = new Intent(context, MsgNewFriendActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void visitMsgContacts(Context context) {
        // Unlike the other launchers, this one adds no CLEAR_TOP flag.
        Intent intent = new Intent(context, MsgFriendListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows a confirm box. On confirm, MsgModel removes the message by uid and msgId, and its
     * result handler then updates the list, posts the recent-message notification and closes the
     * box. Cancel only closes the box.
     */
    public static void delMsg(final VLListView mListView, final ImMessage data) {
        final MessageBox messageBox = new MessageBox(mListView.getContext());
        messageBox.setText(R.string.im_del_msg_tip);
        messageBox.setButtonText(R.string.conform, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GlobalAppManager.getModel(MsgModel.class).removeImMessage(data.getUid(), data.getMsgId(), new VLResHandler() {

                    @Override
                    protected void handler(boolean result) {
                        List<ImMessage> mList = mListView.getAllDatas();

                        // Linear scan for the first list item with the same msgId; index stays -1
                        // when no item matches.
                        int index = -1;
                        int i = -1;
                        for (ImMessage msg : mList) {
                            i++;
                            if (data.getMsgId() == msg.getMsgId()) {
                                index = i;
                                break;
                            }
                        }

                        // The list changes only when the model reports success and the item was
                        // found; otherwise it is left as is.
                        if (result && index >= 0 && index < mList.size()) {
                            mListView.removeDataItemOfIndex(index);
                            mListView.dataCommit(2);
                        }

                        // The recent-message notification and the closing of the box happen
                        // whether or not the delete succeeded.
                        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UpdateRecentMessageNotificationCallback.class)
                                .onUpdateRecentMessageNotification();
                        messageBox.hideMsgBox();
                    }
                });
            }
        }, R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }

    /**
     * extract image resource location URL in the String
     */
    public static RichTexts.TaggedInfo getImageInfo(String content) {
        // Because the pattern starts and ends with .*, find() spans the whole matching line. For
        // "[dyimg]a.png[/dyimg]" (20 chars) the match is 0..20, and getContent takes substring(7,
        // 12), which is "a.png".
        Pattern pattern = Pattern.compile(IMG_MATCH_REGULAR);
        Matcher matcher = pattern.matcher(content);
        RichTexts.TaggedInfo info;
        // Returns null when the content holds no tag.
        if ((info = extractTaggedInfo(content, matcher, IMAGE_BEGIN, IMAGE_END)) != null) {
            return info;
        }
        return null;
    }

    /**
     * Retrieve Image URL from content.
     */
    public static String getImageUrl(String content) {
        // Uses the resolver's pattern, so the result is the same group 1 URL that ImageResolver
        // would load, taken from the first tag only.
        Matcher matcher = ImageResolver.PATTERN.matcher(content);
        if (matcher.find()) {
            return matcher.group(1);
        }

        return null;
    }

    /**
     * start and end in the result are the bounds of the whole regex match, while the content is
     * that match with the tag lengths stripped from both ends.
     */
    private static RichTexts.TaggedInfo extractTaggedInfo(String cotent, Matcher matcher, String bag, String eag) {
        if (matcher.find()) {
            String des = getContent(cotent, matcher.start(), matcher.end(), bag, eag);

            return new RichTexts.TaggedInfo(matcher.start(), matcher.end(), des);
        }
        return null;
    }

    /**
     * The peer uid comes from the yyid argument, not from msg. With trans set, each U+2029
     * paragraph separator in the text becomes '\n'.
     */
    public static ImMessage parseImMsg(long yyid, Im1v1Msg msg, boolean trans) {
        ImMessage imMsg = new ImMessage();
        imMsg.setMsgId(msg.clientSeqId);
        imMsg.setSendTime(msg.sendTime);
        if(trans) {
            imMsg.setContent(msg.msgText.replace('\u2029', '\n'));
        } else {
            imMsg.setContent(msg.msgText);
        }
        imMsg.setStatus(msg.status);
        imMsg.setUid(yyid);
        imMsg.setIsSendByMe(msg.isSendByMe);
        imMsg.setIsRead(msg.isRead);
        return imMsg;
    }

    public static String createImageMsg(String url) {
        // Produces exactly the form getImageInfo and isImageMessage read back; "a.png" becomes
        // "[dyimg]a.png[/dyimg]".
        return IMAGE_BEGIN + url + IMAGE_END;
    }

    /**
     * Get content between left and right tag.
     */
    private static String getContent(String content, int start, int end, String lt, String rt) {
        // Requires end - start to be at least lt.length() + rt.length(); a shorter range makes
        // substring throw.
        return content.substring(start + lt.length(), end - rt.length());
    }

    public static boolean isImageMessage(String content){
        // The whole string must match, and '.' does not cross line terminators, so text on other
        // lines around the tag makes this false.
        return content.matches(IMG_MATCH_REGULAR);
    }

    public static boolean isUrl(String content) {
        return content.matches(URL_REGULAR);
    }

    public static void showToast(Context context, String text){
        MFToastUtil.showToast(text);
    }
}
