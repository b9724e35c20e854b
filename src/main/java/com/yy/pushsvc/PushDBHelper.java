/*
 * Keeps the push service's local state in one SQLite file: received message ids with their state
 * bits, the single bound account and device token, per-channel switches, a first-in-first-out
 * queue of held-back messages, and the timer tasks' state intervals and command run times. Every
 * database access runs inside a method synchronized on the helper, so threads sharing one helper
 * take turns. All state interval tables live in push_state_time, told apart by its type column. An
 * add call starts a row, an update call moves the end of that type's newest row,
 * getCollectedStates groups all rows by type for an upload, and clearCollectedStates empties the
 * table afterwards.
 */
package com.yy.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.util.PushLog;

/**
 * The push service's own database: received message ids (to drop repeats), their states, the
 * bound account, the device token, per-channel switches and the messages held back while the
 * screen is off; and for the timer tasks the collected state intervals (service running, network,
 * link, app running; the table numbers of PushReqUploadTypeStates) and when each command last ran.
 */
public class PushDBHelper extends SQLiteOpenHelper {

    /**
     * The file opens lazily: SQLiteOpenHelper creates or upgrades it on the first
     * getReadableDatabase or getWritableDatabase call, not in the constructor.
     */
    private static final String DB_NAME = "yypush.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files; version 1 files
     * lack the two timer tables.
     */
    private static final int DB_VERSION = 2;

    /**
     * One row of push_delay_msg without its autoincrement id, which sets the queue order but is
     * not carried here.
     */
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

        /**
         * Leaves out payload and transType, so log lines stay short.
         */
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

    /** When a timer command last ran (mTime) and the time it noted with it, both in seconds. */
    public static class PushCmdTime {
        public String mCmd;
        public long mTime;
        public long mLastTime;
    }

