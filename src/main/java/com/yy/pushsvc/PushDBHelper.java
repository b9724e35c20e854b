package com.yy.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.PushLog;

/**
 * The push service's own database: received message ids (to drop repeats), their states, the
 * bound account, the device token, per-channel switches and the messages held back while the
 * screen is off.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "yypush.db";
    private static final int DB_VERSION = 1;

    public static class PushDelayMsg {
        public long pushid;
        public long msgid;
        public String payload;
        public long time;
        public int channel;
        public int transType;

        public PushDelayMsg(long pushid, long msgid, String payload, long time, int channel, int transType) {
            this.pushid = pushid;
            this.msgid = msgid;
            this.payload = payload;
            this.time = time;
            this.channel = channel;
            this.transType = transType;
        }

        @Override
        public String toString() {
            return "PushDelayMsg{msgid=" + msgid + ", pushid=" + pushid + ", channel=" + channel + ", time=" + time + "}";
        }
    }

    public static class PushDeviceInfo {
        public String mToken;
    }

    public static class PushAccountInfo {
        public String mAccount;
    }

    public PushDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE push_msg (msgid INTEGER PRIMARY KEY, body BLOB, from_app INTEGER, state INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE push_account (id INTEGER PRIMARY KEY CHECK (id = 1), account TEXT)");
        db.execSQL("CREATE TABLE push_device (id INTEGER PRIMARY KEY CHECK (id = 1), token TEXT)");
        db.execSQL("CREATE TABLE push_switch (channel TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE push_delay_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, pushid INTEGER, msgid INTEGER, payload TEXT, time INTEGER, channel INTEGER, trans_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A message id is valid the first time it is seen; a recorded id is a repeat. */
    public synchronized boolean checkMsgValidity(long msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM push_msg WHERE msgid = ?", new String[]{String.valueOf(msgId)})) {
            return !c.moveToFirst();
        }
    }

    public synchronized void recordMsg(PushMessage message, boolean fromApp) {
        ContentValues values = new ContentValues();
        values.put("msgid", message.msgID);
        values.put("body", message.msgBody);
        values.put("from_app", fromApp ? 1 : 0);
        getWritableDatabase().insertWithOnConflict("push_msg", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Adds a state bit (2 = received by the app, 4 = clicked) to a message. */
    public synchronized void addMsgState(long msgId, long state) {
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO push_msg (msgid, from_app) VALUES (?, 0)", new Object[]{msgId});
        getWritableDatabase().execSQL("UPDATE push_msg SET state = state | ? WHERE msgid = ?", new Object[]{state, msgId});
    }

    public synchronized long getMsgState(long msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT state FROM push_msg WHERE msgid = ?", new String[]{String.valueOf(msgId)})) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    public synchronized void savePushAccountToPersistence(String account) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("account", account);
        getWritableDatabase().insertWithOnConflict("push_account", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized String getAccountFromPersistence() {
        PushAccountInfo info = getPushAccountInfoFromDB();
        return info == null ? null : info.mAccount;
    }

    public synchronized PushAccountInfo getPushAccountInfoFromDB() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT account FROM push_account WHERE id = 1", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            PushAccountInfo info = new PushAccountInfo();
            info.mAccount = c.getString(0);
            return info;
        }
    }

    /** Removes the stored account only when it is the given one. */
    public synchronized void removeAccountFromDB(String account) {
        getWritableDatabase().delete("push_account", "account = ?", new String[]{account});
    }

    public synchronized void savePushDeviceToken(String token) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("token", token);
        getWritableDatabase().insertWithOnConflict("push_device", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized PushDeviceInfo getPushDeviceInfo() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT token FROM push_device WHERE id = 1", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            PushDeviceInfo info = new PushDeviceInfo();
            info.mToken = c.getString(0);
            return info;
        }
    }

    public synchronized void saveChannelSwitch(String channel, String value) {
        ContentValues values = new ContentValues();
        values.put("channel", channel);
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict("push_switch", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** A channel nobody switched is "on". */
    public synchronized String getChannelSwitch(String channel) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT value FROM push_switch WHERE channel = ?", new String[]{channel})) {
            return c.moveToFirst() ? c.getString(0) : "on";
        }
    }

    public synchronized boolean isEmptyDelayTable() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM push_delay_msg LIMIT 1", null)) {
            return !c.moveToFirst();
        }
    }

    public synchronized void savePushDelayMsgToDB(PushDelayMsg msg) {
        ContentValues values = new ContentValues();
        values.put("pushid", msg.pushid);
        values.put("msgid", msg.msgid);
        values.put("payload", msg.payload);
        values.put("time", msg.time);
        values.put("channel", msg.channel);
        values.put("trans_type", msg.transType);
        getWritableDatabase().insert("push_delay_msg", null, values);
    }

    /** The oldest held-back message, or null. */
    public synchronized PushDelayMsg getPushDelayMsg() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT pushid, msgid, payload, time, channel, trans_type FROM push_delay_msg ORDER BY id LIMIT 1", null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new PushDelayMsg(c.getLong(0), c.getLong(1), c.getString(2), c.getLong(3), c.getInt(4), c.getInt(5));
        }
    }

    /** Deletes the oldest held-back message; false when there was none or the delete failed. */
    public synchronized boolean delPushDelayMsgFromDB() {
        try {
            return getWritableDatabase().delete("push_delay_msg", "id = (SELECT MIN(id) FROM push_delay_msg)", null) > 0;
        } catch (Exception e) {
            PushLog.inst().log("PushDBHelper.delPushDelayMsgFromDB " + e);
            return false;
        }
    }
}
