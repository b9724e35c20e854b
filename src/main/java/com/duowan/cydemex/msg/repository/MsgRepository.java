/*
 * Stores and reads one user's instant-message data through three DAOs: friend-request records
 * keyed by string, chat messages keyed by long, and one session row per chat partner keyed by that
 * partner's uid. init must run first to bind the user and create the DAOs, since every other
 * method reaches the database through those fields. Deleting a single message feeds back into the
 * session table, rebuilding that session's preview from the newest remaining message or blanking
 * it. Database errors in the query and update methods are caught, logged and turned into an empty
 * list, zero or a no-op, so callers get no exception from storage.
 */
package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.DbBeanBase64Manager;
import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.CydeMexQueryBuilder;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.yylove.yysdkpackage.im.contract.db.BaseRepository;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

public class MsgRepository extends BaseRepository {

    /**
     * All three DAOs are set by init and are null until then, so a call made before init fails
     * inside its try block and takes its fallback.
     */
    private CydeMexDao<FriendMessage, String> friendMessageDao;
    private CydeMexDao<ImMessage, Long> messageDao;
    private CydeMexDao<ImSession, Long> sessionDao;

    public MsgRepository(ConnectionSource connectionSource) {
        super(connectionSource);
    }

    /**
     * Binds the repository to uid, then creates each DAO in turn. If one step throws, the error is
     * logged and the DAOs after it keep their old values, which can leave the repository partly
     * usable.
     */
    public void init(long uid) {
        MLog.info(this, "init,uid:%d", uid);
        try {
            initUid(uid);
            friendMessageDao = initTable(friendMessageDao, FriendMessage.class);
            sessionDao = initTable(sessionDao, ImSession.class);
            messageDao = initTable(messageDao, ImMessage.class);
        } catch (Exception e) {
            MLog.error(this, "create message dao failed,msg:%s", e.getMessage());
            return;
        }

    }

    /**
     * Returns every session row in no set order; on failure it returns an empty mutable list
     * rather than null.
     */
    public List<ImSession> getAllImSession() {
        MLog.info(this, "getAllImSession");
        try {
            return sessionDao.queryForAll();
        } catch (Exception e) {
            MLog.error(this, "getAllImSession failed,%s", e.getMessage());
            return new ArrayList<ImSession>();
        }
    }

    public List<FriendMessage> getAllFriendMessages() {
        MLog.info(this, "getAllFriendMessages");
        try {
            CydeMexQueryBuilder<FriendMessage, String> builder = friendMessageDao.queryBuilder();

            // Sorts by timestamp descending so the newest request comes first; there is no paging.
            builder.orderBy("timestamp", false);
            return builder.query();
        } catch (Exception e) {
            MLog.error(this, "get recent messages failed,%s", e.getMessage());
            return new ArrayList<>();
        }

    }

    /**
     * A null or empty list is a no-op. Rows are deleted one by one, and the first exception ends
     * the loop while earlier deletions stay in place.
     */
    public void deleteFriendMessages(List<FriendMessage> friendMessages) {
        MLog.info(this, "deleteFriendMessages");
        if (friendMessages != null) {
            try {
                if (friendMessages.size() > 0) {
                    for (FriendMessage friendMessage : friendMessages) {
                        int delete = friendMessageDao.delete(friendMessage);
                        MLog.info(this, "deleteFriendMessages,%d", delete);
                    }
                }
            } catch (Exception e) {
                MLog.error(this, "deleteFriendMessages,error, %s", e.getMessage());
            }
        }
    }

    public void saveMessage(ImMessage imMessage) {
        try {
            MLog.info(this, "saveFeedMsg,msg:%s", imMessage.getContent());
            CydeMexQueryBuilder<ImMessage, Long> messageQueryBuilder = messageDao.queryBuilder();
            // Deduplicates on the pair (msgId, uid): the insert happens only when no row has both
            // values, so saving the same message twice keeps the first copy.
            messageQueryBuilder.where().eq("msgId", imMessage.getMsgId()).and().eq("uid", imMessage.getUid());
            ImMessage message = messageQueryBuilder.queryForFirst();
            if(message == null) {
                messageDao.createIfNotExists(imMessage);
            }
        } catch (Exception e) {
            MLog.error(this, "saveMessage error %s", e.toString());
        }
    }

    public void saveFriendMessage(final FriendMessage friendMessage) {
        MLog.info(this, "saveFeedMsg,msg:%s", friendMessage.getInfo());
        try {
            // The id is first converted by encryptStringFiled and the lookup uses that converted
            // key; when a row is found the given object is deleted first, so createIfNotExists
            // then writes the new content instead of skipping it.
            String msgId = friendMessage.getId();
            msgId = DbBeanBase64Manager.instance.encryptStringFiled(msgId);
            FriendMessage msg = friendMessageDao.queryForId(msgId);
            if (msg != null) {
                friendMessageDao.delete(friendMessage);
            }
            friendMessageDao.createIfNotExists(friendMessage);
        } catch (Exception e) {
            MLog.error(this, "insertFeedMessage error,code: %d", e.toString());
        }
    }

