/*
 * Links native code to the Java channel, login, media and service modules. The static methods
 * forward to those modules to send service data, join or leave channels, read channel info, manage
 * the mic queue and switch the mic. The native methods notifyTransmit and onNativeTimer pass data
 * and ticks into native code. The single instance owns a main-thread timer: init must run before
 * ticks begin, because it creates the Handler and then schedules onNativeTimer every 500 ms.
 */
package com.duowan.yylove.yysdkpackage;

import com.duowan.cydemex.yysdkpackage.MicOperationModel;
import com.duowan.cydemex.yysdkpackage.NativeParams;

import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.duowan.cydemex.yysdkpackage.channel.ChannelInfoList;
import com.duowan.cydemex.yysdkpackage.channel.ChannelStyle;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.duowan.yylove.yysdkpackage.svc.SvcApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.ixrozo.common.PackHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import nativemap.java.Types;

public class NativeApi {
    private static final String TAG = "NativeApi";

    /**
     * The Runnable is built once so that runTimer can remove and repost the same object.
     */
    private NativeApi() {
        mTimerRun = new Runnable() {
            @Override
            public void run() {
                doTimeTick();
            }
        };
    }

    /**
     * The holder creates the instance when getInstance first loads this class, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static NativeApi sInstance = new NativeApi();
    }

    public static NativeApi getInstance() {
        return InstanceHolder.sInstance;
    }

    // for native
    public native void notifyTransmit(int appId, byte[] data);
    /**
     * Invoked on the main thread at each tick from doTimeTick.
     */
    public native void onNativeTimer();

    public static void sendTransmit(int appId, long sid, long ssid, byte[] data) {
        SvcApi.INSTANCE.send(appId, sid, ssid, data);
    }

    public static void quitChannel() {
        ChannelApi.INSTANCE.leaveChannel();
    }

    /**
     * Joins with an empty password, then changes the video broadcast group, passing the media app
     * id as both arguments.
     */
    public static void joinChannel(long sid, long ssid) {
        ChannelApi.INSTANCE.joinChannel(sid, ssid, "");
        MediaWatchApi.INSTANCE.changeVideoBroadCastGroup(NativeParams.INSTANCE.getMediaAppId(),
                NativeParams.INSTANCE.getMediaAppId());  //TODO 需要确定是否等于频道id
    }

    public static void joinChannelWithPwd(long sid, long ssid, String pwd) {
        // A null or empty password is normalised to an empty string before joining.
        if (StringUtils.isNullOrEmpty(pwd)) {
            pwd = "";
        }

        ChannelApi.INSTANCE.joinChannel(sid, ssid, pwd);
        MediaWatchApi.INSTANCE.changeVideoBroadCastGroup(NativeParams.INSTANCE.getMediaAppId(),
                NativeParams.INSTANCE.getMediaAppId());  //TODO 需要确定是否等于频道id
    }

    public static void sendChannelText(long sid, long ssid, String msg) {
        ChannelApi.INSTANCE.sendChatMessage(sid, ssid, msg);
    }

    /**
     * Must be called before any tick. The Handler posts to the main Looper whichever thread calls
     * this, and the instance is registered with NotificationCenter as an observer.
     */
    public void init() {
        mTimerHandler = new Handler(Looper.getMainLooper());
        NotificationCenter.INSTANCE.addObserver(this);
        runTimer();
    }

    public static int getChannelRole() {
        return ChannelApi.INSTANCE.getChannelUserPermission().getCurrentRole().getRole();
    }

    public static boolean isGuestLogin() {
        return !LoginApi.INSTANCE.isUserLogin();
    }

