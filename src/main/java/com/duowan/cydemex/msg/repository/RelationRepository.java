/*
 * Persists a user's contact data (friends, Black entries and friend groups) through three DAOs
 * created by init. Single-row methods save with createOrUpdate or delete by id. The bulk
 * saveFriends, saveGroups and saveBlacks replace a whole table inside callBatchTasks by deleting
 * every row and then saving each item through the matching single-row method. Errors are logged
 * and turned into an empty list or false rather than thrown.
 */
package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.FriendGroup;
import com.duowan.yylove.yysdkpackage.im.contract.db.BaseRepository;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class RelationRepository extends BaseRepository {

    private static final String TAG = "RelationRepository";

    /**
     * Set by init and null until then; calls made earlier fail inside their try blocks and take
     * the fallback.
     */
    private CydeMexDao<Friend, Long> friendDao;
    private CydeMexDao<Black, Long> blackDao;
    private CydeMexDao<FriendGroup, Long> groupDao;

    public RelationRepository(ConnectionSource connectionSource) {
        super(connectionSource);
    }

    /**
     * Binds the repository to uid and creates the DAOs in order; a failure is logged, and the DAOs
     * after the failing step keep their previous values.
     */
    public void init(long uid) {
        MLog.info(this, "init,uid:%d", uid);
        try {
            initUid(uid);
            friendDao = initTable(friendDao, Friend.class);
            blackDao = initTable(blackDao, Black.class);
            groupDao = initTable(groupDao, FriendGroup.class);
        } catch (Exception e) {
            MLog.error(this, "create relation dao failed,msg:%s", e.getMessage());
            return;
        }
    }

    public void saveBlack(Black black) {
        MLog.info(this, "saveBlack,%d", uid);
        try {
            // Upsert keyed by the entity's id, so saving the same entry twice leaves one row.
            blackDao.createOrUpdate(black);
        } catch (Exception e) {
            MLog.error(this, "saveblack error,%s", e.getMessage());
        }
    }
    public void removeBlack(long uid) {
        MLog.info(this, "removeBlack,%d", uid);
        try {
            // Deleting an id that is not stored changes nothing.
            blackDao.deleteById(uid);
        } catch (Exception e) {
            MLog.error(this, "removeBlack error,%s", e.getMessage());
        }
    }
    public void removeFriend(long uid) {
        MLog.info(this, "removeFriend,%d", uid);
        try {
            friendDao.deleteById(uid);
        } catch (Exception e) {
            MLog.error(this, "removeFriend error,%s", e.getMessage());
        }
    }


    public void saveFriend(Friend friend) {
        try {
            friendDao.createOrUpdate(friend);
        } catch (Exception e) {
            MLog.error(this, "saveFriend error,%s", e.getMessage());
        }
    }

    public void saveGroup(FriendGroup group) {
        try {
            if (MLog.isDebuggable()) {
                MLog.debug(TAG, " createOrUpdate : %s", group.toString());
            }
            groupDao.createOrUpdate(group);
        } catch (Exception e) {
            MLog.error(this, "saveGroup error,%s", e.getMessage());
        }
    }

    public List<FriendGroup> getFriendGroupList() {
        MLog.info(this, "getFriendGroupList");
        try {
            List<FriendGroup> result = groupDao.queryForAll();
            // In debug builds every group is logged; the DAO's list is returned as it is, or an
            // empty list on error.
            if (MLog.isDebuggable() && result != null) {
                for (FriendGroup group : result) {
                    MLog.debug(TAG, " getFriendGroupList : %s", group.toString());
                }
            }

            return result;
        } catch (Exception e) {
            MLog.error(this, "getFriendGroupList error,%s", e.getMessage());
            return new ArrayList<>();
        }
    }





    public List<Friend> getFriendList() {
        MLog.info(this, "updateFriendList");
        try {
            return friendDao.queryForAll();
        } catch (Exception e) {
            MLog.error(this, "updateFriendList error,%s", e.getMessage());
        }
        return new ArrayList<>();
    }


    /**
     * Replaces the whole friend table: all rows are deleted, then each friend is saved, inside
     * callBatchTasks. saveFriend catches its own errors, so a bad row is logged and skipped while
     * the rest are saved and true is still returned. false comes only when the batch itself
     * throws, for example in the delete. friends must not be null, because its size is read before
     * the try.
     */
    public boolean saveFriends(final Collection<Friend> friends) {
        MLog.info(this, "saveFriends,size:%d", friends.size());
        try {
            friendDao.callBatchTasks(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            DeleteBuilder<Friend, Long> builder = friendDao.deleteBuilder();
                            builder.delete();
                            for (Friend entity : friends) {
                                saveFriend(entity);
                            }
                            return null;
                        }
                    }
            );
        } catch (Exception e) {
            MLog.error(this, "saveFriends fail size:%d, msg: %s", friends.size(), e.getMessage());
            return false;
        }
        return true;

    }

    /**
     * Same replace-all pattern as saveFriends, applied to groups; a failure in a single saveGroup
     * is logged and does not change the result.
     */
    public boolean saveGroups(final Collection<FriendGroup> groups) {
        MLog.info(TAG, "saveGroups,size:%d", groups.size());
        try {
            groupDao.callBatchTasks(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            DeleteBuilder<FriendGroup, Long> builder = groupDao.deleteBuilder();
                            builder.delete();
                            for (FriendGroup entity : groups) {
                                saveGroup(entity);
                            }
                            return null;
                        }
                    }
            );
        } catch (Exception e) {
            MLog.error(this, "saveGroups fail size:%d, msg: %s", groups.size(), e.getMessage());
            return false;
        }
        return true;

    }

    /**
     * Same replace-all pattern for Black entries: the table is cleared, then each entry is saved
     * through saveBlack, which logs its own failures.
     */
    public boolean saveBlacks(final Collection<Black> blacks) {
        MLog.info(this, "saveBlacks,size:%d", blacks.size() );
        try {
            blackDao.callBatchTasks(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            DeleteBuilder<Black, Long> builder = blackDao.deleteBuilder();
                            builder.delete();
                            for (Black black : blacks) {
                                saveBlack(black);
                            }
                            return null;
                        }
                    }
            );
        } catch (Exception e) {
            MLog.error(this, "saveBlacks fail size:%d, msg: %s", blacks.size(), e.getMessage());
            return false;
        }
        return true;
    }


}
