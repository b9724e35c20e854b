/*
 * Forwards login and session events to a MediaVideoImp. Each method is tagged with a numeric
 * message id through @MessageHandler, takes the event object of its own type and passes it
 * unchanged to the MediaVideoImp method of the same name. The handler holds no state other than
 * that target.
 */
package com.norletix.video;

import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.SessEvent;

public class MediaYYHandler extends YYHandler {
    /**
     * Target of every forwarded event. It is set once in the constructor, so passing null there
     * leads to a NullPointerException when the first event arrives.
     */
    private MediaVideoImp mMediaVideo = null;

    public MediaYYHandler(Looper looper, MediaVideoImp mediaVideoImp) {
        super(looper);
        mMediaVideo = mediaVideoImp;
    }

    @MessageHandler(message = 110005)
    public void onPingSdkRes(LoginEvent.ETLoginPingSdkWithDataBinRes res) {
        mMediaVideo.onPingSdkRes(res);
    }

    /**
     * The other LoginEvent handlers here use ids in the 110000 range, but this one uses 10020.
     */
    @MessageHandler(message = 10020)
    public void onTransmitData(LoginEvent.ETLoginTransmitData transmit) {
        mMediaVideo.onTransmitData(transmit);
    }

    @MessageHandler(message = 20001)
    public void onJoinChannelRes(SessEvent.ETSessJoinRes joinRes) {
        mMediaVideo.onJoinChannelRes(joinRes);
    }

    @MessageHandler(message = 110004)
    public void onLoginNGRes(LoginEvent.LoginResNGEvent loginNG) {
        mMediaVideo.onLoginNGRes(loginNG);
    }

    @MessageHandler(message = 20068)
    public void onGetRawProtoInfo(SessEvent.ETSessProtoPacket sessetproto) {
        mMediaVideo.onGetRawProtoInfo(sessetproto);
    }

    @MessageHandler(message = 20016)
    public void onSessKickOffInfo(SessEvent.ETSessKickoff kickoff){
        mMediaVideo.onSessKickOffInfo(kickoff);
    }

    @MessageHandler(message = 20014)
    public void onTuoRen(SessEvent.ETSessTuoRen tuoren){
        mMediaVideo.onTuoRen(tuoren);
    }

    @MessageHandler(message = 20039)
    public void onChangeFolderRes(SessEvent.ETChangeFolderRes changeFolderRes) {
        mMediaVideo.onChangeFolderRes(changeFolderRes);
    }

    @MessageHandler(message = 110015)
    public void onLoginWanIpInfo(LoginEvent.ETWanIPInfoEvent loginEvent) {
        mMediaVideo.onLoginWanIpInfo(loginEvent);
    }

    @MessageHandler(message = 110016)
    public void onServiceType(LoginEvent.ETSpecApType apType) {
        mMediaVideo.onServiceType(apType);
    }
}
