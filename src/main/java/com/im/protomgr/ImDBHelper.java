package com.im.protomgr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import com.im.protocol.base.ImChatProtocol.ChatSequence;
import com.im.protocol.base.ImChatProtocol.ClientGChatMsgFormat;
import com.im.protocol.base.ImChatProtocol.ClientImChatMsg;
import com.im.protocol.base.ImChatProtocol.FolderReadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The IM database of one user, used on ImDBHandler's thread: the highest server sequence pulled,
 * the 1v1 messages sent and received with their read state, and per group folder the messages and
 * how far they were read. A 1v1 conversation's answer is its unread count and the last message
 * read (an empty message when none is); a folder's is its unread count and the read time stamp.
 */
public class ImDBHelper extends SQLiteOpenHelper {

    /** What the server last said about a folder: its group, message count and update time (s). */
    public static class ImGroupMsgReadInfo {
        public int mGid;
        public int mFid;
        public int mMsgSum;
        public long mUpdateTime;

        public ImGroupMsgReadInfo(int gid, int fid, int msgSum, long updateTime) {
            mGid = gid;
            mFid = fid;
            mMsgSum = msgSum;
            mUpdateTime = updateTime;
        }
    }

    private final String mDBName;

    public ImDBHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
        mDBName = dbName;
    }

    public String getDBName() {
        return mDBName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE im_max_seq (id INTEGER PRIMARY KEY CHECK (id = 1), seq_id INTEGER, seq_id_ex INTEGER)");
        db.execSQL("CREATE TABLE im_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, uid INTEGER, is_friend INTEGER,"
                + " is_send INTEGER, text_type INTEGER, seq_id INTEGER, send_time INTEGER, is_read INTEGER)");
        db.execSQL("CREATE TABLE im_group_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, creator_uid INTEGER, sender_uid INTEGER,"
                + " group_id INTEGER, folder_id INTEGER, send_time INTEGER, time_stamp INTEGER, seq_id INTEGER, is_read INTEGER)");
        db.execSQL("CREATE TABLE im_group_read (folder_id INTEGER PRIMARY KEY, group_id INTEGER, msg_sum INTEGER,"
                + " update_time INTEGER, read_time_stamp INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The sequence already in use, else the stored one, else 0/0. */
    public ChatSequence queryMaxSeq(ChatSequence current) {
        if (current != null) {
            return current;
        }
        try (Cursor c = getReadableDatabase().rawQuery("SELECT seq_id, seq_id_ex FROM im_max_seq WHERE id = 1", null)) {
            return c.moveToFirst() ? new ChatSequence(c.getInt(0), c.getInt(1)) : new ChatSequence(0, 0);
        }
    }

    public void saveMaxSeq(ChatSequence seq) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("seq_id", seq.mSeqId);
        values.put("seq_id_ex", seq.mSeqIdEx);
        getWritableDatabase().insertWithOnConflict("im_max_seq", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void insert1v1Msg(long uid, boolean isFriend, boolean isSend, byte textType, int seqId, int sendTime, boolean read) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("is_friend", isFriend ? 1 : 0);
        values.put("is_send", isSend ? 1 : 0);
        values.put("text_type", textType);
        values.put("seq_id", seqId);
        values.put("send_time", sendTime);
        values.put("is_read", read ? 1 : 0);
        getWritableDatabase().insert("im_msg", null, values);
    }

    private void mark1v1Read(long uid, int uptoSeqId) {
        getWritableDatabase().execSQL("UPDATE im_msg SET is_read = 1 WHERE uid = ? AND seq_id <= ?", new Object[]{uid, uptoSeqId});
    }

    private Pair<Integer, ClientImChatMsg> unread1v1(long uid) {
        SQLiteDatabase db = getReadableDatabase();
        int unread;
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM im_msg WHERE uid = ? AND is_read = 0", new String[]{String.valueOf(uid)})) {
            unread = c.moveToFirst() ? c.getInt(0) : 0;
        }
        ClientImChatMsg last = new ClientImChatMsg();
        try (Cursor c = db.rawQuery("SELECT is_send, text_type, seq_id, send_time FROM im_msg WHERE uid = ? AND is_read = 1"
                + " ORDER BY seq_id DESC LIMIT 1", new String[]{String.valueOf(uid)})) {
            if (c.moveToFirst()) {
                last.mIsSend = c.getInt(0) == 1;
                last.mTextType = (byte) c.getInt(1);
                last.mSeqId = c.getInt(2);
                last.mSendTime = c.getInt(3);
            }
        }
        return new Pair<>(unread, last);
    }

    /** A message this user sent: it and everything before it in the conversation count as read. */
    public Pair<Integer, ClientImChatMsg> save1v1SendMsg(long receiverUid, boolean isFriend, byte textType, int localSeqId, int sendTime) {
        insert1v1Msg(receiverUid, isFriend, true, textType, localSeqId, sendTime, true);
        mark1v1Read(receiverUid, localSeqId);
        return unread1v1(receiverUid);
    }

    /** Received messages are unread, except those up to the sequence the server says was read. */
    public Pair<Integer, ClientImChatMsg> save1v1RecvMsg(long fromUid, boolean isFriend, ArrayList<ClientImChatMsg> msgs, ChatSequence readedSeq) {
        for (ClientImChatMsg msg : msgs) {
            insert1v1Msg(fromUid, isFriend, msg.mIsSend, msg.mTextType, msg.mSeqId, msg.mSendTime, msg.mIsSend);
        }
        if (readedSeq != null) {
            mark1v1Read(fromUid, readedSeq.mSeqId);
        }
        return unread1v1(fromUid);
    }

    /** This user read the conversation up to readed, which is then uploaded. */
    public Pair<Integer, ClientImChatMsg> uploadReadInfoToUpdate1v1Msg(long target, boolean isFriend, ChatSequence readed) {
        mark1v1Read(target, readed.mSeqId);
        return unread1v1(target);
    }

    /** Another login of this user read the conversation up to the local sequence readed. */
    public Pair<Integer, ClientImChatMsg> recvSyncReadInfoToUpdate1v1Msg(long target, boolean isFriend, int readed) {
        mark1v1Read(target, readed);
        return unread1v1(target);
    }

    /** Of the given users, those with unread messages. */
    public Set<Long> queryUnReadUsers(Set<Long> buddyInfo) {
        Set<Long> result = new HashSet<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT DISTINCT uid FROM im_msg WHERE is_read = 0", null)) {
            while (c.moveToNext()) {
                if (buddyInfo == null || buddyInfo.contains(c.getLong(0))) {
                    result.add(c.getLong(0));
                }
            }
        }
        return result;
    }

    private int unreadGroup(int groupId, int folderId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM im_group_msg WHERE group_id = ? AND folder_id = ? AND is_read = 0",
                new String[]{String.valueOf(groupId), String.valueOf(folderId)})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private long readTimeStamp(int folderId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT read_time_stamp FROM im_group_read WHERE folder_id = ?",
                new String[]{String.valueOf(folderId)})) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /** Messages up to readTimeStamp are read; answers the folder's unread count. */
    public int updateGroupMsgReadStatus(int groupId, int folderId, long readTimeStamp) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("UPDATE im_group_msg SET is_read = 1 WHERE group_id = ? AND folder_id = ? AND time_stamp <= ?",
                new Object[]{groupId, folderId, readTimeStamp});
        db.execSQL("INSERT OR IGNORE INTO im_group_read (folder_id, group_id, msg_sum, update_time) VALUES (?, ?, 0, 0)",
                new Object[]{folderId, groupId});
        db.execSQL("UPDATE im_group_read SET read_time_stamp = MAX(read_time_stamp, ?) WHERE folder_id = ?",
                new Object[]{readTimeStamp, folderId});
        return unreadGroup(groupId, folderId);
    }

    /** Pulled unread messages of a folder: those not past its read time stamp stay unread. */
    public Pair<Integer, Long> saveGroupMsg(long createrUid, int groupId, int folderId, ArrayList<ClientGChatMsgFormat> msgs) {
        long read = readTimeStamp(folderId);
        for (ClientGChatMsgFormat msg : msgs) {
            insertGroupMsg(createrUid, msg.mSendUid, groupId, folderId, msg.mSendTime, msg.mTimestamp, msg.mSeqId,
                    msg.mTimestamp <= read || msg.mSendUid == createrUid);
        }
        return new Pair<>(unreadGroup(groupId, folderId), read);
    }

    /** One group message; this user's own messages count as read. */
    public void saveGroupMsg(long curUid, long senderUid, int groupId, int folderId, int sendTime, long timeStamp, int seqId) {
        insertGroupMsg(curUid, senderUid, groupId, folderId, sendTime, timeStamp, seqId, senderUid == curUid);
    }

    private void insertGroupMsg(long creatorUid, long senderUid, int groupId, int folderId, int sendTime, long timeStamp, int seqId, boolean read) {
        ContentValues values = new ContentValues();
        values.put("creator_uid", creatorUid);
        values.put("sender_uid", senderUid);
        values.put("group_id", groupId);
        values.put("folder_id", folderId);
        values.put("send_time", sendTime);
        values.put("time_stamp", timeStamp);
        values.put("seq_id", seqId);
        values.put("is_read", read ? 1 : 0);
        getWritableDatabase().insert("im_group_msg", null, values);
    }

    /** A message arrived in a folder at timeStamp: its count grows and its update time moves on. */
    public void addGroupMsgReadInfo(int groupId, int folderId, long timeStamp) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR IGNORE INTO im_group_read (folder_id, group_id, msg_sum, update_time) VALUES (?, ?, 0, 0)",
                new Object[]{folderId, groupId});
        db.execSQL("UPDATE im_group_read SET msg_sum = msg_sum + 1, update_time = MAX(update_time, ?) WHERE folder_id = ?",
                new Object[]{timeStamp, folderId});
    }

    public void saveGroupMsgReadInfo(ImGroupMsgReadInfo info) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR IGNORE INTO im_group_read (folder_id, group_id, msg_sum, update_time) VALUES (?, ?, 0, 0)",
                new Object[]{info.mFid, info.mGid});
        db.execSQL("UPDATE im_group_read SET group_id = ?, msg_sum = ?, update_time = ? WHERE folder_id = ?",
                new Object[]{info.mGid, info.mMsgSum, info.mUpdateTime, info.mFid});
    }

    public void saveGroupMsgReadInfoBatch(ArrayList<FolderReadInfo> infos) {
        for (FolderReadInfo info : infos) {
            saveGroupMsgReadInfo(new ImGroupMsgReadInfo(info.mGrpID, info.mFldrID, info.mSumMsgNum, info.mUpdateTime));
        }
    }

    /** Every folder's read info, by folder id. */
    public Map<Integer, ImGroupMsgReadInfo> queryAllGroupMsgReadInfo() {
        Map<Integer, ImGroupMsgReadInfo> result = new HashMap<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT group_id, folder_id, msg_sum, update_time FROM im_group_read", null)) {
            while (c.moveToNext()) {
                result.put(c.getInt(1), new ImGroupMsgReadInfo(c.getInt(0), c.getInt(1), c.getInt(2), c.getLong(3)));
            }
        }
        return result;
    }
}