    /**
     * Removes the partner's session and then all its messages; if the session delete throws, the
     * message delete is skipped.
     */
    public void deleteImSession(long uid) {
        MLog.info(this, "deleteImSession,%d", uid);
        try {
            sessionDao.deleteById(uid);
            deleteImMessages(uid);
        } catch (Exception e) {
            MLog.error(this, "deleteImSession,error, %s", e.getMessage());
        }
    }

    public void deleteImMessages(long uid) {
        MLog.info(this, "deleteImMessages,%d", uid);
        try {
            deleteAllImMessage(uid);
        } catch (Exception e) {
            MLog.error(this, "deleteImMessages,error, %s", e.getMessage());
        }
    }

    /**
     * Deletes every message whose uid column equals friendUid, which is the whole conversation
     * with that partner.
     */
    private void deleteAllImMessage(long friendUid) {
        MLog.info(this, "deleteAllImMessage,uid:%d", friendUid);
        try {
            DeleteBuilder<ImMessage, Long> deleteBuilder = messageDao.deleteBuilder();
            deleteBuilder.where().eq("uid", friendUid);
            int delete = deleteBuilder.delete();
            MLog.debug(this, "delete all, buddyUid: %d, count: %d", friendUid, delete);
        } catch (Exception e) {
            MLog.error(this, "delete all buddy message error:%s", e.getMessage());
        }
    }

    public void deleteImMessage(long uid, long msgId) {
        MLog.info(this, "deleteImMessage");
        try {
            DeleteBuilder<ImMessage, Long> deleteBuilder = messageDao.deleteBuilder();
            deleteBuilder.where().eq("uid", uid).and().eq("msgId", msgId);
            int delete = deleteBuilder.delete();
            // Only when a row was actually removed is the session rebuilt, so it never points at a
            // deleted message: the first row of page 0 (newest by sendTime) becomes the preview,
            // or the session is blanked if nothing remains.
            if (delete > 0) {
                List<ImMessage> imMessageList = getImMessages(uid, 0);
                if (imMessageList != null && imMessageList.size() > 0) {
                    forceUpdateImSession(imMessageList.get(0));
                } else {
                    updateEmptyImSession(uid);
                }
            }
            MLog.debug(this, "message deleted, buddyUid: %d, count: %d", uid, delete);
        } catch (Exception e) {
            MLog.error(this, "delete message failed:%s", e.getMessage());
        }
    }

    /**
     * Keeps the session row but clears its preview: it is marked read, the content is emptied and
     * sendTime is set to 0. A missing session stays missing rather than being created.
     */
    public void updateEmptyImSession(long uid){
        try {
            ImSession imSession = sessionDao.queryForId(uid);
            if (imSession != null) {
                imSession.read();
                imSession.setContent("");
                imSession.setSendTime(0L);
                sessionDao.createOrUpdate(imSession);
            }
        } catch (Exception e) {
            MLog.error(this, "updateImSession", e.getMessage());
        }
    }

    /**
     * Unlike updateSingleImSession, this overwrites the preview whatever the send time and leaves
     * the unread count unchanged; the session is created when absent.
     */
    public void forceUpdateImSession(ImMessage imMessage){
        try {
            ImSession imSession = sessionDao.queryForId(imMessage.getUid());
            if (imSession == null) {
                imSession = new ImSession();
                imSession.setUid(imMessage.getUid());
            }
            imSession.setImMessage(imMessage);
            sessionDao.createOrUpdate(imSession);
        } catch (Exception e) {
            MLog.error(this, "updateImSession", e.getMessage());
        }
    }

    /**
     * Applies a newly arrived message to its partner's session.
     */
    public void updateSingleImSession(ImMessage imMessage){
        try {
            ImSession imSession = sessionDao.queryForId(imMessage.getUid());
            if (imSession == null) {
                imSession = new ImSession();
                imSession.setUid(imMessage.getUid());
            } else if (imSession.getSendTime() > imMessage.getSendTime()) {
                return;
            }
            imSession.setImMessage(imMessage);
            // Only messages from the other side that are not yet read raise the unread count, by
            // one each.
            if (!imMessage.isSendByMe() && !imMessage.isRead()) {
                imSession.addUnReadCount(1);
            }
            sessionDao.createOrUpdate(imSession);
        } catch (Exception e) {
            MLog.error(this, "updateImSession", e.getMessage());
        }
    }

