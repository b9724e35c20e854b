/*
 * Stores User rows for the current account through an ORMLite DAO that init creates. Every method
 * catches and logs its exceptions; the two queries then return null.
 */
package com.duowan.yylove.msg.repository;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.msg.bean.User;
import com.duowan.yylove.yysdkpackage.im.contract.db.BaseRepository;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;

public class UserRepository extends BaseRepository {
    private static final String TAG = "UserRepository";
    private CydeMexDao<User, Long> userDao;

    public UserRepository(ConnectionSource connectionSource) {
        super(connectionSource);
    }

    public void init(long uid) {
        MLog.info(TAG, "init,uid:%d", uid);
        try {
            initUid(uid);
            // Until this succeeds userDao stays null. The other methods then throw inside their
            // try blocks, log, and return null or do nothing.
            userDao = initTable(userDao, User.class);
        } catch (Exception e) {
            MLog.error(TAG, "create user dao failed,msg:%s", e.getMessage());
        }
    }

    public void saveUser(User user) {
        MLog.info(TAG, "saveUser,%d", user.uid);
        try {
            // createOrUpdate inserts or replaces by id, so saving the same uid twice leaves one
            // row.
            userDao.createOrUpdate(user);
        } catch (Exception e) {
            MLog.error(TAG, "saveUser error,%s", e.getMessage());
        }
    }

    public List<User> getAllUsers() {
        MLog.info(TAG, "getAllUsers");
        try {
            return userDao.queryForAll();
        } catch (Exception e) {
            MLog.error(TAG, "getAllUsers error,%s", e.getMessage());
        }

        return null;
    }

    public User getUser(long uid) {
        MLog.info(TAG, "getUser,%d", uid);
        try {
            // queryForId returns null when no row has this uid, the same value as on an error.
            return userDao.queryForId(uid);
        } catch (Exception e) {
            MLog.error(TAG, "saveUser error,%s", e.getMessage());
        }
        return null;
    }

}
