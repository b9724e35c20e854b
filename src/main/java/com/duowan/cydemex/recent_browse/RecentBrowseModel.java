/*
 * Builds the recent-browse list for a user. Inside a task given to YYTaskExecutor it reads the
 * stored browse records for the uid, joins their host uids into a comma list and requests
 * compere_online_status for them. Each returned HostInfo is stamped with its local browse time and
 * the list is sorted newest first. The list is cached with its uid and posted as
 * GetRecentBrowseDetail_EventArg on RxBus. Outcomes: no records posts (null, true); HTTP failure
 * posts (null, false); records with no positive host uid, an empty response or an exception post
 * nothing.
 */
package com.duowan.cydemex.recent_browse;

import android.support.annotation.Nullable;

import com.duowan.yylove.bizmodel.basemodel.AppModel;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.recent_browse.db.RecentBrowse;
import com.duowan.cydemex.recent_browse.db.RecentBrowseManager;
import com.duowan.cydemex.recent_browse.entity.HostInfo;
import com.duowan.cydemex.recent_browse.entity.HostInfoResp;
import com.duowan.cydemex.recent_browse.event.GetRecentBrowseDetail_EventArg;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.RxBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RecentBrowseModel extends AppModel {
    private static final String TAG = "RecentBrowseModel";
    private List<HostInfo> mHostInfos;
    private long mUid;

    /**
     * Mutates the given list in place and returns it, or null for a null list. A host with no
     * matching record, or a stored time of 0 or less, keeps its existing browseTime. For example,
     * record {hostUid 5, browseTime 1000} gives host 5 a browseTime of 1000, while host 7 is
     * unchanged.
     */
    private List<HostInfo> addBrowseTimeToData(List<HostInfo> hostInfos, List<RecentBrowse> recentBrowses) {
        if (hostInfos != null) {
            for (HostInfo hostInfo : hostInfos) {
                if (hostInfo != null) {
                    long browseTime = toGetBrowseTime(recentBrowses, hostInfo);
                    if (browseTime > 0) {
                        hostInfo.browseTime = browseTime;
                    }
                }
            }
        } else {
            return null;
        }
        return hostInfos;
    }

    /**
     * Linear scan that returns the first matching record's time, so with duplicate hostUid records
     * the earliest in the list wins. Returns -1 for a null list, a null host or a uid of 0 or
     * less.
     */
    private long toGetBrowseTime(List<RecentBrowse> recentBrowses, HostInfo hostInfo) {
        if (recentBrowses != null && hostInfo != null && hostInfo.uid > 0) {
            for (RecentBrowse recentBrowse : recentBrowses) {
                if (recentBrowse != null) {
                    if (recentBrowse.hostUid == hostInfo.uid)  {
                        return recentBrowse.browseTime;
                    }
                }
            }
        }
        return -1;
    }



    /**
     * mUid of 0 or less means nothing has been cached, and mHostInfos, which may still be null, is
     * returned. A list cached for uid 100 is hidden (null) once the login uid is 200.
     */
    List<HostInfo> getHostInfoListCaches() {
        if (mUid <= 0 || mUid == LoginApi.INSTANCE.getUid()) {
            return mHostInfos;
        }

        return null;
    }

    /**
     * May return null if the model manager has no instance.
     */
    @Nullable
    public static RecentBrowseModel getInstance() {
        return LoveModelManager.getModelNullable(RecentBrowseModel.class);
    }

    void getRecentBrowseDetail(final long uid) {
        YYTaskExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // Both the database read and the request setup run inside the Runnable handed to
                // YYTaskExecutor.execute.
                final List<RecentBrowse> recentBrowses = RecentBrowseManager.getInstance().queryRecentBrowse(uid);
                if (MLog.isDebuggable()) {
                    MLog.debug("test_mhostInfos", "db json:%s", JsonHelper.toJson(recentBrowses));
                }
                if (recentBrowses != null && recentBrowses.size() > 0) {
                    StringBuilder sb = new StringBuilder();

                    int size = recentBrowses.size();
                    for (int index = 0; index < size; ++index) {
                        RecentBrowse recentBrowse = recentBrowses.get(index);
                        // Null records and host uids of 0 or less are skipped. For example,
                        // hostUids 12, 0, 34 build "12,34".
                        if (recentBrowse != null && recentBrowse.hostUid > 0) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(String.valueOf(recentBrowse.hostUid));
                        }
                    }

                    // When every record was skipped, the method returns without posting any event.
                    if (sb.length() <= 0) {
                        return;
                    }

                    Map<String, String> params = new HashMap<>();
                    params.put("uids", sb.toString());

                    String url = UrlProvider.generateUrl(HostEnum.FTS, "/app_cydemex/compere_online_status", params);
                    MLog.info(TAG, "getRecentBrowseDetail url: %s", url);
                    OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<HostInfoResp>() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            MLog.error(TAG, "getRecentBrowseDetail error %s", e.toString());
                            RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(null, false));
                        }

                        @Override
                        public void onSucceeded(Call call, HostInfoResp response) {
                            try {
                                if (response != null && response.data != null) {
                                    List<HostInfo> hostInfos = response.data;

                                    if (hostInfos != null && hostInfos.size() > 0) {
                                        if (MLog.isDebuggable()) {
                                            MLog.debug("test_mhostInfos", "raw json: %s", JsonHelper.toJson(hostInfos));
                                        }


                                        // The cache uid is set together with the list so
                                        // getHostInfoListCaches can match them to the login.
                                        mUid = uid;
                                        mHostInfos = addBrowseTimeToData(hostInfos, recentBrowses);
                                        if (mHostInfos != null) {
                                            // Sorts by browseTime, largest first. For example,
                                            // 1000, 3000, 2000 becomes 3000, 2000, 1000.
                                            // Collections.sort is stable, so equal times keep the
                                            // server's order.
                                            Collections.sort(mHostInfos, new Comparator<HostInfo>() {
                                                @Override
                                                public int compare(HostInfo lhs, HostInfo rhs) {
                                                    int result = 0;

                                                    if (lhs == null) {
                                                        return -1;
                                                    }

                                                    if (rhs == null) {
                                                        return -1;
                                                    }

                                                    if (lhs.browseTime > rhs.browseTime) {
                                                        result = -1;
                                                    } else if (lhs.browseTime < rhs.browseTime){
                                                        result = 1;
                                                    }

                                                    return result;
                                                }
                                            });
                                        }

                                        MLog.debug("test_mhostInfos", "json: %s", JsonHelper.toJson(mHostInfos));

                                        RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(
                                                mHostInfos, true));
                                    }
                                }
                            } catch (Exception e) {
                                MLog.error(TAG, "exp msg: %s", e.getMessage());
                            }
                        }
                    });
                } else {
                    // No stored records counts as success with a null list, which the activity
                    // shows as the no-data placeholder.
                    RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(
                            null, true));
                }
            }
        });
    }



    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
