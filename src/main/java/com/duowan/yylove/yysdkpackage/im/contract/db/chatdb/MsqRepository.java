/*
 * Stores one MsgSequence row per uid in the current user's table and treats each stored row as a
 * conversation with unread messages. Saving inserts or updates a row, and marking a conversation
 * read deletes its row. init must run before the other methods, since they all use the DAO it
 * creates.
 */
package com.duowan.yylove.yysdkpackage.im.contract.db.chatdb;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.CydeMexQueryBuilder;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence;
import com.duowan.yylove.yysdkpackage.im.contract.db.BaseRepository;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;

public class MsqRepository extends BaseRepository implements ISeq {
    private CydeMexDao<MsgSequence, Long> mMsgSequencesDao;

    @Override
    public void init(long uid) {
        MLog.info(this, "init,uid:%d", uid);
        try {
            initUid(uid);
            // initTable returns null on failure rather than throwing, so a failed init leaves the
            // DAO null. Later calls then fail inside their own try blocks, where the error is only
            // logged.
            mMsgSequencesDao = initTable(mMsgSequencesDao, MsgSequence.class);
        } catch (Exception e) {
            MLog.error(this, "create MsgSequence dao failed,msg:%s", e.getMessage());
        }
    }

    public MsqRepository(ConnectionSource connectionSource) {
        super(connectionSource);
    }

    @Override
    public void saveMsgSequence(MsgSequence msgSequence) {
        MLog.info(this, "saveMsgSequence,%d", msgSequence.sequence, msgSequence.sequenceEx);
        try {
            CydeMexQueryBuilder<MsgSequence, Long> queryBuilder = mMsgSequencesDao.queryBuilder();
            // The lookup is by the uid column; update then relies on the entity's id to pick which
            // row it changes.
            queryBuilder.where().eq("uid", msgSequence.uid);
            MsgSequence tmp = queryBuilder.queryForFirst();//注意:这里采用了先查询,后更新/插入的方式,并不会保证更新操作的原子性
            if (tmp != null) {
                mMsgSequencesDao.update(msgSequence);
            } else {
                mMsgSequencesDao.create(msgSequence);
            }
        } catch (Exception e) {
            MLog.error(this, "saveMsgSequence error,%s", e.getMessage());
        }
    }

    @Override
    public List<MsgSequence> getAllMsgSequences() {
        MLog.info(this, "getMsgSequence");
        try {
            return mMsgSequencesDao.queryForAll();
        } catch (Exception e) {
            MLog.error(this, "getMsgSequence error,%s", e.getMessage());
            return null;
        }
    }

    @Override
    public void markMsgReadByUid(long uid) {
        MLog.info(this, "deleteMsgSequence,%d", uid);
        try {
            // Passes the buddy uid as the row id, so once that row is deleted, getAllMsgSequences
            // no longer returns it.
            mMsgSequencesDao.deleteById(uid);
        } catch (Exception e) {
            MLog.error(this, "deleteMsgSequence error,%s", e.getMessage());
        }
    }
}
