/*
 * Login lifecycle calls that build login-protocol requests and send them through IImProtoMgr's
 * login channel. Both login methods fetch an auth token from AuthSDK, send the login request, mark
 * the manager as logged in and then open the database for the converted uid. logoutIM reverses
 * this: it sends a logout, clears the flag and closes the database. Each remaining method wraps
 * one status or info request and changes no local state.
 */
package com.im.outlet.login;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.outlet.IImProtoMgr;
import com.im.outlet.ImModule;
import com.im.protocol.login.ImLoginRequest;
import com.yy.udbauth.AuthSDK;

public final class ImLogin {

    /**
     * @brief 登录IM服务器
     */
    public static void loginIM(long uid, String account, byte[] password, byte platform, byte[] cookie, byte[] ticket, int appid, boolean forceKickOff, int netStatus) {
        // The last network status recorded by ImModule goes into the request alongside the
        // caller's netStatus.
        int network = ImModule.getLastNetworkStatus();

        // These checks only log; a null cookie still reaches the request, and ticket is checked
        // only when cookie is non-null.
        if (cookie == null) {
            IMLog.warn("ImModule", "cookie = null");
        } else if (ticket == null) {
            IMLog.warn("ImModule", "ticket = null");
        } else {
            IMLog.info("ImModule", "cookie length=%d, ticket length=%d", cookie.length, ticket.length);
        }

        String token = AuthSDK.getToken("yyim");
        // A missing token becomes an empty string, so token.getBytes() below yields an empty array
        // instead of throwing.
        if(token == null){
            token = "";
            IMLog.warn("ImModule", "token = null");
        }

        int uid32 = NumberUtils.longToUint32ForCpp(uid);
        ImLoginRequest.ImReqLogin request = new ImLoginRequest.ImReqLogin(uid32, account, password, platform, cookie, token.getBytes(), appid, forceKickOff, netStatus, network);
        IImProtoMgr.instance().getLogin().sendRequest(request);
        // The logged-in flag is set as soon as the request is handed over, before any server reply
        // arrives.
        IImProtoMgr.instance().setIsLogin(true);

        // The database is opened with uid32, the same value sent in the request.
        IImProtoMgr.instance().openDataBase(uid32);
    }

    public static void loginIMWithoutCookie(long uid, String account, byte[] password, byte platform, int appid, boolean forceKickOff, int netStatus) {
        int network = ImModule.getLastNetworkStatus();

        String token = AuthSDK.getToken("yyim");
        if(token == null){
            token = "";
            IMLog.warn("ImModule", "token = null");
        }

        int uid32 = NumberUtils.longToUint32ForCpp(uid);
        // The cookie field is sent as an empty byte array; otherwise this matches loginIM.
        ImLoginRequest.ImReqLogin request = new ImLoginRequest.ImReqLogin(uid32, account, password, platform, "".getBytes(), token.getBytes(), appid, forceKickOff, netStatus, network);
        IImProtoMgr.instance().getLogin().sendRequest(request);
        IImProtoMgr.instance().setIsLogin(true);

        IImProtoMgr.instance().openDataBase(uid32);

    }

    /**
     * @brief 登出IM服务器
     */
    public static void logoutIM() {
        IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.ImReqLogout());
        // The flag is cleared and the database closed right after the logout request is handed
        // over, mirroring the order used by the login methods.
        IImProtoMgr.instance().setIsLogin(false);
        
        IImProtoMgr.instance().closeDataBase();
    }

    /**
     * @brief 修改在线状态
     */
    public static void changeOnlineStatus(byte status) {
        IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.ImReqChangeOnlineStatus(status));
    }
    
    /**
     * @brief 网络状态变化
     */
    public static void networkStatusChange(int netStatus) {
    	IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.ImReqNetworkStatus(netStatus));
    }
    
    /**
     * @brief 切换前后台状态
     */
    public static void changeAppForegroudStatus(boolean isForegroud) {
    	IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.AppStatusReq(isForegroud));
    }

    /**
     * @brief 获得自己的终端信息
     */
    public static void getMyTerminalInfo() {
        IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.ImReqGetMyTermInfo());
    }

    /**
     * @brief 设置test flag
     * @param testFlag 设置的test flag
     */
    public static void setTestFlag(String testFlag) {
        IImProtoMgr.instance().getLogin().sendRequest(new ImLoginRequest.ImReqSetTestFlag(testFlag));
    }
    
    private static boolean mTestFlag = false;
}
