/*
 * Runs the login, SMS-code, registration and jump-ticket flows of an account SDK over a socket
 * connection, as a singleton enum. Each public request method checks its inputs and fills a
 * request object. It then starts a new thread whose RequestRunner hands that object to
 * SocketConnect together with one of the inner callback classes; refreshIdentifyCode instead calls
 * SocketConnect on the caller's thread. The callbacks report timing through DataReport, copy
 * returned callback data into the shared callbackData field and SharedPreferences, store the
 * replied account through the accountMemory methods, and only then notify the caller's
 * OnResultListener. init(Context) has to run first, because it creates the context, the database
 * helper, the current AccountData and the ClientCenter that the other methods rely on.
 */
package com.yy.android.udbopensdk;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.sdkServices.SharedPreferencesHelper;
import com.yy.android.tools.ErrorCode;
import com.yy.android.udbopensdk.callback.IAccountBackListener;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.ITransferAccountBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.client.ClientCenter;
import com.yy.android.udbopensdk.connect.BadIPManager;
import com.yy.android.udbopensdk.connect.DataReport;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.connect.SocketConnect;
import com.yy.android.udbopensdk.connect.UpdateIPListRunnable;
import com.yy.android.udbopensdk.connect.request.SMS2LoginReq;
import com.yy.android.udbopensdk.connect.request.UdbGetPicReq;
import com.yy.android.udbopensdk.connect.request.UdbLoginReq2;
import com.yy.android.udbopensdk.connect.request.UdbRegister4PhoneReq;
import com.yy.android.udbopensdk.connect.request.UdbSendSmsReq2;
import com.yy.android.udbopensdk.connect.request.UdbSendSmsReq4Reg;
import com.yy.android.udbopensdk.connect.request.sendSMS4LoginReq;
import com.yy.android.udbopensdk.db.DbUtils;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.entity.JumpCode;
import com.yy.android.udbopensdk.entity.LoginAck2;
import com.yy.android.udbopensdk.entity.OtpCode;
import com.yy.android.udbopensdk.entity.Register4PhoneAck;
import com.yy.android.udbopensdk.entity.SMS2LoginResAck;
import com.yy.android.udbopensdk.entity.SendSMS4LoginResAck;
import com.yy.android.udbopensdk.entity.SendSmsCode4RegAck;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck2;
import com.yy.android.udbopensdk.entity.TransferAccount;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.LoginHelper;
import com.yy.android.udbopensdk.utils.StringsUtils;
import com.yy.android.udbopensdk.utils.UdbException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * UDB开放平台的SDK功能对外接口
 */
public enum OpenUdbSdk{
    /**
     * The single instance; all fields below live on it and are shared by every caller and by the
     * background request threads.
     */
    INSTANCE;

    private static final String TAG = "OpenUdbSdk";

    /**
     * Read here only as the ip argument of every DataReport.Report_new call; nothing in this class
     * assigns it.
     */
    public String currip;
    /**
     * Set to the user name of the latest LoginWithPassword call that got past the user check,
     * before any network reply arrives.
     */
    public String curruser;
    /**
     * String form of the yyuid from the latest login, SMS-login or registration reply; it stays
     * null until one arrives, which SendRegSMSCallBack checks before persisting callback data.
     */
    public String curryyuid;

    /**
     * Set when an SMS-send reply for login or registration arrives, and checked only by
     * GetSMSCodeByPwd. It starts at 0, so with a real clock the first request always passes the
     * 60000 ms window.
     */
    private long preSendSmsMills; //上次发送短信时间
    /**
     * Replaced as a whole by the accountMemory methods when a reply carries an AccountData. It is
     * null until init(Context) runs, so every method that reads it needs init first.
     */
    private AccountData accountData; // 当前的账号

    /**
     * Keeps the application context rather than the one passed in, so the singleton does not hold
     * on to an Activity. The database is set up before the empty current account and the
     * connection setup, and the reporting helper comes last.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        DbUtils.init(context);
        accountData = new AccountData();
        init();
        WellatoHelper.INSTANCE.init(context);
    }

    /**
     * Restores the last saved server address as SocketConnect's preferred endpoint when one was
     * stored, then refreshes the server list on a separate thread so that init does not wait on
     * the network.
     */
    private void init() {
        clientCenter = new ClientCenter(context);
        BadIPManager.init();
        String ip = SharedPreferencesHelper.readIp();
        if (ip != null && ip.length() > 0) {
            SocketConnect.INSTANCE.setBestIpPort(ip);
        }
        new Thread(new UpdateIPListRunnable()).start();
    }

    private Context context;

    public Context getContext(){
        return context;
    }

    private ClientCenter clientCenter;

    /**
     * Accounts decrypted from other apps by getOtherLoginList, passwords included; the password
     * lookups in LoginWithPassword and GetSMSCodeByPwd search it before the local database.
     */
    private List<AccountData> otherAppAccountList = new ArrayList<>();

    /**
     * Remembers the last positive yyuid seen for each account name, so that a later reply whose
     * AccountData has no yyuid can have it restored.
     */
    private Map<String/*account*/, Long/*yyuid*/> uidMap = new HashMap<String, Long>();


    /**
     * Fallback callback data for requests whose caller passes none. It starts empty and is
     * overwritten by non-empty callback data from login, SMS-login, registration and
     * registration-SMS replies.
     */
    private String callbackData = "";

