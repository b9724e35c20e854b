/*
 * Persists a feed notification through ORMLite and parses it from a JSON string in newFeedMsg.
 * Several messages can be folded into one by add, which builds an in-memory set of sender uids and
 * a message count; these are not stored columns. getKey lets callers group messages by feed, type
 * and read state before merging. initVoteData fills two transient text fields from the same stored
 * JSON on demand. Push, naming and chat-type behaviour come from overrides of Message.
 */
package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.cydemex.util.CommonUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feed消息
 */
@DatabaseTable
public class FeedMessage extends Message implements Serializable{

    private static final String TAG = "FeedMessage";
    /**
     * msgId is the table's primary key, so saving a message with an existing msgId targets that
     * row.
     */
    @DatabaseField(id = true)
    public long msgId;
    @DatabaseField
    public long uid;
    @DatabaseField
    public int type;
    @DatabaseField(index = true)
    public long feedId;
    @DatabaseField
    public long time;
    @DatabaseField
    public String extra;
    @DatabaseField
    public boolean fake;
    @DatabaseField
    public String icon;
    @DatabaseField(index = true)
    public boolean isRead;
    private int msgCount;
    private Set<Long> uids;

    /**
     * feedContent and option are not persisted; they stay "" until initVoteData or a setter fills
     * them.
     */
    public String feedContent = "";
    public String option = "";

    /**
     * Builds the grouping key; for example, feedId 42, type 30 and unread gives "42:30:false", so
     * read and unread copies of one feed never share a key.
     */
    public String getKey() {
        return feedId + ":" + type + ":" + isRead;
    }

    /**
     * A zero count means add was never called, so the message stands for exactly one.
     */
    public int getMsgCount() {
        if (msgCount == 0) {
            return 1;
        } else {
            return msgCount;
        }
    }

    /**
     * A null set means no merge has happened yet, so the count is the single uid field.
     */
    public int getUidCount() {
        if (uids == null) {
            return 1;
        } else {
            return uids.size();
        }
    }

    /**
     * Merges another message into this one, keeping the later sender. Example: this has uid 1 at
     * time 10, and another has uid 2 at time 20 with no uids. Seeding gives {1} and count 1, then
     * uid becomes 2 and time becomes 20, giving {1,2} and count 2.
     */
    public void add(FeedMessage another) {
        // The first merge seeds the set with this message's own uid and counts it, so later merges
        // only add the other side.
        if (uids == null) {
            uids = new HashSet<Long>();
            uids.add(uid);
            msgCount++;
        }
        if (time < another.time) {
            uid = another.uid;
            time = another.time;
        }
        // If the other message was already merged, its whole uid set and its raw msgCount are
        // added rather than a single entry.
        if (another.uids != null) {
            uids.addAll(another.uids);
            msgCount += another.msgCount;
        } else {
            uids.add(another.uid);
            msgCount++;
        }
    }

    @Override
    public boolean shouldPush() {
        // Only types 30, 31 and 32 qualify, and CommonUtils must also allow feed pushes.
        boolean needHandler = (type == 32 || type == 30 || type == 31);
        if (needHandler && CommonUtils.needHandlerFeedPushMsg()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * msgText keeps the raw JSON, from which newFeedMsg and initVoteData both parse.
     */
    @DatabaseField
    public String msgText;

    private static final String KEY_OPTION = "option";
    private static final String KEY_FEED_CONTENT = "title";
    protected static final String KEY_FEED_ID = "feedId";

    public void initVoteData(){
        try {
            // On a parse failure the error is logged, and feedContent and option keep their
            // previous values.
            JSONObject json = new JSONObject(msgText);
            JSONObject data = json.getJSONObject("data");
            feedContent = data.getString(KEY_FEED_CONTENT);
            option = data.getString(KEY_OPTION);
        } catch (JSONException e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        }
    }

    /**
     * Returns null if type, data, feedId, time or url is missing or malformed. feedId is read as
     * a long.
     */
    public static FeedMessage newFeedMsg(long selfUid, long msgId, String msgText) {
        FeedMessage feedMsg = new FeedMessage();
        // uid starts as the caller's selfUid; unlike the other fields it is not read from the
        // JSON.
        feedMsg.uid = selfUid;
        feedMsg.msgId = msgId;
        feedMsg.msgText = msgText;

        try {
            JSONObject json = new JSONObject(msgText);
            feedMsg.type = json.getInt("type");
            JSONObject data = json.getJSONObject("data");
            feedMsg.feedId = data.getLong(KEY_FEED_ID);
            feedMsg.time = data.getLong("time");
            feedMsg.icon = data.getString("url");
            // optInt yields 0 when "fake" is absent, so fake is true only when the value equals
            // SELF_ANONYMOUS.
            feedMsg.fake = json.optInt("fake") == Message.FakeType.SELF_ANONYMOUS;
            return feedMsg;
        } catch (JSONException e) {
            MLog.error(TAG, "newFeedMsg error,%s", e.getMessage());
        }

        return null;
    }

    @Override
    public int getChatType() {
        // Returns the fixed chat type 4 for every feed message.
        return 4;
    }

    public String getExtra() {
        return extra;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public long getFeedId() {
        return feedId;
    }

    public String getIcon() {
        return icon;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getOption() {
        return option;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    @Override
    public long getUid() {
        return uid;
    }

    /**
     * Returns the live internal set, which is null until add or setUids runs.
     */
    public Set<Long> getUids() {
        return uids;
    }

    public boolean isFake() {
        return fake;
    }

    @Override
    public boolean isForbidden(boolean bForbiddenSelf) {
        // Returns false whatever bForbiddenSelf is.
        return false;
    }

    @Override
    public boolean isNeedName() {
        // Only type 32 skips needing a name.
        return type != 32;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * A non-null set assigned here stops the next add from seeding the set with uid and counting
     * it.
     */
    public void setUids(Set<Long> uids) {
        this.uids = uids;
    }
}
