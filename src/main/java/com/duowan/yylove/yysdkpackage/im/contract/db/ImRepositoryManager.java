/*
 * Holds per-user IM bookkeeping: a database table of message sequences reached through ISeq, plus
 * a cached maximum sequence and a first-install flag kept in preferences scoped to the signed-in
 * uid. Callers run init(uid) once a user is known and then initMaxSequence to load the cached
 * maximum. They read that maximum with getMaxSeqLocal and persist new values with
 * adjustMaxSeqLocal.
 */
package com.duowan.yylove.yysdkpackage.im.contract.db;

import android.os.Handler;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.lovebase.utils.repository.PreferencesHelper;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence;
import com.duowan.yylove.yysdkpackage.im.contract.db.chatdb.ISeq;
import com.duowan.yylove.yysdkpackage.im.contract.db.chatdb.MsqRepository;
import com.j256.ormlite.android.AndroidConnectionSource;

import java.util.List;

/**
 * Singleton over the "cydemex_im" database, version 1. Writes are posted to a dedicated handler;
 * reads run on the caller's thread.
 */
public class ImRepositoryManager {
    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built
     * instance.
     */
    private static volatile ImRepositoryManager sImRepositoryManager;
    /**
     * Posting each write to this one handler runs the writes one at a time, in the order they were
     * posted.
     */
    private Handler mWorkHandler;
    //seq
    private ISeq mISeq;
    private MsgSequence mMsgSequence = new MsgSequence();

    private static final String FIRST_INSTALL = "FIRST_INSTALL";
    private static final String MAX_SEQUENCE = "MAX_SEQUENCE";
    private static final String MAX_SEQUENCE_EX = "MAX_SEQUENCE_EX";

    private static final String TAG = "ImRepositoryManager";

    private ImRepositoryManager() {
        DatabaseHelper databaseHelper = new DatabaseHelper(GlobalAppManager.application().getApplicationContext(), "cydemex_im", 1);
        AndroidConnectionSource connectionSource = new AndroidConnectionSource(databaseHelper);
        mISeq = new MsqRepository(connectionSource);
        mWorkHandler = YYTaskExecutor.provideHandler(TAG);
    }

    public static ImRepositoryManager getInstance() {
        if (null == sImRepositoryManager) {
            synchronized (ImRepositoryManager.class) {
                if (null == sImRepositoryManager) {
                    sImRepositoryManager = new ImRepositoryManager();
                }
            }
        }
        return sImRepositoryManager;
    }

    /**
     * Preferences are looked up by TAG and YYIm's current uid, not by the uid passed to init, so
     * the flag belongs to whichever user YYIm reports at call time.
     */
    private static void markedInstall() {
        PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).edit().putBoolean(FIRST_INSTALL, false).apply();
    }

    /**
     * Opens the uid's sequence table, then clears the first-install flag so isFirstInstall returns
     * false for this user afterwards.
     */
    public void init(long uid) {
        mISeq.init(uid);
        markedInstall();
    }

    /**
     * Missing keys read as 0, so a new user starts with sequence and sequenceEx both at 0.
     */
    public void initMaxSequence() {
        mMsgSequence.sequence = PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).getLong(MAX_SEQUENCE, 0);
        mMsgSequence.sequenceEx = PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).getLong(MAX_SEQUENCE_EX, 0);
    }

    /**
     * Writes both values to preferences only; mMsgSequence keeps its earlier values until
     * initMaxSequence reads them back.
     */
    public void adjustMaxSeqLocal(MsgSequence imSeqs) {
        PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).edit().putLong(MAX_SEQUENCE, imSeqs.sequence).apply();
        PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).edit().putLong(MAX_SEQUENCE_EX, imSeqs.sequenceEx).apply();
    }

    public static boolean isFirstInstall() {
        return PreferencesHelper.getUserPreferences(TAG, YYIm.getInstance().getMyUid()).getBoolean(FIRST_INSTALL, true);
    }

    /**
     * Returns the shared cached object itself, so a caller that changes its fields changes the
     * cache.
     */
    public MsgSequence getMaxSeqLocal() {
        return mMsgSequence;
    }

    /**
     * Runs on the calling thread and may see the table before writes still queued on mWorkHandler
     * have run. It returns null if the query fails.
     */
    public List<MsgSequence> getUnReadMsgSequence() {
        return mISeq.getAllMsgSequences();
    }

    public void markBuddyMsgRead(final long uid) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                mISeq.markMsgReadByUid(uid);
            }
        });
    }

    public void saveMsgSequence(final MsgSequence maxSequence) {
        mWorkHandler.post(new Runnable() {
            @Override
            public void run() {
                mISeq.saveMsgSequence(maxSequence);
            }
        });
    }
}
