/*
 * Keeps a list of at most ten recently browsed hosts per user in the recent_browse database. A
 * lazily created singleton opens the helper and DAO once. saveOrUpdate reads the logged-in user's
 * records newest first; when ten or more exist and the new id is not among them, it deletes the
 * oldest before writing. queryRecentBrowse returns up to ten records for a uid, newest first, and
 * genRecentBrowse builds a record whose id is the viewer uid followed by the host uid. SQL errors
 * are logged and lead to skipped writes or null results.
 */
package com.duowan.cydemex.recent_browse.db;

import android.content.Context;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.CydeMexQueryBuilder;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class RecentBrowseManager {
    /**
     * The same cap limits both the eviction in saveOrUpdate and the row count returned by
     * queryRecentBrowse.
     */
    private static final int    MAX_BROWSE_SIZE                = 10;
    private static final String TAG                            = "RecentBrowseManager";

    private RecentBrowseDatabaseHelper mRecentBrowseDatabaseHelper;
    private CydeMexDao<RecentBrowse, Long> mRecentBrowseDao;

    private static RecentBrowseManager instance;

    /**
     * Synchronizing on the class means concurrent first calls still create only one instance. The
     * manager is built with the application context, so it never holds an activity.
     */
    public static RecentBrowseManager getInstance() {
        synchronized (RecentBrowseManager.class) {
            if (instance == null) {
                instance = new RecentBrowseManager(GlobalAppManager.application().getApplicationContext());
            }
            return instance;
        }
    }

    private RecentBrowseManager(Context context) {
        if (mRecentBrowseDatabaseHelper == null) {
            mRecentBrowseDatabaseHelper = new RecentBrowseDatabaseHelper(context, "recent_browse", null, 1);
        }
        try {
            // If getDao throws, mRecentBrowseDao stays null. Every public method then skips its
            // work, and queryRecentBrowse returns null.
            mRecentBrowseDao = (CydeMexDao<RecentBrowse, Long>) mRecentBrowseDatabaseHelper.getDao(RecentBrowse.class);
        }catch (SQLException e){
            e.printStackTrace();
        }

    }

    public void saveOrUpdate(RecentBrowse recentBrowse){
        if (mRecentBrowseDao != null) {
            try {
                // The cap is counted against the records of the uid from LoginApi, not against
                // recentBrowse.uid.
                List<RecentBrowse> list = getDatas(LoginApi.INSTANCE.getUid());
                if (list != null) {
                    if (list.size() >= MAX_BROWSE_SIZE) {
                        // An id that is already stored is overwritten in place, so the count stays
                        // the same. For example, with ten stored, revisiting one of those hosts
                        // only refreshes its browseTime.
                        if (isInDatas(recentBrowse, list)) {
                            mRecentBrowseDao.createOrUpdate(recentBrowse);
                        } else {
                            // The list is sorted by browseTime descending, so its last element is
                            // the oldest. With ten stored, deleting it leaves nine and the insert
                            // brings the count back to ten.
                            RecentBrowse last = getLast(list);
                            if (last != null) {
                                delete(last);
                                mRecentBrowseDao.createOrUpdate(recentBrowse);
                            }
                        }
                    } else {
                        mRecentBrowseDao.createOrUpdate(recentBrowse);
                    }
                } else {
                    // A null list means the query failed, and the record is written without
                    // checking the cap.
                    mRecentBrowseDao.createOrUpdate(recentBrowse);
                }
            }catch (SQLException e){
                MLog.error(TAG, "save exp code: %d, state: %s", e.getErrorCode(), e.getSQLState());
            }
        }
    }

    private boolean isInDatas(RecentBrowse in, List<RecentBrowse> list){
        boolean result = false;
        if (list != null && list.size() > 0 && in != null){
            for (RecentBrowse browse : list){
                // Matching uses only the id string; the uids and the time are not compared.
                if (browse != null && browse.id != null && browse.id.equals(in.id)){
                    return true;
                }
            }
        }
        return result;
    }

    private RecentBrowse getLast(List<RecentBrowse> list){
        RecentBrowse result = null;
        if (list != null && list.size() > 0){
            result = list.get(list.size() - 1);
        }
        return result;
    }

    private void delete(RecentBrowse info){
        if (mRecentBrowseDao != null) {
            try {
                mRecentBrowseDao.delete(info);
            }catch (SQLException e){
                MLog.error(TAG, "delete exp code: %d, state: %s", e.getErrorCode(), e.getSQLState());
            }
        }
    }

    private List<RecentBrowse> getDatas(long uid){
        List<RecentBrowse> list = null;
        if (mRecentBrowseDao != null) {
            try {
                CydeMexQueryBuilder<RecentBrowse, Long> qb = mRecentBrowseDao.queryBuilder();
                Where<RecentBrowse, Long> where = qb.where();
                where.eq("uid", uid);
                // false selects descending order, so the newest record comes first.
                qb.orderBy("browseTime", false);
                qb.setWhere(where);
                list = qb.query();
            } catch (SQLException e) {
                MLog.error(TAG, "getDatas exp code: %d, state: %s", e.getErrorCode(), e.getSQLState());
            }
        }

        return list;
    }

    public List<RecentBrowse> queryRecentBrowse(long uid){
        List<RecentBrowse> list = null;
        if (mRecentBrowseDao != null) {
            try {
                CydeMexQueryBuilder<RecentBrowse, Long> qb = mRecentBrowseDao.queryBuilder();
                Where<RecentBrowse, Long> where = qb.where();
                where.eq("uid", uid);
                // Limiting to the cap means callers receive at most MAX_BROWSE_SIZE rows, even if
                // more are stored.
                qb.limit(MAX_BROWSE_SIZE);
                qb.orderBy("browseTime", false);
                qb.setWhere(where);
                list = qb.query();
            } catch (SQLException e) {
                MLog.error(TAG, "getDatas exp code: %d, state: %s", e.getErrorCode(), e.getSQLState());
            }
        }

        return list;
    }

    public RecentBrowse genRecentBrowse(long myUid, long hostUid, long browseTime){
        RecentBrowse recentBrowse = new RecentBrowse();
        // For example, myUid 12 and hostUid 345 give "12345". The same viewer/host pair always
        // produces the same id, so a repeat visit updates the existing row instead of adding a
        // duplicate.
        recentBrowse.id = (String.valueOf(myUid)).concat(String.valueOf(hostUid));
        recentBrowse.uid = myUid;
        recentBrowse.hostUid = hostUid;
        recentBrowse.browseTime = browseTime;

        return recentBrowse;
    }
}
