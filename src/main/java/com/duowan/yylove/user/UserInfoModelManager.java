/*
 * Every call looks UserInfoModel up again through LoveModelManager, so each path checks it for
 * null before reading its cache or subscribing to one of its request streams. A single uid is
 * wrapped in a one-element list, and all base-info overloads end in the private four-argument
 * method, which defaults forceFromNet to false and the scheduler to the main thread. Stream
 * failures go to one shared error consumer that only logs, so the caller's consumer sees
 * successful results only. The returned Disposable is the caller's to dispose.
 */
package com.duowan.yylove.user;

import com.duowan.cydemex.common.log.MLog;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import java.util.Collections;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import nativemap.java.Types;

/**
 * Static entry to UserInfoModel for screens and models: cached person info, and requests whose
 * answers reach a Consumer (on the main thread unless a scheduler is given). Without the model
 * the cache reads give null and the requests return null without calling the consumer.
 */
public class UserInfoModelManager {

    private static final String TAG = "UserInfoModelManager";

    /**
     * May give null, as every caller below assumes. It is looked up on each call instead of being
     * kept in a field.
     */
    private static UserInfoModel model() {
        return LoveModelManager.getModelNullable(UserInfoModel.class);
    }

    /**
     * Error handler for every subscribe here. Without it, a failed stream would go to RxJava's
     * global error handler instead of this log.
     */
    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            MLog.error(TAG, "user info request failed", throwable);
        }
    };

    public static Types.SPersonInfo getPersonInfoFromCache(long uid) {
        UserInfoModel model = model();
        return model == null ? null : model.getCacheUserInfoByUid(uid, false);
    }

    public static Types.SPersonBaseInfo getPersonBaseInfoFromCache(long uid) {
        return getPersonBaseInfoFromCache(uid, false);
    }

    /** With refresh, a miss also starts a request whose answer fills the cache. */
    public static Types.SPersonBaseInfo getPersonBaseInfoFromCache(long uid, boolean refresh) {
        UserInfoModel model = model();
        // refresh goes straight to the model's cache read. A missing model and a cache miss both
        // end as null.
        Types.SPersonInfo info = model == null ? null : model.getCacheUserInfoByUid(uid, refresh);
        return info == null ? null : info.baseInfo;
    }

    public static Types.SPersonInfo getLoginPersonInfoFromCache() {
        UserInfoModel model = model();
        return model == null ? null : model.getCacheLoginUserInfo();
    }

    public static Disposable onDoPersonBaseInfoList(long uid, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        // Example: uid 42 becomes the list [42], with forceFromNet false and delivery on the main
        // thread.
        return onDoPersonBaseInfoList(Collections.singletonList(uid), false, AndroidSchedulers.mainThread(), consumer);
    }

    public static Disposable onDoPersonBaseInfoList(long uid, boolean forceFromNet, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(Collections.singletonList(uid), forceFromNet, AndroidSchedulers.mainThread(), consumer);
    }

    public static Disposable onDoPersonBaseInfoList(long uid, Scheduler scheduler, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(Collections.singletonList(uid), false, scheduler, consumer);
    }

    public static Disposable onDoPersonBaseInfoList(List<Long> uids, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(uids, false, AndroidSchedulers.mainThread(), consumer);
    }

    public static Disposable onDoPersonBaseInfoList(List<Long> uids, Scheduler scheduler, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(uids, false, scheduler, consumer);
    }

    /**
     * observeOn only moves where the consumer runs, not where the model's request itself runs.
     */
    private static Disposable onDoPersonBaseInfoList(List<Long> uids, boolean forceFromNet, Scheduler scheduler,
                                                     Consumer<List<Types.SPersonBaseInfo>> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            MLog.warn(TAG, "onDoPersonBaseInfoList without UserInfoModel");
            // Null, not an empty Disposable, so callers must check before disposing.
            return null;
        }
        return model.requestBasicUserInfo(uids, forceFromNet).observeOn(scheduler).subscribe(consumer, LOG_ERROR);
    }

    public static Disposable onDoPersonInfo(long uid, int role, Consumer<Types.SPersonInfo> consumer) {
        return onDoPersonInfo(uid, role, false, consumer);
    }

    public static Disposable onDoPersonInfo(long uid, int role, boolean forceFromNet, Consumer<Types.SPersonInfo> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            MLog.warn(TAG, "onDoPersonInfo without UserInfoModel");
            return null;
        }
        // Unlike the base-info requests, this has no scheduler overload: results always reach the
        // consumer on the main thread.
        return model.requestDetailUserInfo(uid, role, forceFromNet)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, LOG_ERROR);
    }

    public static Disposable sendUpdatePersonalInfoReq(int updateFields, Types.SPersonInfo personInfo,
                                                       Consumer<IUserClient_onUpdateUserInfo_EventArgs> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            MLog.warn(TAG, "sendUpdatePersonalInfoReq without UserInfoModel");
            return null;
        }
        // updateFields is passed to the model unchanged.
        return model.sendUpdatePersonalInfoReq(updateFields, personInfo)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, LOG_ERROR);
    }
}