    /**
     * Sets unReadCount to 0 on the session for this uid only; its other fields stay as they are.
     */
    public void markImMessageRead(long uid) {
        MLog.info(this, "markImMessageRead,buddyUid:%d", uid);
        try {
            UpdateBuilder<ImSession, Long> updateBuilder = sessionDao.updateBuilder();
            updateBuilder.where().eq("uid", uid);
            updateBuilder.updateColumnValue("unReadCount", 0);
            int update = updateBuilder.update();
            MLog.debug(this, "mark read, buddyUid: %d, count: %d", uid, update);
        } catch (Exception e) {
            MLog.error(this, "mark read error:%s", e.getMessage());
        }
    }

    public void markAllFriendMsgRead() {
        MLog.info(this, "markAllFriendMsgRead");
        try {
            UpdateBuilder<FriendMessage, String> updateBuilder = friendMessageDao.updateBuilder();
            // Only requests already answered (ignore or agree) are marked read; pending ones stay
            // unread and keep counting in getUnReadFriendMsgCount.
            updateBuilder.where().eq("status", FriendMessage.STATE_IGNORE).or()
                    .eq("status", FriendMessage.STATE_AGREE);
            updateBuilder.updateColumnValue("isRead", true);
            int update = updateBuilder.update();
            MLog.debug(this, "markAllFriendMsgRead,  count: %d", update);
        } catch (Exception e) {
            MLog.error(this, "markAllFriendMsgRead error,msg:%s", e.getMessage());
        }
    }

    public void markFriendMsgIgnore(String friendMsgId) {
        try {
            UpdateBuilder<FriendMessage, String> updateBuilder = friendMessageDao.updateBuilder();
            Where<FriendMessage, String> where = updateBuilder.where();
            where.eq("id", friendMsgId);
            updateBuilder.setWhere(where);
            updateBuilder.updateColumnValue("status", FriendMessage.STATE_IGNORE);
            updateBuilder.updateColumnValue("isRead", true);
            int update = updateBuilder.update();
            MLog.debug(this, "markAllFriendMsgIgnore, msgId: %s, count: %d", friendMsgId, update);
        } catch (Exception e) {
            MLog.error(this, "markAllFriendMsgIgnore error,msg:%s", e.getMessage());
        }
    }

    public void markFriendMsgAgree(long uid) {
        try {
            UpdateBuilder<FriendMessage, String> updateBuilder = friendMessageDao.updateBuilder();
            Where<FriendMessage, String> where = updateBuilder.where();
            where.eq("uid", uid);
            updateBuilder.setWhere(where);
            updateBuilder.updateColumnValue("status", FriendMessage.STATE_AGREE);
            updateBuilder.updateColumnValue("isRead", true);
            int update = updateBuilder.update();
            MLog.debug(this, "markFriendMsgAgree, uid: %d, count: %d", uid, update);
        } catch (Exception e) {
            MLog.error(this, "markFriendMsgAgree error,msg:%s", e.getMessage());
        }
    }

    public int getUnReadFriendMsgCount() {
        try {
            // This check lets the count be asked for before init, giving 0 without logging an
            // error.
            if (friendMessageDao == null) {
                return 0;
            }
            QueryBuilder<FriendMessage, String> queryBuilder = friendMessageDao.queryBuilder();
            Where<FriendMessage, String> where = queryBuilder.where();
            where.eq("isRead", false);
            queryBuilder.setWhere(where);
            // The count runs as SQL COUNT instead of loading the rows.
            return (int) friendMessageDao.countOf(queryBuilder.setCountOf(true).prepare());
        } catch (Exception e) {
            MLog.error(this, "get unread message count failed", e);
            return 0;
        }
    }

    public List<ImMessage> getImMessages(long uid, int page) {
        MLog.info(this, "getImMessages,%d", uid);
        try {
            CydeMexQueryBuilder<ImMessage, Long> builder = messageDao.queryBuilder();

            Where<ImMessage, Long> where = builder.where();

            where.eq("uid", uid);

            // The offset is page times 10, while up to 30 rows are fetched: page 0 gives rows 0 to
            // 29, and page 1 gives rows 10 to 39. deleteImMessage uses page 0 to find the newest
            // message.
            builder.offset(page * 10L);
            builder.limit((long) (30));
            builder.orderBy("sendTime", false);
            // For uid 10 only, messages with equal sendTime are further ordered by msgId
            // descending.
            if (uid == 10){
                builder.orderBy("msgId", false);
            }

            builder.setWhere(where);

            List<ImMessage> messageList = builder.query();

            return messageList;

        } catch (Exception e) {
            MLog.error(this, "getImMessages failed error:%s", e);
            return new ArrayList<ImMessage>();
        }
    }


}
