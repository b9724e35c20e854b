/*
 * Supplies user profile information to callers as RxJava observables, reading a cache first and
 * asking a user-info service only for what is missing. The single-user path fires a request and
 * then listens on userInfoRelay. onRequestBasicUserInfo fills that relay from
 * RequestBasicUserInfoEvent replies once onEventBind has bound a UserInfoEventProxy to this model.
 * The list path uses QueryResult2 to split the ids into cached profiles and missing ids, then
 * merges the cache hits with one network response. The service is looked up again on every call,
 * and each path behaves differently when it is unavailable.
 */
package com.duowan.cydemex.model;

import services.ServiceLocator;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.CoreManager;
import com.garvato.core.user.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Kept as an eagerly created shared instance. It extends EmptyEventCompat, so onEventBind and
 * onEventUnBind control its bus subscriptions.
 */
public class LoveUserInfoModel extends EmptyEventCompat {

    /**
     * Assigned at class load, so getInstance normally returns this object without taking the lock.
     */
    private static volatile LoveUserInfoModel instance = new LoveUserInfoModel();

    private EventBinder eventBinder;

    /**
     * Carries each UserInfo from incoming replies to the filters built in
     * getQueryUserInfoObservableByUid. As a BehaviorRelay, it also replays its latest value to
     * each new subscriber.
     */
    private BehaviorRelay<UserInfo> userInfoRelay;

    public LoveUserInfoModel() {
        // Registration with CoreManager and relay creation share one try. A Throwable from either
        // step is only logged, and the constructor still returns normally.
        try {
            CoreManager.register(this);
            userInfoRelay = BehaviorRelay.create();
        } catch (Throwable e) {
            Logger.error("LovePluginUserInfoModel", "LovePluginUserInfoModel construct error", e);
        }
    }

    /**
     * Holds the result of the cache scan: profiles found in the cache and the ids that still need
     * a network request, each kept in input order.
     */
    private class QueryResult2 {
        final List<UserInfo> cachedUserInfos;
        final List<Long> uncachedUids;

        QueryResult2(List<UserInfo> cacheUserInfos, List<Long> uncachedUserInfosUids) {
            this.cachedUserInfos = cacheUserInfos;
            this.uncachedUids = uncachedUserInfosUids;
        }
    }

