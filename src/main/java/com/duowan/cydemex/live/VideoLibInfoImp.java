/*
 * Answers the video library's IVideoLibInfo queries: the application package name, the sid and sub
 * sid held by GameLogic and the uid from LoginApi, each read fresh on every call. StartLiveModule
 * registers it as the video info listener.
 */
package com.duowan.cydemex.live;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.GameLogic;
import com.yy.mediaframework.IVideoLibInfo;

public class VideoLibInfoImp implements IVideoLibInfo {
    @Override
    public String getPackageName() {
        return GlobalAppManager.application().getApplicationContext().getPackageName();
    }

    @Override
    public long getSubSid() {
        return GameLogic.INSTANCE.getSubSid();
    }

    @Override
    public long getTopSid() {
        return GameLogic.INSTANCE.getSid();
    }

    @Override
    public long getUid() {
        return LoginApi.INSTANCE.getUid();
    }
}