    //刷新验证码
    public void refreshIdentifyCode(final OnResultListener listener) {
        // The network check runs before any request object is built; on failure the listener gets
        // the error and nothing is sent.
        if(checkNetWorkFail(listener)){
            return;
        }
        final UdbGetPicReq udbGetPicReq = new UdbGetPicReq();
        // The sequence includes the current time so the reply can be matched to this request;
        // onResult compares the echoed strSeq with it.
        udbGetPicReq.strSeq = "test_udb" + System.currentTimeMillis();
        udbGetPicReq.uPicCodeType = 1;
        udbGetPicReq.uYyuid = accountData.getYyUid();
        udbGetPicReq.strExtraData = "用户自定义数据，可以不填";

        final long start = System.currentTimeMillis();
        // Called directly rather than through RequestRunner, so SocketConnect.connect runs on the
        // caller's thread here.
        SocketConnect.INSTANCE.connect(udbGetPicReq, new ISocketCallBack() {
            @Override
            public void onResult(IUdbResult result, Object extra2) {
                // The latency report runs for every reply, before its type is checked.
                WellatoHelper.INSTANCE.refreshIdentifySuccess(result,System.currentTimeMillis()-start);

                LogUtil.e(TAG," UdbGetPicReq onResult ");
                // A null reply, or one of another type, reaches neither onResult nor onFail of the
                // listener; only the latency report above is made.
                if (result != null && result instanceof GetPicCodeAck) {
                    GetPicCodeAck getPicCodeAck = (GetPicCodeAck) result;
                    String strSeq = getPicCodeAck.strSeq;
                    DataReport.Report_new("udbGetPicReq",start, start, System.currentTimeMillis(), ""+accountData.getYyUid(), accountData.accountName, "0", "0", "0", "success", currip);
                    // A different sequence means the reply belongs to another request, so the
                    // caller gets a failure even though the success report was already written.
                    if (strSeq.equals(udbGetPicReq.strSeq)) {
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail("strSeq not the same ");
                        }
                    }
                }
            }

            @Override
            public void onFail(String desc) {
                // Failures are reported with -1 as the result code and the description as the
                // reason.
                DataReport.Report_new("udbGetPicReq",start, start, System.currentTimeMillis(), ""+accountData.getYyUid(), accountData.accountName, "0", "0", "" + -1, desc, currip);
                WellatoHelper.INSTANCE.refreshIdentifyFailure(null,System.currentTimeMillis()-start,"EXCEPTION",desc);
                if (listener != null) {
                    listener.onFail(desc);
                }
            }
        }, start);
    }
    //本地登陆账号列表
    public List<AccountData> getSelfLoginList(){
        // Rows from the local database come back as copies that hold only the name, last login
        // type and last login time, so callers never see stored passwords, tokens or yyuids.
        List<AccountData> accountDatas = DbUtils.getAccountDataList();
        return hideLoginSecret(accountDatas);
    }

    //清除数据库登录列表
    public void clearDbAccount() {
        DbUtils.clearAccount();
    }
    /**
     * Removes one stored account by name; the no-argument form above clears all of them.
     */
    public void clearDbAccount(String account) {
        DbUtils.remove(account);
    }
    //其他app登陆账号列表
    public void getOtherLoginList(final IAccountBackListener listener) {
        // Other apps' accounts arrive through ClientCenter. The decrypted list, with passwords, is
        // cached for later password lookups only when a listener was given, and the caller
        // receives the stripped copies.
        getAccountList(new ITransferAccountBack() {
            @Override
            public void onSuc(List<TransferAccount> accounts) {
                if (listener != null) {
                    otherAppAccountList = CommonUtils.decryptAccount(accounts);
                    listener.onSuc(hideLoginSecret(otherAppAccountList));
                }
            }

            @Override
            public void onFail(int errno) {
                if (listener != null) {
                    listener.onFail(errno);
                }
            }
        });
    }

    public AccountData getAccount(){
        // Returns null unless the current account passes isLoginDataOK; otherwise it returns a
        // copy that keeps the yyuid but leaves out the password and token.
        if(!accountData.isLoginDataOK()){
            return null;
        }else {
            AccountData data = new AccountData();
            data.accountName = accountData.getAccount();
            data.last_loginType = accountData.getLastLoginType();
            data.last_loginTime = accountData.getLastLoginTime();
            data.yyUid = accountData.getYyUid();
            return data;
        }
    }
    public boolean isLogin(){
        // Logged in needs both the account data check and a non-empty access token, so a stored
        // account without a token counts as logged out.
        return accountData.isLoginDataOK() && !TextUtils.isEmpty(accountData.getAccessToken());
    }

    private void getAccountList(ITransferAccountBack listener) {
        clientCenter.getAccount(listener);
    }


    /**
     * Null in gives null out, and an empty list gives an empty list. The loop variable shadows the
     * field of the same name, so the current account is not touched.
     */
    private List<AccountData> hideLoginSecret(List<AccountData> accountDatas) {
        if (accountDatas != null) {
            List<AccountData> accountDataList = new ArrayList<>();
            for (AccountData accountData: accountDatas) {
                AccountData data = new AccountData();
                data.accountName = accountData.getAccount();
                data.last_loginType = accountData.getLastLoginType();
                data.last_loginTime = accountData.getLastLoginTime();
                accountDataList.add(data);
            }
            return accountDataList;
        }
        return null;
    }

    /**
     * Returns true after passing ErrorCode -130 to the listener when CommonUtils reports no
     * network; every caller stops on true.
     */
    private boolean checkNetWorkFail(final OnResultListener listener) {
        if (!CommonUtils.isNetworkAvailable()) {
            LogUtil.e(TAG,"  NetWork unAvailable  ");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-130));
            }
            return true;
        } else {
            return false;
        }
    }

    private byte[] toEncodeTicket(byte[] data) {
        return UdbProtoNative.toEncodeTicket(data);
    }

    /**
     * String.getBytes() uses the platform default charset, so the bytes of a non-ASCII ticket
     * depend on that charset before the native encoding.
     */
    public byte[] GetTicketBytes(String ticket) {
        return toEncodeTicket(ticket.getBytes());
    }

    /**
     * 使用用户密码登录
     *
     * @param user: 用户名（手机号或者邮箱或者webio账号）
     * @param password: 用户密码
     * @param picid: 图片验证码id
     * @param piccode: 图片验证码
     * @param appIds: 要跳转的appids
     * @param sessionIds: 要跳转的sessionid
     */
    public void LoginWithPassword(String user, String password, final String picid,final String piccode,String[] appIds, String[] sessionIds, final String callbackData,  final OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }
        final UdbLoginReq2 args = new UdbLoginReq2();
        // An empty user means "use the current account": both its name and its password are taken
        // from accountData, replacing any password the caller passed.
        if (user == null || user.isEmpty()) {
            user = accountData.getAccount();
            password = accountData.getPwd();
        }
        if (user == null || user.isEmpty()) {
            LogUtil.e(TAG,"User required!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-101));
            }
            return;
        } else {
            args.setUser(user);
            // Recorded before the password check, so curruser changes even when the call then
            // fails for a missing password.
            curruser = user;
            // Token type 1 pairs the user name with a password. The other login methods use 2 for
            // a ticket, 3 for accountInfo, 4 for an OTP and 5 for an access token.
            args.setUserTokenType(1);
        }
        boolean foundit = false;
        // A missing password is looked up by account name, first in the other-app list and then in
        // the local database. For example, user "bob" absent from the other-app list but stored
        // locally takes the password from the database row.
        if (password == null || password.isEmpty()) {
            if (otherAppAccountList != null) {
                Iterator<AccountData> it = otherAppAccountList.iterator();
                while (it.hasNext()) {
                    AccountData data = it.next();
                    // A match stops the search, so the first other-app entry with that name wins
                    // and the database is then skipped.
                    if (data != null && data.getAccount().equals(user)) {
                        password = data.getPwd();
                        foundit = true;
                        break;
                    }
                }
            }
            if (!foundit) {
                // This local variable shadows the field, so the database lookup does not change
                // the current account.
                AccountData accountData = DbUtils.getAccountDataByName(user);
                if (accountData != null) {
                    password = accountData.getPwd();
                }
            }
        }
        // Still empty after both lookups: fail with -102 and send nothing.
        if (password == null || password.isEmpty()) {
            LogUtil.e(TAG,"Password required!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-102));
            }
        } else {
            args.setUserToken(password);

            //传入图片id和验证码
            if(!(picid == null||picid.isEmpty())&&!(piccode == null|| piccode.isEmpty())){
                args.setPicId(picid);
                args.setPicCode(piccode);
            }

            // Dynamic token type 0 is none of the second-factor values listed on
            // LoginWithDynamicToken.
            args.setDynamicTokenType(0);

            if (appIds != null && appIds.length > 0) {
                args.setJumpAppIds(appIds);
            }

            if (sessionIds != null && sessionIds.length > 0) {
                args.setJumpSessionIds(sessionIds);
            }
            // The caller's callback data wins when it is non-empty; otherwise the value last saved
            // from a reply is sent, which is an empty string until a reply sets it.
            if(callbackData != null && !callbackData.isEmpty()){
                args.setCallbackData(callbackData);
            }else {
                args.setCallbackData(this.callbackData);
            }

            // The same start time goes to the callback, for latency reports, and to SocketConnect.
            final long start = System.currentTimeMillis();
            // Each login runs on a new thread, so this method returns at once and the outcome
            // reaches the listener only through LoginCallBack.
            Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithPassword",listener,args,start), start));
            run.start();
        }
    }

    public void LoginWithPassword(String user, String password, String[] appIds, String[] sessionIds, String callbackData, OnResultListener listener){
        // Empty picture id and code make the full method skip the picture check.
        LoginWithPassword(user, password, "", "", appIds, sessionIds, callbackData, listener);
    }
    public void LoginWithPassword(String user, String password, String callbackData, OnResultListener listener){
        LoginWithPassword(user, password, "", "", null, null, callbackData, listener);
    }
    public void LoginWithPassword(String user, String password, String picid,String piccode, String callbackData, OnResultListener listener){
        LoginWithPassword(user, password,picid, piccode, null, null, callbackData, listener);
    }

    /**
     * 使用ticket登录
     *
     * @param yyuid: 用户的yyuid
     * @param ticket: 登录票据
     * @param appIds: 要跳转的appids
     * @param sessionIds: 要跳转的sessionid
     */
    public void LoginWithTicket(long yyuid, byte[] ticket, String[] appIds, String[] sessionIds, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }
        final UdbLoginReq2 args = new UdbLoginReq2();
        // The request is identified by yyuid instead of a user name; the yyuid and the ticket go
        // to the server as given.
        args.setYYuid(yyuid);
        args.setUserTokenType(2);
        args.setTicket(ticket);
        args.setDynamicTokenType(0);

        if (appIds != null && appIds.length > 0) {
            args.setJumpAppIds(appIds);
        }

        if (sessionIds != null && sessionIds.length > 0) {
            args.setJumpSessionIds(sessionIds);
        }

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithTicket",listener,args,start), start));
        run.start();
    }

    public void LoginWithTicket(long yyuid, byte[] ticket, String callbackData, OnResultListener listener){
        LoginWithTicket(yyuid, ticket, null, null, callbackData, listener);
    }

    /**
     * 使用动态密码登录，有手机令牌，硬件令牌，短信验证码，密保问题等方式
     *
     * @param dynamicTokenType: 动态密码类型
     *      指定二次认证的方式：
     *      2--手机令牌
     *      4--硬件令牌
     *      8--短信验证码
     *      16--密保问题
     *
     * @param dynamicToken: 动态密码（String）或密保问题（LoginSecq）
     * @param appIds: 要跳转的appids
     * @param sessionIds: 要跳转的sessionid
     */
    public void LoginWithDynamicToken(int dynamicTokenType, Object dynamicToken, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener) {
        if(checkNetWorkFail(listener)){
            return;
        }

        // Second step of a login. It reuses the name and password of the current account, so it
        // works only after an earlier reply put that account in memory through accountMemory2.
        if (!accountData.isLoginDataOK2()) {
            LogUtil.e(TAG,"No login account!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-105));
            }
            return;
        }
        LogUtil.e(TAG," accountData.isLoginDataOK2() = %s",accountData.isLoginDataOK2());

        final UdbLoginReq2 args = new UdbLoginReq2();
        args.setUser(accountData.getAccount());
        args.setUserTokenType(1);
        args.setUserToken(accountData.getPwd());
        args.setDynamicTokenType(dynamicTokenType);
        if (dynamicToken == null) {
            LogUtil.e(TAG,"Dynamic token required!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-107));
            }
            return;
        } else {
            // A String token is sent as a code and a LoginSecq goes through its own setter;
            // anything else fails with -108. The token's class is not matched against
            // dynamicTokenType, so type 16 with a String is sent as given.
            if (dynamicToken instanceof String) {
                args.setDynamicToken(dynamicToken.toString());
            } else if (dynamicToken instanceof DynamicToken.LoginSecq){
                args.setDynamicToken((DynamicToken.LoginSecq) dynamicToken);
            } else {
                LogUtil.e(TAG,"Dynamic token type incorrect!");
                if (listener != null) {
                    listener.onFail(ErrorCode.get(-108));
                }
                return;
            }
        }

        if (appIds != null && appIds.length > 0) {
            args.setJumpAppIds(appIds);
        }

        if (sessionIds != null && sessionIds.length > 0) {
            args.setJumpSessionIds(sessionIds);
        }

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }
        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithDynamicToken",listener,args,start), start));
        run.start();
    }
    /**
     * These wrappers fix the type: 2 for a mobile token, 4 for a hardware token, 8 for an SMS code
     * and 16 for a security question, following the list on LoginWithDynamicToken.
     */
    public void LoginWithMobileToken(String token, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener) {
        LoginWithDynamicToken(2, token, appIds, sessionIds, callbackData, listener);
    }
    public void LoginWithMobileToken(String token, String callbackData, OnResultListener listener) {
        LoginWithDynamicToken(2, token, null, null, callbackData, listener);
    }
    public void LoginWithHWToken(String token, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener) {
        LoginWithDynamicToken(4, token, appIds, sessionIds, callbackData, listener);
    }
    public void LoginWithHWToken(String token, String callbackData, OnResultListener listener) {
        LoginWithDynamicToken(4, token, null, null, callbackData, listener);
    }
    public void LoginWithSMSCode( String code, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener){
        LoginWithDynamicToken(8, code, appIds, sessionIds, callbackData, listener);
    }
    public void LoginWithSMSCode( String code, String callbackData, OnResultListener listener){
        LoginWithDynamicToken(8, code, null, null, callbackData, listener);
    }
    public void LoginWithSecQuestion( DynamicToken.LoginSecq secq, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener){
        LoginWithDynamicToken(16, secq, appIds, sessionIds, callbackData, listener);
    }
    public void LoginWithSecQuestion( DynamicToken.LoginSecq secq, String callbackData, OnResultListener listener){
        LoginWithDynamicToken(16, secq, null, null, callbackData, listener);
    }

    /**
     * 使用accountInfo登录
     *
     * @param account: 用户名
     * @param accountInfo: accountInfo字符串
     * @param appIds: 要跳转的appids
     * @param sessionIds: 要跳转的sessionid
     */
    public void LoginWithAccountInfo(String account, String accountInfo, String[] appIds, String[] sessionIds, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbLoginReq2 args = new UdbLoginReq2();
        // Only the account name is required; accountInfo is sent even when it is null or empty.
        if (account == null || account.isEmpty()) {
            LogUtil.e(TAG,"User required!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-101));
            }
            return;
        } else {
            args.setUser(account);
            args.setUserTokenType(3);
            args.setUserToken(accountInfo);

            args.setDynamicTokenType(0);

            if (appIds != null && appIds.length > 0) {
                args.setJumpAppIds(appIds);
            }

            if (sessionIds != null && sessionIds.length > 0) {
                args.setJumpSessionIds(sessionIds);
            }

            if(callbackData != null && !callbackData.isEmpty()){
                args.setCallbackData(callbackData);
            }else {
                args.setCallbackData(this.callbackData);
            }

            final long start = System.currentTimeMillis();
            Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithAccountInfo",listener,args,start), start));
            run.start();
        }
    }

    public void LoginWithAccountInfo(String account, String accountInfo, String callbackData, OnResultListener listener){
        LoginWithAccountInfo(account, accountInfo, null, null, callbackData, listener);
    }

    /**
     * 使用otp登录
     *
     * @param yyuid: 用户yyuidId
     * @param otp: otp
     * @param appIds: 要跳转的appids
     * @param sessionIds: 要跳转的sessionid
     */
    public void LoginWithOTP(long yyuid, OtpCode otp, String[] appIds, String[] sessionIds,  String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbLoginReq2 args = new UdbLoginReq2();
        args.setYYuid(yyuid);
        // The OtpCode object goes into the same user-token slot that carries the password in type
        // 1.
        args.setUserTokenType(4);
        args.setUserToken(otp);

        args.setDynamicTokenType(0);

        if (appIds != null && appIds.length > 0) {
            args.setJumpAppIds(appIds);
        }

        if (sessionIds != null && sessionIds.length > 0) {
            args.setJumpSessionIds(sessionIds);
        }

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithOTP", listener,args, start), start));
        run.start();
    }

    public void LoginWithOTP(long yyuid, OtpCode otp, String callbackData, OnResultListener listener){
        LoginWithOTP(yyuid, otp, null, null, callbackData, listener);
    }

    /**
     * 使用密码获取登录短信验证码
     *
     * @param account: 登录用户名，SDK存在登录成功记录时不需传
     * @param password: 登录密码，逻辑与用户名类似
     */
    public void GetSMSCodeByPwd(String account, String password, String callbackData, OnResultListener listener) {
        if(checkNetWorkFail(listener)){
            return;
        }

        // 60秒内不允许重复发送
        if(System.currentTimeMillis() - preSendSmsMills <= 60000L){
            if(listener != null){
                listener.onFail(ErrorCode.get(-113));
            }
            return;
        }

        // Without an account name, the current account's name is used, which requires
        // isLoginDataOK2. Unlike LoginWithPassword, a password the caller passed is kept here.
        if (account == null || account.isEmpty()) {
            if (!accountData.isLoginDataOK2()) {
                LogUtil.e(TAG,"No login account!");
                if (listener != null) {
                    listener.onFail(ErrorCode.get(-105));
                }
                return;
            }
            account = accountData.getAccount();
        }
        boolean foundit = false;
        // Same two-stage lookup as LoginWithPassword: other-app accounts first, then the local
        // database, where the local variable shadows the field.
        if (password == null || password.isEmpty()) {
            if (otherAppAccountList != null) {
                Iterator<AccountData> it = otherAppAccountList.iterator();
                while (it.hasNext()) {
                    AccountData data = it.next();
                    if (data != null && data.getAccount().equals(account)) {
                        password = data.getPwd();
                        foundit = true;
                        break;
                    }
                }
            }
            if (!foundit) {
                AccountData accountData = DbUtils.getAccountDataByName(account);
                if (accountData != null) {
                    password = accountData.getPwd();
                }
            }
        }
        if (password == null || password.isEmpty()) {
            LogUtil.e(TAG,"Password required!");
            if (listener != null) {
                listener.onFail(ErrorCode.get(-102));
            }
        } else {
            // Password form of the SMS request. The ticket, accountInfo and OTP variants below
            // differ only in identity fields and token type, and none of them checks the 60-second
            // window.
            final UdbSendSmsReq2 args = new UdbSendSmsReq2();
            args.setUser(account);
            args.setUserTokenType(1);
            args.setUserToken(password);

            if(callbackData != null && !callbackData.isEmpty()){
                args.setCallbackData(callbackData);
            }else {
                args.setCallbackData(this.callbackData);
            }

            final long start = System.currentTimeMillis();
            // The window is restarted by SendSMSCallBack when the reply comes back, not here when
            // the request leaves.
            Thread run = new Thread(new RequestRunner(args, new SendSMSCallBack(listener,args,start), start));
            run.start();
        }
    }

    public void GetSMSCodeByPwd(String account, String callbackData, OnResultListener listener){
        // An empty password starts the stored-password lookup.
        GetSMSCodeByPwd(account, "", callbackData, listener);
    }

    public void GetSMSCodeByPwd(String callbackData, OnResultListener listener){
        // With both arguments empty, the current account's name and a stored password are used.
        GetSMSCodeByPwd("", "", callbackData, listener);
    }
    /**
     * 使用ticket获取登录短信验证码
     *
     * @param yyuid: 用户id
     * @param ticket: 登录票据
     */
    public void GetSMSCodeByTicket(long yyuid, byte[] ticket, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbSendSmsReq2 args = new UdbSendSmsReq2();
        // Ticket form: identified by yyuid with token type 2, as in LoginWithTicket.
        args.setYYuid(yyuid);
        args.setUserTokenType(2);
        args.setTicket(ticket);

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new SendSMSCallBack(listener,args,start), start));
        run.start();
    }

    /**
     * 使用accountInfo获取登录短信验证码
     *
     * @param account: 登录用户名
     * @param accountInfo: accountInfo字符串
     */
    public void GetSMSCodeByAccountInfo(String account, String accountInfo, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbSendSmsReq2 args = new UdbSendSmsReq2();
        args.setUser(account);
        args.setUserTokenType(3);
        args.setUserToken(accountInfo);

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new SendSMSCallBack(listener,args,start), start));
        run.start();
    }

    /**
     * 使用otp获取登录短信验证码
     *
     * @param yyuid: 用户id
     * @param otp: otp
     */
    public void GetSMSCodeByOTP(long yyuid, OtpCode otp, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbSendSmsReq2 args = new UdbSendSmsReq2();
        args.setYYuid(yyuid);
        args.setUserTokenType(4);
        args.setUserToken(otp);

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new SendSMSCallBack(listener,args,start), start));
        run.start();
    }

    /**
     * Registration counterpart of accountMemory2. A reply-side AccountData with a non-empty name
     * becomes the current account and has its yyuid cached or restored through uidMap. Only a
     * Register4PhoneAck with resCode 0 writes it to the database; other results still replace the
     * current account.
     */
    private void accountMemory_reg(IUdbResult result, Object extra2){
        if (extra2 != null && extra2 instanceof AccountData) {
            AccountData cur = (AccountData)extra2;
            String account = cur.getAccount();
            // An AccountData without a name is ignored entirely, leaving the current account as it
            // was.
            if(TextUtils.isEmpty(account)){
                return;
            }
            accountData = cur;
            LogUtil.e(TAG," accountMemory_reg setAccount = %s",accountData);
            if (accountData.getYyUid() > 0) {
                uidMap.put(account, accountData.getYyUid());
            }
            else {
                Long id = uidMap.get(account);
                if (id != null) {
                    accountData.yyUid = id;
                }
            }
            LogUtil.e(TAG," accountMemory_reg yyuid = %s",accountData.yyUid);

            if (result instanceof Register4PhoneAck) {
                Register4PhoneAck ack = (Register4PhoneAck)result;
                if (ack.resCode == 0) {
                    LogUtil.e(TAG," accountMemory_reg into db yyuid = %s",accountData.yyUid);
                    DbUtils.insert(accountData);
                    DbUtils.updateAllStatusExceptOne(1, account, 0);
                }
            }
        }
    }

    /**
     * Called by LoginCallBack before the listener, so getAccount and isLogin already reflect the
     * reply by the time the caller hears of it.
     */
    private void accountMemory2(IUdbResult result, Object extra2){
        LogUtil.d(TAG," accountMemory2 setAccount = %s",accountData);
        if (extra2 != null && extra2 instanceof AccountData) {
            AccountData cur = (AccountData)extra2;
            String account = cur.getAccount();
            if(TextUtils.isEmpty(account)){
                return;
            }
            // accountData is replaced before resCode is examined, so a non-zero result also
            // switches the in-memory account; LoginWithDynamicToken depends on this to reuse that
            // account's name and password.
            accountData = cur;
            LogUtil.d(TAG," accountMemory2 setAccount = %s",accountData);

            // For example, a reply for "bob" with yyUid 42 records bob to 42, and a later reply
            // for "bob" with yyUid 0 gets 42 back from the map. Without a map entry, the yyuid
            // stays 0.
            if (accountData.getYyUid() > 0) {
                uidMap.put(account, accountData.getYyUid());
            }
            else {
                Long id = uidMap.get(account);
                if (id != null) {
                    accountData.yyUid = id;
                }
            }
            LogUtil.d(TAG," accountMemory2 yyuid = %s",accountData.yyUid);

            if (result != null && result instanceof LoginAck2) {
                LoginAck2 ack = (LoginAck2) result;
                // Only resCode 0 inserts the account and then calls the status update with this
                // account name; any other code, or a reply of another type, leaves the database
                // unchanged.
                if (ack.resCode == 0) {
                    LogUtil.e(TAG," accountMemory2 存 yyuid = %s",accountData.yyUid);
                    DbUtils.insert(accountData);
                    DbUtils.updateAllStatusExceptOne(1, account, 0);

                }else{
                    LogUtil.e(TAG," accountMemory2 没有存--错误码=%s yyuid = %s",ack.resCode,accountData.yyUid);
                }
            }else{
                LogUtil.e(TAG," accountMemory2 没有存 yyuid = %s",accountData.yyUid);
            }
        }
    }

    /**
     * SMS-login variant. Unlike the other two, it does not skip nameless accounts and does not use
     * uidMap. On resCode 0 it inserts without the status update.
     */
    private void accountMemory4(IUdbResult result, Object extra2){
        if (extra2 != null && extra2 instanceof AccountData) {
            accountData = (AccountData)extra2;
            LogUtil.e(TAG," accountMemory4 yyuid = %s",accountData.yyUid);

            if (result != null && result instanceof SMS2LoginResAck) {
                SMS2LoginResAck ack = (SMS2LoginResAck) result;
                if (ack.resCode == 0) {
                    LogUtil.e(TAG," accountMemory4 存 yyuid = %s",accountData.yyUid);
                    DbUtils.insert(accountData);
                }else{
                    LogUtil.e(TAG," accountMemory4 没有存--错误码%d, yyuid = %s",ack.resCode,accountData.yyUid);
                }
            }else{
                LogUtil.e(TAG," accountMemory4 没有存 yyuid = %s",accountData.yyUid);
            }
        }
    }

    /**
     * 账号中转逻辑
     *
     * @param yyuid: 要跳转的用户yyuid
     * @param tagAppId: 目标APPID
     */
    public void ExchangeTicket(long yyuid, String tagAppId, OnResultListener listener){
        // The target account is the current account if its yyuid matches; otherwise it is the
        // first stored row with that yyuid and a non-null token. For example, with a current yyuid
        // of 7 and a request for 9, the database is searched for a row with 9.
        List<AccountData> Accounts = DbUtils.getAccountDataList();
        AccountData TargetAccountData = null;

        if (accountData != null && yyuid == accountData.getYyUid()) {
            TargetAccountData = accountData;
        }

        // A matching current account without a token also falls through to the database search.
        if (TargetAccountData == null ||  TargetAccountData.accessToken == null) {
            Iterator<AccountData> it = Accounts.iterator();
            while (it.hasNext()) {
                AccountData cur = it.next();
                if (yyuid == cur.getYyUid() && cur.getAccessToken() != null ) {
                    TargetAccountData = cur;
                    break;
                }
            }
        }
        // With a listener, a missing target or an empty token stops here with -110.
        if ((TargetAccountData == null || TargetAccountData.getAccessToken() == null || TargetAccountData.getAccessToken().length() <= 0) &&
                (listener != null))
        {
            listener.onFail(ErrorCode.get(-110));
            return;
        }

        byte[] jumpToken = null;

        try {
            // The stored row count is passed along with the target to build the jump token. An
            // UdbException leaves jumpToken null, which becomes -111 below.
            jumpToken = LoginHelper.instanceJumpTokenByte(Accounts.size(), TargetAccountData, yyuid, tagAppId);
        } catch (UdbException e) {
            e.getMessage();
            e.printStackTrace();
        }

        if (listener != null) {
            if (jumpToken != null) {
                JumpCode jumpCode = new JumpCode();
                jumpCode.setOtps(jumpToken);
                jumpCode.setTagappid(tagAppId);
                listener.onResult(jumpCode);
            } else {
                listener.onFail(ErrorCode.get(-111));
            }
        }
    }

    /**
     * Synchronous form of ExchangeTicket with the same target choice. It returns null when no
     * target account is found; otherwise it returns a JumpCode that carries either the token bytes
     * or, after an UdbException, the exception message.
     */
    public JumpCode ExchangeTicketByte(long yyuid, String tagAppId) {
        List<AccountData> Accounts = DbUtils.getAccountDataList();
        AccountData TargetAccountData = null;

        JumpCode jumpCode = null;

        if (accountData != null && yyuid == accountData.getYyUid()) {
            TargetAccountData = accountData;
        }

        if (TargetAccountData == null ||  TargetAccountData.accessToken == null) {
            Iterator<AccountData> it = Accounts.iterator();
            while (it.hasNext()) {
                AccountData cur = it.next();
                if (yyuid == cur.getYyUid() && cur.getAccessToken() != null) {
                    TargetAccountData = cur;
                    break;
                }
            }
        }

        if (TargetAccountData == null) {
            return jumpCode;
        }
        jumpCode = new JumpCode();
        try {
            byte[] jumpToken = LoginHelper.instanceJumpTokenByte(Accounts.size(), TargetAccountData, yyuid, tagAppId);
            jumpCode.setOtps(jumpToken);
            jumpCode.setTagappid(tagAppId);
        } catch (UdbException e) {
            e.printStackTrace();
            jumpCode.setMsg(e.getMessage());
        }
        return jumpCode;
    }

    /**
     * 快捷登录，使用本地保存的accessToken登录
     *
     * @param yyuid: 要登录的yyuid
     */
    public void ShortcutLogin(long yyuid, OnResultListener listener){
        // Uses the first stored row with this yyuid and a non-empty access token, and sends that
        // token through LoginWithAccessToken with null callback data, so the saved callbackData
        // goes out. If no such row exists, the call fails with -110.
        List<AccountData> Accounts = DbUtils.getAccountDataList();
        Iterator<AccountData> it = Accounts.iterator();
        while (it.hasNext()) {
            AccountData cur = it.next();
            if (yyuid == cur.getYyUid() && cur.accessToken != null && cur.accessToken.length() > 0) {
                LoginWithAccessToken(yyuid, cur.accessToken, null, null, null, listener);
                return;
            }
        }
        if (listener != null) {
            listener.onFail(ErrorCode.get(-110));
        }

        return;
    }

    /**
     * 快捷登录，使用本地保存的accessToken登录
     *
     * @param yyuid: 要登录的yyuid
     */
    public void ShortcutLogin(long yyuid, String[] appIds, String[] sessionIds, OnResultListener listener){
        // Same search as the overload above, but it forwards jump app and session ids.
        List<AccountData> Accounts = DbUtils.getAccountDataList();
        Iterator<AccountData> it = Accounts.iterator();
        while (it.hasNext()) {
            AccountData cur = it.next();
            if (yyuid == cur.getYyUid() && cur.accessToken != null && cur.accessToken.length() > 0) {
                LoginWithAccessToken(yyuid, cur.accessToken, appIds, sessionIds, null, listener);
                return;
            }
        }
        if (listener != null) {
            listener.onFail(ErrorCode.get(-110));
        }

        return;
    }
    public void LoginWithAccessToken(long yyuid, String accessToken, String[] appIds, String[] sessionIds, String callbackData, OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }

        final UdbLoginReq2 args = new UdbLoginReq2();
        // Identified by yyuid; the stored access token takes the place of a password.
        args.setYYuid(yyuid);
        // set mode with accesstoken
        args.setUserTokenType(5);
        args.setUserToken(accessToken);
        args.setDynamicTokenType(0);

        if (appIds != null && appIds.length > 0) {
            args.setJumpAppIds(appIds);
        }

        if (sessionIds != null && sessionIds.length > 0) {
            args.setJumpSessionIds(sessionIds);
        }

        if(callbackData != null && !callbackData.isEmpty()){
            args.setCallbackData(callbackData);
        }else {
            args.setCallbackData(this.callbackData);
        }

        final long start = System.currentTimeMillis();
        Thread run = new Thread(new RequestRunner(args, new LoginCallBack("LoginWithAccessToken",listener,args,start), start));
        run.start();
    }

    /**
     * The phone is passed on without checks or a network test. The reply is handled by
     * SendRegSMSCallBack, which also restarts the window that GetSMSCodeByPwd checks.
     */
    public void registerGetSMSCode(String phone,  final OnResultListener listener){
        if(checkNetWorkFail(listener)){
            return;
        }
        final UdbSendSmsReq4Reg req4Reg  = new UdbSendSmsReq4Reg();
        req4Reg.setPhone(phone);

        final long linked = System.currentTimeMillis();
        final Thread run = new Thread(new RequestRunner(req4Reg,new SendRegSMSCallBack(listener,req4Reg,linked),linked));
        run.start();

    }

    /**
     * 注册
     *
     * @param phone: 电话号码 自定义密码  短信验证码 回调字段 Listener
     */
    public void registerByPhone(final String phone, String pwd, String smsCode, String callBackData,  final OnResultListener listener){
        // Inputs are checked in the order phone, password, SMS code, and the first empty one
        // decides the error: -104, -102 or -103.
        if(StringsUtils.isEmpty(phone)){
            if(listener != null){
                listener.onFail(ErrorCode.get(-104));
            }
            return;
        }
        if(StringsUtils.isEmpty(pwd)){
            if(listener != null){
                listener.onFail(ErrorCode.get(-102));
            }
            return;
        }
        if(StringsUtils.isEmpty(smsCode)){
            if(listener != null){
                listener.onFail(ErrorCode.get(-103));
            }
            return;
        }

        UdbRegister4PhoneReq req = new UdbRegister4PhoneReq();
        req.setPhone(phone);
        req.setStrPwd(pwd);
        req.setStrSmsCode(smsCode);
        // Only null selects the saved callbackData; an empty string is sent as given, whereas the
        // login methods also treat empty as missing.
        if(callBackData != null){
            req.setCallbackData(callBackData);
        }else {
            req.setCallbackData(callbackData);
        }
        final long linked = System.currentTimeMillis();
        final Thread run = new Thread(new RequestRunner(req,new RegisterCallBack(listener,req,linked),linked));
        run.start();
    }

    /**
     * 点击 获取验证码 发送手机号 发送验证码
     * @param phone
     * @param strSeq
     * @param listener
     */
    public void sendSMS4Login(String phone,String strSeq,OnResultListener listener){
        // Only the phone is required. A non-null strSeq, even an empty one, replaces the saved
        // callbackData as the request's callback data, and the reply goes to
        // SendSMS4LoginCallBack.
        sendSMS4LoginReq smsReq = new sendSMS4LoginReq();
        if(StringsUtils.isEmpty(phone)){
            if(listener != null){
                listener.onFail(ErrorCode.get(-104));
            }
            return;
        }
        smsReq.setMobile(phone);
        if(strSeq != null){
            smsReq.setCallback_data(strSeq);
        }else {
            smsReq.setCallback_data(this.callbackData);
        }
        final long linked = System.currentTimeMillis();
        final Thread run = new Thread(new RequestRunner(smsReq,new SendSMS4LoginCallBack(listener,smsReq,linked),linked));
        run.start();
    }



    /**
     * The picture id and code are each set when non-null, and the SMS code is sent as given. The
     * reply goes through SMSLoginCallBack, which stores the account through accountMemory4.
     */
    public void loginWithSms(String phone,String smscode ,String pid,String pcode,String strSeq,OnResultListener listener){
        SMS2LoginReq req2LoginReq = new SMS2LoginReq();
        if(StringsUtils.isEmpty(phone)){
            if(listener != null){
                listener.onFail(ErrorCode.get(-104));
            }
            return;
        }
        req2LoginReq.setMobile(phone);
        req2LoginReq.setSmscode(smscode);
        if(pid!=null){
            req2LoginReq.setPic_id(pid);
        }
        if(pcode != null){
            req2LoginReq.setPic_code(pcode);
        }
        if(strSeq != null){
            req2LoginReq.setCallback_data(strSeq);
        }else {
            req2LoginReq.setCallback_data(this.callbackData);
        }
        final long linked = System.currentTimeMillis();
        final Thread run = new Thread(new RequestRunner(req2LoginReq,new SMSLoginCallBack("loginWithSms",listener,req2LoginReq,linked),linked));
        run.start();
    }

    /**
     * Shared callback for every UdbLoginReq2 login; evn_info names the calling method in the login
     * reports.
     */
    private final class LoginCallBack implements ISocketCallBack{
        /**
         * Initialised to construction time, but the constructor overwrites it with the start time
         * the caller captured.
         */
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        private UdbLoginReq2 args;
        private String evn_info;


        public LoginCallBack(String evn_info,OnResultListener listener, UdbLoginReq2 args,long starttime){
            this.listener = listener;
            this.args = args;
            this.starttime = starttime;
            this.evn_info = evn_info;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {
            if (result instanceof LoginAck2) {
                LoginAck2 ack = (LoginAck2) result;
                // Reports use the request's yyuid when it is positive, as in the yyuid-based
                // logins; otherwise they use the reply's yyuid, so a password login reports the
                // yyuid the server returned.
                String s = String.valueOf(args.yyuid > 0 ? args.yyuid : ack.yyuid);
                try {
                    // ISO-8859-1 maps each char up to U+00FF to exactly one byte, so the token is
                    // reported char for char. That charset is one every Java platform must
                    // support, but the checked exception still has to be caught.
                    DataReport.loginReport(evn_info,args.user, s, ack.loginData == null|| ack.loginData.accessToken == null ? null : ack.loginData.accessToken.getBytes("iso8859-1"), ack.resCode + ack.reason, args.toString(), ack.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                DataReport.Report_new("UdbLoginReq2", starttime, starttime, System.currentTimeMillis(), s, args.user, "" + args.userTokenType, "" + args.dynamicTokenType, "" + ack.resCode, ack.reason, currip);
                String callbackData = ack.callbackData;
                curryyuid = ack.yyuid+"";
                // Non-empty callback data from the reply becomes the default for later requests
                // and is saved together with curryyuid through SharedPreferencesHelper.saveS_time.
                if(callbackData != null&&!callbackData.isEmpty()){
                    OpenUdbSdk.this.callbackData = callbackData;
                    if(OpenUdbSdk.this.callbackData != null ){
                        SharedPreferencesHelper.saveS_time(context,OpenUdbSdk.this.callbackData,curryyuid);
                    }
                }
            }
            // Runs for every reply type and before the listener, so the account switch is visible
            // when the caller is notified.
            accountMemory2(result, extra2);
            if (listener != null) {
                listener.onResult(result);
            }
        }

        @Override
        public void onFail(String desc) {
            // Failures report the request's yyuid as it stands and -1 as the result code; the
            // account state and callbackData are not touched.
            DataReport.loginReport(evn_info,args.user, args.yyuid + "", null, "登陆失败" + desc, args.toString(), "");
            DataReport.Report_new("UdbLoginReq2", starttime, starttime, System.currentTimeMillis(), ""+args.yyuid, args.user, ""+args.userTokenType, ""+args.dynamicTokenType, ""+-1, desc, currip);
            if (listener != null) {
                listener.onFail(desc);
            }
        }
    }
    /**
     * Callback for the four UdbSendSmsReq2 senders: password, ticket, accountInfo and OTP.
     */
    private final class SendSMSCallBack implements ISocketCallBack{
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        UdbSendSmsReq2 req;

        public SendSMSCallBack(OnResultListener listener,UdbSendSmsReq2 req,long starttime){
            this.listener = listener;
            this.req = req;
            this.starttime = starttime;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {

            // Set for any reply, successful or not, before its type is checked, so every answered
            // send restarts the 60-second window; onFail leaves the window unchanged.
            preSendSmsMills = System.currentTimeMillis();
            if (result instanceof SendSmsCodeAck2) {
                SendSmsCodeAck2 ack = (SendSmsCodeAck2) result;
                DataReport.Report_new("UdbSendSmsReq2", starttime, starttime, System.currentTimeMillis(), "" + req.yyuid, req.user, "", "" + req.userTokenType, "" + ack.resCode, ack.reason, currip);
            }
            if (listener != null) {
                listener.onResult(result);
            }
        }

        @Override
        public void onFail(String desc) {
            DataReport.Report_new("UdbSendSmsReq2", starttime, starttime, System.currentTimeMillis(), "" + req.yyuid, req.user, "", "" + req.userTokenType, "" + -1, desc, currip);
            if (listener != null) {
                listener.onFail(desc);
            }
        }
    }
    /**
     * Body of the per-request threads: it runs SocketConnect.connect off the caller's thread, and
     * linked is the start time handed on with the request.
     */
    private final class RequestRunner implements Runnable {
        private ISocketParams req;
        private ISocketCallBack callback;
        long linked;
        public RequestRunner(ISocketParams req,ISocketCallBack callback,long linked){
            this.req = req;
            this.callback = callback;
            this.linked = linked;
        }

        @Override
        public void run() {
            SocketConnect.INSTANCE.connect(req, callback,linked);
        }
    }


    private final class RegisterCallBack implements ISocketCallBack{
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        UdbRegister4PhoneReq phonereq;

        public RegisterCallBack(OnResultListener listener,UdbRegister4PhoneReq req,long starttime){
            this.listener = listener;
            this.phonereq = req;
            this.starttime = starttime;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {
            if (result instanceof Register4PhoneAck) {
                Register4PhoneAck ack = (Register4PhoneAck) result;
                // curryyuid is set before the report so that the report carries the new yyuid. The
                // reply's strSeq, not a callbackData field, is what gets saved as callback data.
                curryyuid = ack.yyuid+"";
                DataReport.Report_new("UdbRegister4PhoneReq", starttime, starttime, System.currentTimeMillis(), "" + curryyuid, phonereq.getPhone(), "", "", "" + ack.resCode, ack.reason, currip);
                String callBackData = ack.strSeq;
                if(callBackData != null&&!callBackData.isEmpty()){
                    OpenUdbSdk.this.callbackData = callBackData;
                    if(OpenUdbSdk.this.callbackData != null){
                        SharedPreferencesHelper.saveS_time(context,OpenUdbSdk.this.callbackData,curryyuid);
                    }
                }
            }
            // Like the login path, the account is stored before the listener is called.
            accountMemory_reg(result,extra2);
            if(listener != null){
                listener.onResult(result);
            }
        }

        @Override
        public void onFail(String desc) {
            // The failure report uses whatever curryyuid holds from an earlier reply; before any
            // reply it concatenates to the text "null".
            DataReport.Report_new("UdbRegister4PhoneReq", starttime, starttime, System.currentTimeMillis(), "" + curryyuid, phonereq.getPhone(), "", "", "" + -1, desc, currip);
            if(listener != null){
                listener.onFail(desc);
            }
        }
    }

    private final class SMSLoginCallBack implements ISocketCallBack{
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        private SMS2LoginReq req;
        private String evn_info;

        public SMSLoginCallBack(String evn_info,OnResultListener listener,SMS2LoginReq req,long starttime){
            this.listener = listener;
            this.req = req;
            this.starttime = starttime;
            this.evn_info = evn_info;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {
            if (result instanceof SMS2LoginResAck) {
                SMS2LoginResAck ack = (SMS2LoginResAck) result;
                try {
                    DataReport.loginReport(evn_info,req.getMobile(), ack.yyuid + "", ack.loginData == null|| ack.loginData.accessToken == null ? null : ack.loginData.accessToken.getBytes("iso8859-1"), ack.resCode + ack.reason, req.toString(), ack.toString());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The Report_new uid is left empty here, while the login report above carries the
                // reply's yyuid.
                DataReport.Report_new("SMS2LoginReq", starttime, starttime, System.currentTimeMillis(), "", req.getMobile(), "", "", "" + ack.resCode, ack.reason, currip);
                String callbackData = ack.callbackData;
                curryyuid = ack.yyuid+"";
                if(callbackData != null&&!callbackData.isEmpty()){
                    OpenUdbSdk.this.callbackData = callbackData;
                    if(OpenUdbSdk.this.callbackData != null ){
                        SharedPreferencesHelper.saveS_time(context,OpenUdbSdk.this.callbackData,curryyuid);
                    }
                }
            }
            // accountMemory4 runs before the listener, so the SMS-login account is current when
            // the caller is notified.
            accountMemory4(result,extra2);
            if(listener != null){
                listener.onResult(result);
            }
        }

        @Override
        public void onFail(String desc) {
            // The failure is logged against the mobile number, since no yyuid is known.
            DataReport.loginReport(evn_info,req.getMobile(), "", null, "登陆失败" + desc, req.toString(), "");
            DataReport.Report_new("SMS2LoginReq", starttime, starttime, System.currentTimeMillis(), "", req.getMobile(), "", "", "" + -1, desc, currip);

            if(listener != null){
                listener.onFail(desc);
            }
        }
    }
    /**
     * Callback for registerGetSMSCode; it shares preSendSmsMills with SendSMSCallBack, so a
     * registration SMS also blocks GetSMSCodeByPwd for 60 seconds.
     */
    private final class SendRegSMSCallBack implements ISocketCallBack{
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        UdbSendSmsReq4Reg sms;

        public SendRegSMSCallBack(OnResultListener listener,UdbSendSmsReq4Reg req,long starttime){
            this.listener = listener;
            this.sms = req;
            this.starttime = starttime;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {
            preSendSmsMills = System.currentTimeMillis();
            // The listener is called only when the reply is a SendSmsCode4RegAck.
            if (result instanceof SendSmsCode4RegAck) {
                SendSmsCode4RegAck ack = (SendSmsCode4RegAck) result;
                DataReport.Report_new("UdbSendSmsReq4Reg", starttime, starttime, System.currentTimeMillis(), "", sms.getPhone(), "", "", "" + ack.resCode, ack.reason, currip);
                String strCallBack = ack.strCallBack;
                if(strCallBack != null&&!strCallBack.isEmpty()){
                    OpenUdbSdk.this.callbackData = strCallBack;
                    // Persisting needs a yyuid, so until a login or registration reply has set
                    // curryyuid, the callback data is kept only in memory.
                    if(OpenUdbSdk.this.callbackData != null && curryyuid != null){
                        SharedPreferencesHelper.saveS_time(context,OpenUdbSdk.this.callbackData,curryyuid);
                    }
                }
                if(listener != null){
                    listener.onResult(result);
                }
            }
        }

        @Override
        public void onFail(String desc) {
            DataReport.Report_new("UdbSendSmsReq4Reg", starttime, starttime, System.currentTimeMillis(), "", sms.getPhone(), "", "", "" + -1, desc, currip);
            if(listener != null){
                listener.onFail(desc);
            }
        }
    }
    /**
     * Callback for sendSMS4Login. Unlike the other SMS callbacks, it touches neither
     * preSendSmsMills nor callbackData, and it passes every reply type to the listener.
     */
    private final class SendSMS4LoginCallBack implements ISocketCallBack{
        long starttime = System.currentTimeMillis();
        private OnResultListener listener;
        sendSMS4LoginReq phonereq;

        public SendSMS4LoginCallBack(OnResultListener listener,sendSMS4LoginReq req,long starttime){
            this.listener = listener;
            this.phonereq = req;
            this.starttime = starttime;
        }

        @Override
        public void onResult(IUdbResult result, Object extra2) {
            if(result instanceof SendSMS4LoginResAck){
                SendSMS4LoginResAck ack = (SendSMS4LoginResAck) result;
                DataReport.Report_new("SendSMS4LoginResAck", starttime, starttime, System.currentTimeMillis(), "", phonereq.getMobile(), "", "", "" + ack.resCode, ack.reason, currip);
            }
            if(listener != null){
                listener.onResult(result);
            }
        }

        @Override
        public void onFail(String desc) {
            DataReport.Report_new("SendSMS4LoginResAck", starttime, starttime, System.currentTimeMillis(), "", phonereq.getMobile(), "", "", "" + -1, desc, currip);
            if(listener != null){
                listener.onFail(desc);
            }
        }
    }

}
