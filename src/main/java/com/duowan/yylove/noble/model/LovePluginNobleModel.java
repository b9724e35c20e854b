/*
 * Fetches the user's noble privilege data from the service and caches the latest reply for
 * synchronous reads. sendGetNoblePrivilegeReq sends uri 3067 under the LoveTemplate app id.
 * onReceive parses that app's packets and hands replies with uri 3068 to onGetNoblePrivilegeResp,
 * which replaces the cache and posts two RxBus events. Subscribers then call the getters, which
 * return null or false until a reply arrives. NotificationCenter observes the model from onCreate
 * until onDestroy.
 */
package com.duowan.yylove.noble.model;

import android.support.annotation.Nullable;

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.noble.eventarg.Channel_GetNobleInfo_EventArg;
import com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyfriendstemplateservice;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 *  贵族插件业务model
 */

public class LovePluginNobleModel extends UriSvcModel{
    private static final String TAG = "LovePluginNobelModel";
    /**
     * Null until a valid reply arrives and never cleared afterwards, so the getters always reflect
     * the most recent reply.
     */
    private Yyfriendstemplateservice.GetNoblePrivilegeResp mGetNoblePrivilegeResp;
    /**
     * Shared by all instances; getTodayDateStr resets its pattern on every call.
     */
    private static SimpleDateFormat mSdf = new SimpleDateFormat();

    @Override
    public void onCreate() {
        super.onCreate();
        MLog.info(TAG, "onCreate");
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.info(TAG, "onDestroy");
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onReceive(int appId, @Nullable byte[] data) {
        // Null payloads and other app ids are dropped. Any exception from unpacking or parsing is
        // logged and swallowed, so a bad packet leaves the cache unchanged.
        if (data == null) {
            return;
        }
        if (appId == SvcApp.LoveTemplate.getAppid()) {
            try {
                byte[] result = unpackData(data);
                Yyfriendstemplateservice.FriendsTemplateService resp = Yyfriendstemplateservice.FriendsTemplateService
                        .parseFrom(result);
                MLog.info(TAG, "->onReceive uri= %d", resp.uri);
                int uri = resp.uri;
                if (uri == 3068){
                    onGetNoblePrivilegeResp(resp);
                }
            }catch (Exception e){
                MLog.error(TAG, "->onReceive error" + e);
            }
        }
    }

    /**
     * 查询用户贵族特权返回包
     */
    private void onGetNoblePrivilegeResp(Yyfriendstemplateservice.FriendsTemplateService resp) {
        // A reply without the privilege body keeps the previous cache and posts no events.
        if (resp == null || resp.getNoblePrivilegeResp == null){
            MLog.info(TAG, "onGetNobelPrivilegeResp error" );
            return;
        }
        mGetNoblePrivilegeResp = resp.getNoblePrivilegeResp;
        sendGetNoblePrivilegeNotify();
    }

    @Override
    @NotNull
    public LifeCycleProvider getLifeCycleProvider() {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP);
    }

    /**
     * 通过RxBus发送贵族特权相关通知
     */
    public void sendGetNoblePrivilegeNotify() {

        MLog.info(TAG, "sendGetNoblePrivilegeNotify called");
        // Neither event carries data, so receivers read the state through the getters; the expiry
        // event is posted first.
        RxBus.getDefault().post(new Channel_NoblePrivilegeToBeExpired_EventArg());
        RxBus.getDefault().post(new Channel_GetNobleInfo_EventArg());
    }

    /**
     * 查询用户贵族特权
     */
    public void sendGetNoblePrivilegeReq() {
        MLog.info(TAG, "sendGetNoblePrivilegeReq called");
        Yyfriendstemplateservice.FriendsTemplateService req = new Yyfriendstemplateservice.FriendsTemplateService();
        req.uri = 3067;
        req.version = 1;
        req.getNoblePrivilegeReq = new Yyfriendstemplateservice.GetNoblePrivilegeReq();
        // The result comes back later through onReceive and the RxBus events, not as a return
        // value.
        send(SvcApp.LoveTemplate.getAppid(), 3067, req);

    }

    /**
     * 获取贵族名称
     */
    public String getNobleName() {
        String nobelName = null;
        if (mGetNoblePrivilegeResp != null && mGetNoblePrivilegeResp.nobleInfo != null){
            nobelName  = mGetNoblePrivilegeResp.nobleInfo.getNobleName();
        }
        return nobelName;
    }

    /**
     * 获取贵族到期时间
     */
    public String getNobleLeftTime() {
        String leftTime = null;
        if (mGetNoblePrivilegeResp != null && mGetNoblePrivilegeResp.nobleInfo != null){
            FriendCommon.NobleInfo nobleInfo= mGetNoblePrivilegeResp.nobleInfo;
            leftTime  = getTimeTips(nobleInfo.getExpiredTime());
        }
        return leftTime;
    }

    /**
     * 获取贵族到期时间说明
     * @param expiredTime 过期时间（秒）
     * @return 不足一天按小时、不足七天按天的提示，否则为null
     */
    private static String getTimeTips(final int expiredTime) {
        MLog.info(TAG, "expiredTime: %d", expiredTime);
        if (expiredTime <= 0) {
            return null;
        }

        // expiredTime is treated as seconds since the epoch, and integer division truncates. 19800
        // s left gives hourLeft 5 and 仅剩5小时, 277200 s gives dayLeft 3 and 仅剩3天, 7 days or more
        // returns null, and a time exactly now gives 仅剩0小时.
        long delta = expiredTime - System.currentTimeMillis() / 1000;
        if (delta < 0) {
            return null;
        }
        long hourLeft = delta / 3600;
        if (hourLeft < 24) {
            return String.format("仅剩%d小时", hourLeft);
        } else {
            long dayLeft = hourLeft / 24;
            if (dayLeft < 7) {
                return String.format("仅剩%d天", dayLeft);
            } else {
                return null;
            }
        }
    }

    /**
     * 获取今天的日期字符串
     * @param format 日期格式
     */
    public String getTodayDateStr(final String format){
        // An invalid pattern makes applyPattern throw.
        mSdf.applyPattern(format);
        return mSdf.format(new Date());
    }

    /***
     * 判断用户是否是贵族
     * @return 返回true表示用户是贵族，返回false表示用户不是贵族
     */
    public boolean isNobleToBeExpired() {
        boolean isStillNoble = false;
        if (mGetNoblePrivilegeResp == null || mGetNoblePrivilegeResp.nobleInfo == null) {
            isStillNoble = false;
        } else {
            FriendCommon.NobleInfo nobleInfo = mGetNoblePrivilegeResp.nobleInfo;
            // The expiry is not compared with the current clock here.
            if (nobleInfo.getNobleGrade() > 0 && nobleInfo.getExpiredTime() > 0) {
                isStillNoble = true;
            }
        }
        return isStillNoble;
    }

    @Nullable
    public static LovePluginNobleModel getInstance() {
        // May return null, as annotated, so callers must check the result.
        return LoveModelManager.getModelNullable(LovePluginNobleModel.class);
    }

    public Yyfriendstemplateservice.GetNoblePrivilegeResp getGetNoblePrivilegeResp() {
        return mGetNoblePrivilegeResp;
    }
}