    public static byte[] getChanneInfo() {
        ChannelInfoList.ChannelInfo channelInfo = ChannelApi.INSTANCE.getChannelInfoList().getCurrentChannelInfo();
        Types.SChannelInfo sChannelInfo = new Types.SChannelInfo();
        sChannelInfo.sid = channelInfo.getSsid();
        sChannelInfo.hasPassword = channelInfo.getHasPassword();
        sChannelInfo.name = channelInfo.getName();
        sChannelInfo.logoUrl = channelInfo.getLogo();
        // userCount is the online count of the current sub-channel from getSubSid.
        sChannelInfo.userCount = ChannelApi.INSTANCE.getChannelInfoList().getOnlineCountBySubSid(ChannelApi.INSTANCE.getSubSid());

        MLog.info(TAG, "getChanneInfo %s", channelInfo.toString());

        // Maps the channel style to the native enum: Admin becomes Chairman, and any style other
        // than Free, Admin or MicQueue becomes Unknown.
        switch (channelInfo.getStyle()) {
            case Free:
                sChannelInfo.style = Types.TChannelStyle.EChannelStyleFree;
                break;
            case Admin:
                sChannelInfo.style = Types.TChannelStyle.EChannelStyleChairman;
                break;
            case MicQueue:
                sChannelInfo.style = Types.TChannelStyle.EChannelStyleMicqueue;
                break;
            default:
                sChannelInfo.style = Types.TChannelStyle.EChannelStyleUnknown;
                break;
        }

        PackHelper ph = new PackHelper();

        sChannelInfo.marshal(ph);

        byte[] bytes = ph.array();

        // The result is a 4-byte little-endian int 1 followed by the marshalled struct, so an
        // N-byte struct yields N + 4 bytes beginning 01 00 00 00.
        ByteBuffer res = ByteBuffer.allocate(bytes.length + 4).order(ByteOrder.LITTLE_ENDIAN);
        res.putInt(1);
        res.put(bytes);

        return res.array();
    }

    public static long getMicQueueUidAtPosition(int position) {
        return ChannelApi.INSTANCE.getMicQueue().getUidOfMicQueueByPosition(position);
    }

    public static boolean isInMicqueue(long uid) {
        return ChannelApi.INSTANCE.getMicQueue().isInMicQueue(uid);
    }

    public static void joinMicqueue() {
        // Queue commands target the top channel id from getTopSid; changeMicQueueStyle also passes
        // the sub-channel id.
        ChannelApi.INSTANCE.getMicQueue().sendJoinMicQueue(ChannelApi.INSTANCE.getTopSid());
    }

    public static void kickMicqueue(long uid) {
        ChannelApi.INSTANCE.getMicQueue().sendKickOffMicQueue(ChannelApi.INSTANCE.getTopSid(), uid);
    }

    public static void moveTopMicqueue(long uid) {
        ChannelApi.INSTANCE.getMicQueue().sendMoveTopMicQueue(ChannelApi.INSTANCE.getTopSid(), uid);
    }

    public static void changeMicQueueStyle(int style) {
        // The int style is converted with ChannelStyle.Companion.ofStyle before it is sent.
        ChannelApi.INSTANCE.getMicQueue().changeMicQueueStyle(ChannelApi.INSTANCE.getTopSid(),
                ChannelApi.INSTANCE.getSubSid(), ChannelStyle.Companion.ofStyle(style));
    }

    public static void sendLeaveMicQueue() {
        ChannelApi.INSTANCE.getMicQueue().sendLeaveMicQueue(ChannelApi.INSTANCE.getTopSid());
    }

    public static void openMic(boolean isOpen) {
        if (isOpen) {
            MicOperationModel.getInstance().openMic();
        } else {
            MicOperationModel.getInstance().closeMic();
        }
    }

    /**
     * Removing the pending tick first keeps at most one queued, so repeated calls do not speed up
     * the timer.
     */
    private void runTimer() {
        mTimerHandler.removeCallbacks(mTimerRun);
        mTimerHandler.postDelayed(mTimerRun, 500);
    }

    /**
     * Reschedules only after the native call returns, so ticks are 500 ms plus the callback's run
     * time apart.
     */
    private void doTimeTick() {
        onNativeTimer();
        runTimer();
    }

    /**
     * Both fields are used only by the timer methods; the Handler is created in init.
     */
    private Handler mTimerHandler;
    private Runnable mTimerRun;
}