    public PushDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The push service, the push manager and the delayed message watcher each open this file from
     * their own thread; two first opens can both find version 0, so the later one finds the tables made.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // msgid is the key, so each id has at most one row; state starts at 0 so that addMsgState
        // can OR bits into it.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_msg (msgid INTEGER PRIMARY KEY, body BLOB, from_app INTEGER, state INTEGER DEFAULT 0)");
        // The CHECK keeps this table to the single row with id 1, which the save methods
        // overwrite.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_account (id INTEGER PRIMARY KEY CHECK (id = 1), account TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS push_device (id INTEGER PRIMARY KEY CHECK (id = 1), token TEXT)");
        // One row per channel name; saving a channel again replaces its value.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_switch (channel TEXT PRIMARY KEY, value TEXT)");
        // AUTOINCREMENT never reuses an id, so a larger id always means a later insert, which the
        // queue relies on.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_delay_msg (id INTEGER PRIMARY KEY AUTOINCREMENT, pushid INTEGER, msgid INTEGER, payload TEXT, time INTEGER, channel INTEGER, trans_type INTEGER)");
        createTimerTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 file only gains the timer tables; the tables onCreate made before are left
        // as they are.
        if (oldVersion < 2) {
            createTimerTables(db);
        }
    }

    private static void createTimerTables(SQLiteDatabase db) {
        // start_time and end_time hold whatever the callers pass; the state callers shown here
        // pass seconds.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_state_time (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, state INTEGER, start_time INTEGER, end_time INTEGER)");
        // cmd is the key, so updateCmdTimeTable keeps one row per command.
        db.execSQL("CREATE TABLE IF NOT EXISTS push_cmd_time (cmd TEXT PRIMARY KEY, time INTEGER, last_time INTEGER)");
    }

    /** A message id is valid the first time it is seen; a recorded id is a repeat. */
    public synchronized boolean checkMsgValidity(long msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM push_msg WHERE msgid = ?", new String[]{String.valueOf(msgId)})) {
            // No row means the id was never recorded, so the message counts as new.
            return !c.moveToFirst();
        }
    }

    public synchronized void recordMsg(PushMessage message, boolean fromApp) {
        ContentValues values = new ContentValues();
        values.put("msgid", message.msgID);
        values.put("body", message.msgBody);
        values.put("from_app", fromApp ? 1 : 0);
        // CONFLICT_IGNORE keeps the first body, from_app and state if the same id is recorded
        // twice.
        getWritableDatabase().insertWithOnConflict("push_msg", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Adds a state bit (2 = received by the app, 4 = clicked) to a message. */
    public synchronized void addMsgState(long msgId, long state) {
        // Makes a row with from_app 0 for an id not yet recorded, so the UPDATE below has a row to
        // change; otherwise the bit would be lost.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO push_msg (msgid, from_app) VALUES (?, 0)", new Object[]{msgId});
        // Bitwise OR keeps earlier bits: adding 2 and then 4 leaves state 6, and adding 2 twice
        // leaves 2.
        getWritableDatabase().execSQL("UPDATE push_msg SET state = state | ? WHERE msgid = ?", new Object[]{state, msgId});
    }

    public synchronized long getMsgState(long msgId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT state FROM push_msg WHERE msgid = ?", new String[]{String.valueOf(msgId)})) {
            // 0 stands both for an unknown id and for a message with no bits set.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    public synchronized void savePushAccountToPersistence(String account) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("account", account);
        // Replacing on id 1 overwrites the one stored account.
        getWritableDatabase().insertWithOnConflict("push_account", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized String getAccountFromPersistence() {
        PushAccountInfo info = getPushAccountInfoFromDB();
        // Null both when no account row exists and when the row holds a null account.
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
        // A different stored account is left in place, since the delete matches on the value.
        getWritableDatabase().delete("push_account", "account = ?", new String[]{account});
    }

    public synchronized void savePushDeviceToken(String token) {
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("token", token);
        // Replacing on id 1 keeps a single token, the latest one saved.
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
            // Only a missing row defaults to "on"; a stored value is returned as it is.
            return c.moveToFirst() ? c.getString(0) : "on";
        }
    }

    public synchronized boolean isEmptyDelayTable() {
        // LIMIT 1 stops at the first row, so the check does not scan the whole queue.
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
        // The new row gets an id larger than every earlier one, so it goes to the back of the
        // queue.
        getWritableDatabase().insert("push_delay_msg", null, values);
    }

    /** The oldest held-back message, or null. */
    public synchronized PushDelayMsg getPushDelayMsg() {
        // The lowest id is the oldest row; the column order matches the constructor's parameters.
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
            // Later inserts get larger ids, so a message saved between getPushDelayMsg and this
            // call does not change which row goes; only another delete in between could.
            return getWritableDatabase().delete("push_delay_msg", "id = (SELECT MIN(id) FROM push_delay_msg)", null) > 0;
        } catch (Exception e) {
            // The exception is logged and reported as false instead of being thrown to the caller.
            PushLog.inst().log("PushDBHelper.delPushDelayMsgFromDB " + e);
            return false;
        }
    }

    /** 1 when no interval of that table is recorded yet, else 0. */
    private synchronized int isStateTableEmpty(int type) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM push_state_time WHERE type = ? LIMIT 1", new String[]{String.valueOf(type)})) {
            // Returns an int, not a boolean: 1 for no row of that type, 0 for at least one.
            return c.moveToFirst() ? 0 : 1;
        }
    }

    /** Starts a new interval of the given state. */
    private synchronized void addStateToTimeTable(int type, int state, long startTime, long endTime) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("state", state);
        values.put("start_time", startTime);
        values.put("end_time", endTime);
        // Callers that pass the same time for start and end record a single moment, which update
        // calls can later stretch.
        getWritableDatabase().insert("push_state_time", null, values);
    }

    /** Extends the latest interval of that table to endTime. */
    private synchronized void updateStateToTimeTable(int type, long endTime) {
        // MAX(id) picks that type's newest row; with no row of the type the subquery gives NULL
        // and nothing changes.
        getWritableDatabase().execSQL("UPDATE push_state_time SET end_time = ? WHERE id = (SELECT MAX(id) FROM push_state_time WHERE type = ?)",
                new Object[]{endTime, type});
    }

    /** The state of the latest interval of that table, -1 when there is none. */
    private synchronized int getLastState(int type) {
        // Newest row first, so only the latest interval's state is read.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT state FROM push_state_time WHERE type = ? ORDER BY id DESC LIMIT 1", new String[]{String.valueOf(type)})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    public int isAppRunningStatusTableEmpty() {
        return isStateTableEmpty(PushReqUploadTypeStates.PUSH_APP_RUNNING_TIME_TABLE);
    }

    public void addAppRunningStatusToTimeTable(int status, long startTime, long endTime) {
        addStateToTimeTable(PushReqUploadTypeStates.PUSH_APP_RUNNING_TIME_TABLE, status, startTime, endTime);
    }

    public void updateAppRunningStatusToTimeTable(long endTime) {
        updateStateToTimeTable(PushReqUploadTypeStates.PUSH_APP_RUNNING_TIME_TABLE, endTime);
    }

    public int getLastAppRunningStatus() {
        return getLastState(PushReqUploadTypeStates.PUSH_APP_RUNNING_TIME_TABLE);
    }

    public int isNetworkStatusTableEmpty() {
        return isStateTableEmpty(PushReqUploadTypeStates.PUSH_NET_TIME_TABLE);
    }

    public void addNetworkStatusToTimeTable(int state, long startTime, long endTime) {
        addStateToTimeTable(PushReqUploadTypeStates.PUSH_NET_TIME_TABLE, state, startTime, endTime);
    }

    public void updateNetworkStatusToTimeTable(long endTime) {
        updateStateToTimeTable(PushReqUploadTypeStates.PUSH_NET_TIME_TABLE, endTime);
    }

    public int isPushSvcRunningTimeTableEmpty() {
        return isStateTableEmpty(PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE);
    }

    public void addPushSvcRunningTime(long startTime, long endTime) {
        // The service running table always stores state 1; only its times vary.
        addStateToTimeTable(PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE, 1, startTime, endTime);
    }

    public void updatePushSvcRunningTime(long endTime) {
        updateStateToTimeTable(PushReqUploadTypeStates.PUSH_SVC_RUNNING_TIME_TABLE, endTime);
    }

    public int isTcpStatusTableEmpty() {
        return isStateTableEmpty(PushReqUploadTypeStates.PUSH_TCP_TIME_TABLE);
    }

    public void addTcpStatusToTimetable(boolean linkAvailable, long startTime, long endTime) {
        // Link availability is stored as 1 for up and 0 for down.
        addStateToTimeTable(PushReqUploadTypeStates.PUSH_TCP_TIME_TABLE, linkAvailable ? 1 : 0, startTime, endTime);
    }

    public void updateTcpStatusToTimetable(long endTime) {
        updateStateToTimeTable(PushReqUploadTypeStates.PUSH_TCP_TIME_TABLE, endTime);
    }

    /**
     * Network access has no empty check, update or last state helpers here; each check adds a row
     * of its own.
     */
    public void addNetworkAccessToTimeTable(int access, long startTime, long endTime) {
        addStateToTimeTable(PushReqUploadTypeStates.PUSH_NET_ACCESS_TIME_TABLE, access, startTime, endTime);
    }

    /** Every recorded interval, by table, for the upload of collected states. */
    public synchronized PushReqUploadTypeStates getCollectedStates() {
        PushReqUploadTypeStates states = new PushReqUploadTypeStates();
        // Rows come in id order, so each type's list keeps the order in which its intervals were
        // added.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT type, state, start_time, end_time FROM push_state_time ORDER BY id", null)) {
            while (c.moveToNext()) {
                // The first row of a type creates its list. For rows of types 3, 1, 3 the result
                // has two lists, with two states under type 3 and one under type 1.
                PushReqUploadTypeStates.PushReqTypeStateList list = states.mTypeStateMap.get(c.getInt(0));
                if (list == null) {
                    list = new PushReqUploadTypeStates.PushReqTypeStateList();
                    list.mType = c.getInt(0);
                    states.mTypeStateMap.put(list.mType, list);
                }
                PushReqUploadTypeStates.PushReqState state = new PushReqUploadTypeStates.PushReqState();
                state.mState = c.getInt(1);
                state.mStartTime = c.getLong(2);
                state.mEndTime = c.getLong(3);
                list.mStateList.add(state);
            }
        }
        return states;
    }

    /** Forgets the uploaded intervals. */
    public synchronized void clearCollectedStates() {
        // Removes every row of every type, not only the rows an earlier getCollectedStates read.
        getWritableDatabase().delete("push_state_time", null, null);
    }

    /** When the command last ran, or null if it never did. */
    public synchronized PushCmdTime getCmdTime(String cmd) {
        // Null tells a command that never ran apart from one that ran at time 0.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT time, last_time FROM push_cmd_time WHERE cmd = ?", new String[]{cmd})) {
            if (!c.moveToFirst()) {
                return null;
            }
            PushCmdTime cmdTime = new PushCmdTime();
            cmdTime.mCmd = cmd;
            cmdTime.mTime = c.getLong(0);
            cmdTime.mLastTime = c.getLong(1);
            return cmdTime;
        }
    }

    public synchronized void updateCmdTimeTable(String cmd, long time, long lastTime) {
        ContentValues values = new ContentValues();
        values.put("cmd", cmd);
        values.put("time", time);
        values.put("last_time", lastTime);
        // Replacing on cmd overwrites both times of the command's single row.
        getWritableDatabase().insertWithOnConflict("push_cmd_time", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
