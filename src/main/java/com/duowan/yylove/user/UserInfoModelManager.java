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
 * Static entry of the screens to the user info of UserInfoModel: cache reads, and requests whose
 * answer reaches the consumer (on the main thread unless a scheduler is given). Errors and
 * timeouts are logged and do not reach the consumer. Every call answers null while the model is
 * not registered.
 */
public class UserInfoModelManager {
    private static final String TAG = "UserInfoModelManager";

    private static UserInfoModel model() {
        return LoveModelManager.getModelNullable(UserInfoModel.class);
    }

    private static final Consumer<Throwable> LOG_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            MLog.error(TAG, "user info request failed: %s", throwable);
        }
    };

    public static Disposable onDoPersonBaseInfoList(long uid, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(Collections.singletonList(uid), AndroidSchedulers.mainThread(), consumer);
    }

    public static Disposable onDoPersonBaseInfoList(List<Long> uids, Consumer<List<Types.SPersonBaseInfo>> consumer) {
        return onDoPersonBaseInfoList(uids, AndroidSchedulers.mainThread(), consumer);
    }

    public static Disposable onDoPersonBaseInfoList(List<Long> uids, Scheduler observeOn,
                                                    Consumer<List<Types.SPersonBaseInfo>> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            return null;
        }
        return model.requestBasicUserInfo(uids, false).observeOn(observeOn).subscribe(consumer, LOG_ERROR);
    }

    public static Disposable onDoPersonInfo(long uid, int role, Consumer<Types.SPersonInfo> consumer) {
        return onDoPersonInfo(uid, role, false, consumer);
    }

    /** With isForceFromNet the server is asked even when the cache holds the user. */
    public static Disposable onDoPersonInfo(long uid, int role, boolean isForceFromNet, Consumer<Types.SPersonInfo> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            return null;
        }
        return model.requestDetailUserInfo(uid, role, isForceFromNet)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, LOG_ERROR);
    }

    public static Disposable sendUpdatePersonalInfoReq(int fieldId, Types.SPersonInfo personInfo,
                                                       Consumer<IUserClient_onUpdateUserInfo_EventArgs> consumer) {
        UserInfoModel model = model();
        if (model == null) {
            return null;
        }
        return model.sendUpdatePersonalInfoReq(fieldId, personInfo)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, LOG_ERROR);
    }

    /** With refresh, a cache miss also asks the server (the answer fills the cache). */
    public static Types.SPersonBaseInfo getPersonBaseInfoFromCache(long uid, boolean refresh) {
        UserInfoModel model = model();
        Types.SPersonInfo info = model == null ? null : model.getCacheUserInfoByUid(uid, refresh);
        return info == null ? null : info.baseInfo;
    }

    public static Types.SPersonBaseInfo getPersonBaseInfoFromCache(long uid) {
        return getPersonBaseInfoFromCache(uid, true);
    }

    public static Types.SPersonInfo getPersonInfoFromCache(long uid) {
        UserInfoModel model = model();
        return model == null ? null : model.getCacheUserInfoByUid(uid, false);
    }

    public static Types.SPersonInfo getLoginPersonInfoFromCache() {
        UserInfoModel model = model();
        return model == null ? null : model.getCacheLoginUserInfo();
    }
}