    /**
     * Scans the cache only when subscribed, then emits exactly one QueryResult2 and completes.
     * Example: for [10, 20, 30] with only 20 cached, it emits cached [info20] and uncached [10,
     * 30].
     */
    private Observable findQueryUserInfoDataObservable(final List uidList) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"findQueryUserInfoDataObservable", uidList});
        return Observable.create(new ObservableOnSubscribe<QueryResult2>() {
            @Override
            public void subscribe(ObservableEmitter<QueryResult2> subscriber) {
                LogInjectManager.info("Inject_LovePluginUserInfoModel$4", new Object[]{"subscribe", subscriber});
                List<Long> uncachedUids = new ArrayList<>();
                List<UserInfo> cachedUserInfos = new ArrayList<>();
                Logger.debug("LovePluginUserInfoModel", "findQueryUserInfoDataObservable uidList size:%d", uidList.size());
                for (Object uidObject : uidList) {
                    // Each element must be a boxed Long. Any other type throws ClassCastException,
                    // which Observable.create delivers to the subscriber as onError.
                    long uid = (long)uidObject;
                    UserInfo cache = getCacheUserInfoByUid(uid);
                    if (null != cache) {
                        Logger.info("LovePluginUserInfoModel", "cache is not null");
                        cachedUserInfos.add(cache);
                    } else {
                        Logger.debug("LovePluginUserInfoModel", "cache is null uid:%d", uid);
                        uncachedUids.add(uid);
                    }
                }
                subscriber.onNext(new QueryResult2(cachedUserInfos, uncachedUids));
                subscriber.onComplete();
            }
        });
    }

    public static LoveUserInfoModel getInstance() {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"getInstance"});
        // Double-checked locking on the class object, together with the volatile field, creates an
        // instance only when the field is null.
        if (instance == null) {
            synchronized(LoveUserInfoModel.class) {
                if (instance == null) {
                    Logger.info("LovePluginUserInfoModel", "LovePluginUserInfoModel getInstance but no inited yet, create one");
                    instance = new LoveUserInfoModel();
                }
            }
        }
        return instance;
    }

    /**
     * Because of take(1), this emits only the first response of requestBasicUserInfo. With no
     * service registered, it returns an empty observable that completes without items.
     */
    private Observable queryUserInfosFromNet(final List<Long> uidList) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"queryUserInfosFromNet", uidList});
        Observable observable;
        UserInfoApi.UserInfoService2 service = ServiceLocator.getService(UserInfoApi.UserInfoService2.class);
        if (service != null) {
            observable = service.requestBasicUserInfo(uidList).take(1);
        } else {
            observable = Observable.empty();
        }
        return observable;
    }

    /**
     * 从缓存中读取用户资料
     */
    public UserInfo getCacheUserInfoByUid(long uid) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"getCacheUserInfoByUid", uid});
        // Reads the cache through DartsApi rather than ServiceLocator. Returns null both when no
        // service is available and when the service has no entry for uid.
        if(DartsApi.getDartsNullable(UserInfoApi.UserInfoService2.class)!=null) {
            return DartsApi.getDartsNullable(UserInfoApi.UserInfoService2.class).getCacheUserInfo(uid);
        }
        return null;
    }

    /**
     * 获取用户资料
     */
    public Observable<UserInfo> getQueryUserInfoObservableByUid(long uid) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"getQueryUserInfoObservable", uid});
        UserInfo cache = getCacheUserInfoByUid(uid);
        // A cache hit emits that one profile and completes.
        if (null != cache) {
            Logger.debug("LovePluginUserInfoModel", "getCacheUserInfoByUid uid:%d", uid);
            return Observable.just(cache);
        }
        // cache is null, search if cache is updated by request
        Logger.debug("LovePluginUserInfoModel", "RequestBasicUserInfo uid:%d", uid);
        List<Long> uidList = new ArrayList<>();
        uidList.add(uid);
        // On a miss, the request goes out immediately with the second argument true, and its
        // result is not returned here. The returned stream emits only when matching profiles reach
        // userInfoRelay through onRequestBasicUserInfo. Without a service nothing is requested,
        // but the filtered relay is still returned.
        if (ServiceLocator.getService(UserInfoApi.UserInfoService2.class) != null) {
            ServiceLocator.getService(UserInfoApi.UserInfoService2.class).requestBasicUserInfo(uidList, true);
        }


        // The filtered relay does not complete on its own. It emits every later relayed UserInfo
        // whose userId equals uid, plus the relay's current value at subscription if that value
        // matches.
        return userInfoRelay.filter(new Predicate<UserInfo>() {
            @Override
            public boolean test(UserInfo userInfo) {
                LogInjectManager.info("Inject_LovePluginUserInfoModel$1", new Object[]{"test", userInfo});
                return userInfo.userId == uid;
            }
        });
    }

    /**
     * 获取用户信息列表
     */
    public Observable getQueryUserInfoObservable(final List uidList) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"getQueryUserInfoObservable", uidList});
        Logger.verbose("LovePluginUserInfoModel", "getQueryUserInfoObservable uidList:%d", uidList.size());
        // Example: for [10, 20, 30] with only 20 cached, the service is queried for [10, 30], and
        // the emitted list is [info20] followed by the service's list. When every id is cached, or
        // the input is empty, the cached list is emitted at once with no request.
        return findQueryUserInfoDataObservable(uidList).flatMap(new Function<QueryResult2, ObservableSource>() {
            @Override
            public ObservableSource apply(final QueryResult2 result) {
                LogInjectManager.info("Inject_LovePluginUserInfoModel$2", new Object[]{"apply", result});
                if (FpUtils.isEmpty(result.uncachedUids)) {
                    return Observable.just(result.cachedUserInfos);
                } else {
                    // If the service is missing, queryUserInfosFromNet completes empty, so this
                    // path emits nothing, not even the cached profiles.
                    return queryUserInfosFromNet(result.uncachedUids).map(new Function<List, List>() {
                        @Override
                        public List apply(List userInfos) {
                            LogInjectManager.info("Inject_LovePluginUserInfoModel$2$1", new Object[]{"apply", userInfos});
                            List<UserInfo> result2 = new ArrayList<>();
                            // Cached entries come first, followed by the network results in the
                            // order the service returned them.
                            result2.addAll(result.cachedUserInfos);
                            result2.addAll(userInfos);
                            Logger.verbose("LovePluginUserInfoModel", "getQueryUserInfoObservable result size:%d", result2.size());
                            return result2;
                        }
                    });
                }
            }
        });

    }

    @Override
    public void onEventBind() {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"onEventBind"});
        super.onEventBind();
        // The proxy is created once and reused, so binding again after an unbind goes through the
        // same UserInfoEventProxy.
        if (eventBinder == null) {
            eventBinder = new UserInfoEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"onEventUnBind"});
        super.onEventUnBind();
        // Unbinding before any bind does nothing, because no proxy exists yet.
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Receives basic-user-info replies and pushes each profile into userInfoRelay, which wakes the
     * per-uid filters. Of the values read from the event, only the user list is acted on.
     */
    @BusEvent
    public void onRequestBasicUserInfo(app.user.event.RequestBasicUserInfoEvent event) {
        LogInjectManager.info("Inject_LovePluginUserInfoModel", new Object[]{"onRequestBasicUserInfo", event});
        List<Long> uids = event.getUserIdList();
        List<UserInfo> users = event.getUserInfoList();
        boolean isLocalData = event.getIsLocalData();
        String error = String.valueOf(event.getError());
        Object ctx = event.getCtx();
        Logger.verbose("LovePluginUserInfoModel", "onRequestBasicUserInfo size:%d", users.size());
        for (int i = 0; i < users.size(); ++i) {
            UserInfo userInfo = users.get(i);
            // Null entries are skipped because the relay does not accept null values.
            if (userInfo != null) {
                userInfoRelay.accept(userInfo);
            }
        }
    }

}
