/*
 * MainModel holds the state behind the app's main screens: the current channel, a short list of
 * recently visited channels kept in preferences, a red-point flag for subscribed anchors who are
 * live, cached home-tab data and a preloaded random-enter room. Native notifications update
 * mCurrentChannel or these flags, and the changes are published again as RxBus events. HTTP
 * queries run asynchronously through OkHttpUtil. The home-tab queries first check the network,
 * then report to a NetworkVLResHandler by calling setParam and then handlerSuccess, or by calling
 * handlerError. onCreate registers the model as an observer, loads the channel cache and starts
 * the first random-enter query, so it must run before the model is used.
 */
package com.duowan.cydemex.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.main.data.BannerData;
import com.duowan.cydemex.main.data.ChannelLiveListData;
import com.duowan.cydemex.main.data.CurrentChannelInfo;
import com.duowan.cydemex.main.data.HotRecommendList;
import com.duowan.cydemex.main.data.Live;
import com.duowan.cydemex.main.data.Result;
import com.duowan.cydemex.main.data.SubscribeLiving;
import com.duowan.cydemex.main.data.SubscribeLivingCount;
import com.duowan.cydemex.main.data.SubscribeLivingList;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnOnlineCountUpdate_EventArgs;
import com.duowan.cydemex.main.event.CurrentChannelCallback_OnQuitChannel_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnterError_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnter_EventArgs;
import com.duowan.cydemex.main.event.OnSsLivingListCallback_OnSscLivingList_EventArgs;
import com.duowan.cydemex.main.event.OnSscLivingCallback_OnSscLiving_EventArgs;
import com.duowan.yylove.main.data.AnchorListData;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.prelogin.DynamicPasswordActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.PreferencesHelper;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.GameLogic;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainModel extends VLModel implements NativeMapModelCallback.ChannelOnlineCountNotificationCallback, NativeMapModelCallback.DekeyFailedNotification, NativeMapModelCallback.DekeyReceivedNotification, NativeMapModelCallback.LogoutNotificationCallback, NativeMapModelCallback.QuitChannelNotificationCallback, NativeMapModelCallback.SmallRoomQuitNotification, NativeMapModelCallback.SmallRoomUserChangeNotification {
    private static final String TAG = "MainModel";
    /**
     * Used only in getUrl, to turn list items that are not String or Integer into JSON objects.
     */
    private static final Gson OBJECT_MAPPER = new Gson();

    /**
     * Preference key under which mCachedChannels is stored as JSON; onCreate reads it and every
     * change to the cache writes it.
     */
    private static final String CACHED_CHANNEL = "CACHED_CHANNEL";
    private static final String CACHED_CHANNEL_SEPARATOR = "CACHED_CHANNEL_SEPARATOR";

    /**
     * Main-looper handler; checkNetworkValid posts its delayed network-error callback here, so the
     * callback runs on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean isStarted;
    /**
     * Sid to picture URL, filled by addSidThumb and read by getThumbBySid.
     */
    private HashMap<Long, String> channelSidThumbMap = new HashMap<>();
    private Types.SRoomId mRoomIdFormSplashAD = null;
    /**
     * Volatile because the random-enter response callback writes these and other threads may read
     * them later; 0 in either one means no usable room is stored yet.
     */
    private volatile int mRandomEnterSid;
    private volatile int mRandomEnterSsid;
    /**
     * Rebuilt or cleared by getCurrentChannel, set to null by the quit notifications, and its
     * online field is updated by the count notifications.
     */
    private CurrentChannelInfo mCurrentChannel;
    public boolean saveSearch;
    /**
     * Most recent first, at most five entries after cacheChannels runs; onCreate may replace it
     * with whatever JsonHelper parses.
     */
    private List<Live> mCachedChannels = new ArrayList<>();
    /**
     * Holds the raw, uncapped count from the server, while the event receives the value capped at
     * 99; logout resets it to 0.
     */
    private int lastSubscribeLivingCount;//上次记录的直播中约会数
    private boolean showSscRedPoint;//显示个人中心直播中约会的红点
    private VolumeReceiver volumeReceiver;

    /**
     * Ignored while no channel is current; the stored online value takes userCount as it is, and
     * only the event gets it cast to int.
     */
    public void onSmallRoomUserChangeNotification(Types.SSmallRoomUserChangeInfo event) {
        if (event != null && mCurrentChannel != null){
            mCurrentChannel.online = event.userCount;
            RxBus.getDefault().post(new CurrentChannelCallback_OnOnlineCountUpdate_EventArgs((int) event.userCount));
        }
    }

    /**
     * Works like onQuitChannelNotification: it drops the current channel so subscribers can close
     * its UI.
     */
    public void onSmallRoomQuitNotification() {
        MLog.info(TAG, "onSmallRoomQuit");
        mCurrentChannel = null;
        RxBus.getDefault().post(new CurrentChannelCallback_OnQuitChannel_EventArgs());
    }

    /**
     * Opens the dynamic-password screen from whichever activity is on top, passing the dekey cast
     * to int; if no activity is on top, the dekey is dropped.
     */
    public void onDekeyReceivedNotification(long dekey) {

        VLActivity activity = GlobalAppManager.getTopActivity();
        if (activity != null) {
            DynamicPasswordActivity.navigateFrom(activity, (int) dekey);
        }
    }

    /**
     * Without push, an event is raised only when the count rises above the last one recorded.
     */
    public void querySubscribeLivingCount() {
        querySubscribeLivingCount(false);
    }

    /**
     * Worked example: with lastSubscribeLivingCount 3 and a reply of 120, the event gets 99, the
     * flag is set and 120 is stored. A second reply of 120 raises no event unless push is true. A
     * failed reply or a count of 0 only logs, and leaves the flag and the stored count unchanged.
     */
    public void querySubscribeLivingCount(final boolean push) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(LoginApi.INSTANCE.getUid()));
        params.put("ticket", LoginApi.INSTANCE.getWebToken());
        String url = UrlProvider.generateUrl(HostEnum.FTS, "dating_match/get_subscribe_online_count", params);
        MLog.debug(TAG, "querySubscribeLivingCount url:%s", url);

        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<SubscribeLivingCount>() {
            @Override
            public void onSucceeded(Call call, SubscribeLivingCount result) {
                if (result != null && result.isSuccess() && result.count > 0) {
                    int count = result.count > 99 ? 99 : result.count;
                    if (push || result.count > lastSubscribeLivingCount) {//比上次高，显示个人中心直播中约会的红点
                        showSscRedPoint = true;
                        lastSubscribeLivingCount = result.count;
                        RxBus.getDefault().post(new OnSscLivingCallback_OnSscLiving_EventArgs(count, push));
                    }
                } else {
                    MLog.error(this, "querySubscribeLivingCount error");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(this, "querySubscribeLivingCount error %s", e.toString());
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Registers with NotificationCenter, which delivers the notification callbacks this class
        // implements.
        NotificationCenter.INSTANCE.addObserver(this);
        // An empty default means nothing has been stored, so the empty list created by the field
        // initializer is kept.
        String content = PreferencesHelper.get(CACHED_CHANNEL, "");
        if (!"".equals(content)) {
            mCachedChannels = JsonHelper.fromJson(content, new TypeToken<List<Live>>() {
            }.getType());
        }

        // Preloads sid and ssid without notifying, so a later queryRandomEnter(true) can fall back
        // to them if its own request fails.
        initRandomEnter();
    }

    /**
     * Moves the channel to the front, drops an older entry with the same sid, asid and ssid, trims
     * the list to five and persists it. Example: starting from [A,B,C,D,E], adding C gives
     * [C,A,B,D,E]; adding a new F then gives [F,C,A,B,D,E], which is cut to [F,C,A,B,D].
     */
    public void cacheChannels(Live live) {
        if (live == null) {
            return;
        }

        if (mCachedChannels == null) {
            mCachedChannels = new ArrayList<>();
        }
        for (Live live2 : mCachedChannels) {
            if (live2.sid == live.sid) {
                if (live2.asid == live.asid) {
                    if (live2.ssid == live.ssid) {
                        // The break right after remove is required: continuing the for-each loop
                        // after a removal would throw ConcurrentModificationException.
                        mCachedChannels.remove(live2);
                        break;
                    }
                }
            }
        }

        mCachedChannels.add(0, live);

        if (mCachedChannels.size() > 5) {
            // Copies the sublist, so the field does not keep a view onto the longer list.
            mCachedChannels = new ArrayList<>(mCachedChannels.subList(0, 5));
        }

        PreferencesHelper.put(CACHED_CHANNEL, JsonHelper.toJson(mCachedChannels));
    }

    /**
     * Returns without writing preferences when there is nothing to clear; otherwise it replaces
     * the list and stores the empty one.
     */
    public void clearCacheChannel() {
        if (mCachedChannels == null || mCachedChannels.size() == 0) {
            return;
        }

        mCachedChannels = new ArrayList<>();
        PreferencesHelper.put(CACHED_CHANNEL, JsonHelper.toJson(mCachedChannels));
    }

    /**
     * Returns false when there is no network. It then calls handleNetworkError 100 ms later on the
     * main thread, after the calling query has already returned. The handler may be null.
     */
    private boolean checkNetworkValid(final NetworkVLResHandler resHandler) {
        if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {

            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (resHandler != null) {
                        resHandler.handleNetworkError();
                    }
                }
            }, 100);

            return false;
        }
        return true;
    }

    /**
     * The handler's param is {sid, data}, so the handler can tell which sid the reply belongs to;
     * the data is passed on unchecked.
     */
    public void queryChannelLives(final long sid, final NetworkVLResHandler resHandler) {
        if (!checkNetworkValid(resHandler)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sid", String.valueOf(sid));
        String requestUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/channel/get_channel_list_by_sid", params);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<ChannelLiveListData>() {
            @Override
            public void onFailure(Call call, Exception e) {
                e.printStackTrace();
                if (resHandler != null) {
                    resHandler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, ChannelLiveListData channelLiveListData) {
                if (resHandler != null) {
                    resHandler.setParam(new Object[]{sid, channelLiveListData});
                    resHandler.handlerSuccess();
                }
            }
        });
    }

    /**
     * Clears the red point at once, before the reply arrives and whether or not it succeeds.
     */
    public void querySubscribeLivingList(final int page) {
        showSscRedPoint = false; //取消个人中心直播中约会的红点
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(LoginApi.INSTANCE.getUid()));
        params.put("ticket", LoginApi.INSTANCE.getWebToken());
        params.put("page", String.valueOf(page));

        String url = UrlProvider.generateUrl(HostEnum.FTS, "mobile/subscribe_oline_compere", params);

        MLog.debug(TAG, "url:%s", url);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<SubscribeLivingList>() {
            @Override
            public void onSucceeded(Call call, SubscribeLivingList result) {
                if (result != null && result.isSuccess()) {
                    if (result.compereList == null) {
                        result.compereList = new ArrayList<>();
                    }
                    List<SubscribeLiving> list = new ArrayList<>();
                    // Collections.frequency compares with SubscribeLiving.equals, so [a,b,a]
                    // becomes [a,b] while keeping first-seen order; each check scans the list
                    // built so far.
                    for (SubscribeLiving subscribeLiving : result.compereList) {//过滤掉数据中重复的直播中的约会数据
                        if (Collections.frequency(list, subscribeLiving) < 1) {
                            list.add(subscribeLiving);
                        }
                    }
                    RxBus.getDefault().post(new OnSsLivingListCallback_OnSscLivingList_EventArgs(list, page, result.getCounts()));
                } else {
                    MLog.error(this, "querySubscribeLivingList error");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(this, "querySubscribeLivingList error %s", e.toString());
            }
        });
    }

    /**
     * After logout the next count query compares against 0, so any positive count shows the red
     * point again.
     */
    public void onLogoutNotification() {
        showSscRedPoint = false;
        lastSubscribeLivingCount = 0;
    }

    public void onQuitChannelNotification() {
        MLog.info(TAG, "onQuitChannel");
        mCurrentChannel = null;
        RxBus.getDefault().post(new CurrentChannelCallback_OnQuitChannel_EventArgs());
    }

    /**
     * With a known online count, the update goes through only when |count − online| × 50 / online,
     * in integer division, is at least 1, which means a change of at least 2%. Example: with
     * online 1000, a change of 19 gives 950/1000 = 0, so it is skipped; a change of 20 gives 1, so
     * it is applied.
     */
    public void onChannelOnlineCountNotification(int count) {
        if (mCurrentChannel == null) {
            return;
        }
        if (mCurrentChannel.online > 0) {
            if ((Math.abs(count - mCurrentChannel.online) * 50) / mCurrentChannel.online > 0) {
                MLog.debug(TAG, "online count changed: %d", count);
                mCurrentChannel.online = count;
                RxBus.getDefault().post(new CurrentChannelCallback_OnOnlineCountUpdate_EventArgs(count));
            }
        } else {
            if (mCurrentChannel.online != count) {
                mCurrentChannel.online = count;
                RxBus.getDefault().post(new CurrentChannelCallback_OnOnlineCountUpdate_EventArgs(count));
            }
        }
    }

    /**
     * Formats urlFmt with (httpVersion, serviceName, "1007") or (serviceName, "1007"), depending
     * on useVersion. It then reads params as key, value pairs and builds a JSON object from them.
     * It appends &sign= and &data= with that object URL-encoded in UTF-8. With an odd number of
     * params, only the formatted URL is returned. Example: ("page", 2, "ids", [1,2]) gives data
     * {"page":2,"ids":[1,2]}.
     */
    private String getUrl(String urlFmt, String serviceName, boolean useVersion, boolean sign, Object... params) {
        String result;
        if (useVersion) {
            result = String.format(urlFmt, Utils.httpVersion(), serviceName, "1007");
        } else {
            result = String.format(urlFmt, serviceName, "1007");
        }

        if (params.length % 2 == 0) {
            JSONObject _data = new JSONObject();

            for (int i = 0; i < params.length; i += 2) {
                String key;
                try {
                    key = (String) params[i];
                    Object obj = params[i + 1];
                    // An empty list adds no key at all. The first element alone decides whether
                    // the list is put in as it is or has each item converted through Gson.
                    if (obj instanceof List) {
                        if (((List) obj).size() > 0) {
                            if ((((List) obj).get(0) instanceof String) || ((List) obj).get(0) instanceof Integer) {
                                _data.putOpt(key, new JSONArray((List) obj));
                            } else {
                                JSONArray array = new JSONArray();
                                for (Object item : (List) obj) {
                                    array.put(new JSONObject(OBJECT_MAPPER.toJson(item)));
                                }
                                _data.putOpt(key, array);
                            }
                        }
                    } else {
                        _data.putOpt(key, obj);
                    }
                } catch (Exception e) {
                    // A pair that fails, for example a key that is not a String, is logged and
                    // left out, and the URL is still built from the other pairs.
                    MLog.error(this, "getBasicUrl error! %s ,params: %s", serviceName, params, e);
                }
            }

            // Without sign, or with an empty web token, the literal "sign" is sent.
            String token = "sign";
            if (sign) {
                token = LoginApi.INSTANCE.getWebToken();
                if (StringUtils.isNullOrEmpty(token)) {
                    token = "sign";
                }
            }

            result += "&sign=" + token;

            try {
                result += "&data=" + URLEncoder.encode(_data.toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                MLog.error(this, "getBasicUrl", e);
            }
        }

        return result;
    }


    /**
     * While GameLogic reports a sid above 0, this returns the same object each time, updated in
     * place. The name and logo come from EngagementModel's display values and fall back to the
     * channel info when those are empty. With no sid, it clears and returns null.
     */
    public CurrentChannelInfo getCurrentChannel() {
        boolean b = GameLogic.INSTANCE.getSid() > 0;

        if (b) {
            if (mCurrentChannel == null) {
                mCurrentChannel = new CurrentChannelInfo();
            }

            mCurrentChannel.type = GameLogic.INSTANCE.getChannelType();
            mCurrentChannel.asid = GameLogic.INSTANCE.getASid();
            mCurrentChannel.sid = GameLogic.INSTANCE.getSid();
            Types.SChannelInfo ci = GameLogic.INSTANCE.getChannelInfo();
            mCurrentChannel.name  = GlobalAppManager.getModel(EngagementModel.class).getDisplayChannelTitle();
            if (FP.empty(mCurrentChannel.name) && ci != null) {
                mCurrentChannel.name = ci.name;
            }
            mCurrentChannel.logoUrl = GlobalAppManager.getModel(EngagementModel.class).getDisplayChannelLogo();
            if (FP.empty(mCurrentChannel.logoUrl) && ci != null) {
                mCurrentChannel.logoUrl = ci.logoUrl;
            }

            // The online count is filled from ChannelApi only while it is still 0, so a count set
            // by a notification is not overwritten.
            if (mCurrentChannel.online == 0) {
                long ri = ChannelApi.INSTANCE.getChannelInfoList().getOnlineCountBySubSid(ChannelApi.INSTANCE.getSubSid());
                mCurrentChannel.online = ri;
            }
        } else {
            mCurrentChannel = null;
        }
        return mCurrentChannel;
    }

    /**
     * An unknown sid gives an empty string, not null.
     */
    public String getThumbBySid(long sid) {
        return channelSidThumbMap.containsKey(sid) ? channelSidThumbMap.get(sid) : "";
    }

    /**
     * Same as getUrl with sign false, so the URL always carries &sign=sign when params come in
     * pairs.
     */
    private String getUnSignUrl(String urlFmt, String serviceName, boolean useVersion, Object... params) {
        return getUrl(urlFmt, serviceName, useVersion, false, params);
    }

    public void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public void clearRoomIdFromSplashAD() {
        setmRoomIdFormSplashAD(null);
    }

    /**
     * Returns the cache list itself, so changes the caller makes alter the cache. cacheChannels
     * may later replace the field, leaving a held reference stale.
     */
    public List<Live> getMySearchLiveData() {
        return mCachedChannels;
    }

    public Types.SRoomId getmRoomIdFormSplashAD() {
        return mRoomIdFormSplashAD;
    }

    public void initRandomEnter() {
        queryRandomEnter(false);
    }

    /**
     * Set by querySubscribeLivingCount and cleared by querySubscribeLivingList and logout.
     */
    public boolean isShowSscRedPoint() {
        return showSscRedPoint;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void onDekeyFailedNotification() {
    }

    /**
     * A reply with status 0 stores the new sid and ssid. A failure, a reply with any other status,
     * or an unparsable reply falls back to the values stored earlier, and either stored value
     * being 0 means an error event. Example: with 10 and 20 stored, a failed request with
     * needNotify true still posts an event for 10 and 20. Without needNotify, only the stored
     * values change.
     */
    public void queryRandomEnter(final boolean needNotify) {
        OkHttpUtil.getInstance().getAsync("http://api.example/activity/random_enter", new ResponseCallBack<String>() {
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, e);
                if (mRandomEnterSid == 0 || mRandomEnterSsid == 0) {
                    if (needNotify) {
                        RxBus.getDefault().post(new OnRandomEnterCallback_OnRandomEnterError_EventArgs());
                        return;
                    }
                    return;
                }
                if (needNotify) {
                    RxBus.getDefault().post(new OnRandomEnterCallback_OnRandomEnter_EventArgs(MainModel.this.mRandomEnterSid, MainModel.this.mRandomEnterSsid));
                }
            }

            public void onSucceeded(Call call, String s) {
                try {
                    MLog.info(TAG, "queryRandomEnter onSucceeded %s", s);
                    JSONObject object = new JSONObject(s);
                    // optInt returns 0 for a missing key, so a reply without status takes this
                    // branch, and a missing sid or ssid is stored as 0.
                    if (object.optInt("status") == 0) {
                        mRandomEnterSid = object.optInt("sid");
                        mRandomEnterSsid = object.optInt("ssid");
                        if (needNotify) {
                            RxBus.getDefault().post(new OnRandomEnterCallback_OnRandomEnter_EventArgs(mRandomEnterSid, mRandomEnterSsid));
                            return;
                        }
                        return;
                    }
                    if (mRandomEnterSid == 0 || mRandomEnterSsid == 0) {
                        if (needNotify) {
                            RxBus.getDefault().post(new OnRandomEnterCallback_OnRandomEnterError_EventArgs());
                            return;
                        }
                        return;
                    }
                    if (needNotify) {
                        RxBus.getDefault().post(new OnRandomEnterCallback_OnRandomEnter_EventArgs(mRandomEnterSid, mRandomEnterSsid));
                    }
                } catch (Exception e) {
                    // Parsing errors reuse the failure path, so they get the same fallback to the
                    // stored room.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * mCurrentChannel is not cleared here; only the quit notifications and getCurrentChannel clear
     * it.
     */
    public void quitChannel() {
        GameLogic.INSTANCE.quitChannel();
    }

    public void setmRoomIdFormSplashAD(Types.SRoomId mRoomIdFormSplashAD) {
        this.mRoomIdFormSplashAD = mRoomIdFormSplashAD;
    }

    static class VolumeReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Asks for the rooms of the hot search list. On an answer the handler gets
     * {Result<HotSearch>} as its param; with no network or on failure, its error callbacks run.
     */
    public void queryHotIds(final NetworkVLResHandler resHandler) {
        if (!checkNetworkValid(resHandler)) {
            return;
        }
        // The request sends no query parameters.
        String requestUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/mobile_hot_ids", null);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<com.duowan.cydemex.main.data.Result<com.duowan.cydemex.main.data.HotSearch>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryHotIds failed", e);
                if (resHandler != null) {
                    resHandler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, com.duowan.cydemex.main.data.Result<com.duowan.cydemex.main.data.HotSearch> result) {
                if (resHandler != null) {
                    resHandler.setParam(new Object[]{result});
                    resHandler.handlerSuccess();
                }
            }
        });
    }

    /**
     * Replaced only by a successful queryHotRecommend reply; a failed or unsuccessful reply keeps
     * the previous data.
     */
    private HotRecommendList mCacheMainData;
    /**
     * Starts as a failure result, and only non-null results are ever stored, so getCacheBanners
     * never returns null.
     */
    private Result<BannerData> mCacheBanners = Result.failureResult();

    /** The home tab's rooms shown at once while the tab refreshes; null before the first answer. */
    public HotRecommendList getCacheMainData() {
        return mCacheMainData;
    }

    /** The home tab's last banners; an empty result before the first answer. */
    public Result<BannerData> getCacheBanners() {
        return mCacheBanners;
    }

    /** Keeps a room's picture, which getThumbBySid gives back. */
    public void addSidThumb(long sid, String url) {
        channelSidThumbMap.put(sid, url);
    }

    /** The home tab's rooms: the handler gets the HotRecommendList, which a good answer also caches. */
    public void queryHotRecommend(final NetworkVLResHandler resHandler) {
        if (!checkNetworkValid(resHandler)) {
            return;
        }
        String requestUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/mobile_hot_recommend", null);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<HotRecommendList>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryHotRecommend failed", e);
                if (resHandler != null) {
                    resHandler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, HotRecommendList result) {
                if (result != null && result.isSuccess()) {
                    mCacheMainData = result;
                }
                if (resHandler != null) {
                    // The handler receives the result even when it is null or unsuccessful, so the
                    // handler must check it.
                    resHandler.setParam(result);
                    resHandler.handlerSuccess();
                }
            }
        });
    }

    /** The home tab's banners: the handler gets the Result<BannerData>, which a good answer also caches. */
    public void queryBanners(final NetworkVLResHandler resHandler) {
        if (!checkNetworkValid(resHandler)) {
            return;
        }
        String requestUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/mobile_banners", null);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<Result<BannerData>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryBanners failed", e);
                if (resHandler != null) {
                    resHandler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, Result<BannerData> result) {
                if (result != null && result.isSuccess()) {
                    mCacheBanners = result;
                }
                if (resHandler != null) {
                    resHandler.setParam(result);
                    resHandler.handlerSuccess();
                }
            }
        });
    }

    /** The anchors' list: the handler gets the Result<AnchorListData>. */
    public void queryAnchorList(final NetworkVLResHandler resHandler) {
        if (!checkNetworkValid(resHandler)) {
            return;
        }
        String requestUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/mobile_anchor_list", null);
        // Unlike the hot recommend and banner queries, the anchor list is not cached.
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<Result<AnchorListData>>() {
            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryAnchorList failed", e);
                if (resHandler != null) {
                    resHandler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, Result<AnchorListData> result) {
                if (resHandler != null) {
                    resHandler.setParam(result);
                    resHandler.handlerSuccess();
                }
            }
        });
    }
}
