/*
 * Stand-in for the YY protocol SDK's entry point. No account server is reached: its login
 * channel is a local sign-in service kept in memory; its channel session and service channel are
 * LocalSession. It takes the account SDK's marshalled
 * requests (AuthRequest JSON) and answers each with a LoginResNGEvent (code 4) whose auth data
 * the account SDK reads back into an AuthEvent:
 *  - send_sms: makes a six-digit code for the mobile (read back with smsCodeSentTo);
 *  - sms_reglogin: registers the mobile with the password digest when the code is the one sent
 *    and the mobile is new, else refuses;
 *  - check_reg: answers 0 for a registered user, 1 otherwise;
 *  - pwd_login: accepts a registered user with the same password digest and hands out a new
 *    credit; an unknown user or another digest is refused;
 *  - credit_login: accepts the uid's current credit; any other credit is answered as invalid (3);
 *  - 3rdtoken_login: refused, third-party accounts can't be checked here.
 */
package com.bratevik.outlet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bratevik.login.LoginData;
import com.yy.mobile.YYHandlerMgr;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class IProtoMgr {

    private static final IProtoMgr sInstance = new IProtoMgr();

    private final LocalSignIn mLogin = new LocalSignIn();
    private final LocalSession mSession = new LocalSession();
    private boolean mInit;

    public static IProtoMgr instance() {
        return sInstance;
    }

    public void init(Context context, SDKParam.AppInfo appInfo) {
        mInit = context != null;
    }

    /** The network type the media session is created for: the SDK's links are local here. */
    public int getLocalPort() {
        return 0;
    }

    /** The login channel; null before init. */
    public ILogin getLogin() {
        return mInit ? mLogin : null;
    }

    /** The channel session; null before init. */
    public ISession getSess() {
        return mInit ? mSession : null;
    }

    /** The service channel; null before init. */
    public ISvc getSvc() {
        return mInit ? mSession : null;
    }

    /** The app service packets the service channel took, in order. */
    public static List<SvcRequest.SvcDataReq> svcDataSent() {
        return sInstance.mSession.mDataSent;
    }

    /** The last code sent to the mobile by send_sms, or null. */
    public static String smsCodeSentTo(String mobile) {
        synchronized (sInstance.mLogin) {
            return sInstance.mLogin.mSmsCodes.get(mobile);
        }
    }

    static final class Account {
        final long uid;
        final String passwordSha1;
        String credit;

        Account(long uid, String passwordSha1) {
            this.uid = uid;
            this.passwordSha1 = passwordSha1;
        }
    }

    static final class LocalSignIn implements ILogin {
        private final List<YYHandlerMgr> mWatchers = new CopyOnWriteArrayList<>();
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final SecureRandom mRandom = new SecureRandom();
        final Map<String, String> mSmsCodes = new HashMap<>();
        private final Map<String, Account> mAccounts = new HashMap<>();
        private long mNextUid = 100000001L;

        @Override
        public void watch(YYHandlerMgr mgr) {
            if (mgr != null && !mWatchers.contains(mgr)) {
                mWatchers.add(mgr);
            }
        }

        @Override
        public int sendRequest(LoginRequest.LoginBaseReq req) {
            if (req instanceof LoginRequest.LoginReqLogout) {
                LoginData.getInstance().set(0, null, null);
                return 0;
            }
            if (!(req instanceof LoginRequest.LoginWithAuthReq) || ((LoginRequest.LoginWithAuthReq) req).mAuthData == null) {
                return -1;
            }
            final String reply;
            try {
                reply = answer(new JSONObject(new String(((LoginRequest.LoginWithAuthReq) req).mAuthData, StandardCharsets.UTF_8)));
            } catch (Exception e) {
                return -1;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoginEvent.LoginResNGEvent event = new LoginEvent.LoginResNGEvent();
                    event.uSrvResCode = 4;
                    event.strAuthData = reply;
                    for (YYHandlerMgr mgr : mWatchers) {
                        mgr.dispatch(LoginEvent.evtType_LoginResNG, event);
                    }
                }
            });
            return 0;
        }

        private synchronized String answer(JSONObject req) throws Exception {
            int op = req.optInt("op_cmd", -1);
            JSONObject r = new JSONObject();
            r.put("op_cmd", op);
            JSONObject body;
            if ((body = req.optJSONObject("send_sms")) != null) {
                String mobile = body.optString("user");
                String code = String.format("%06d", mRandom.nextInt(1000000));
                mSmsCodes.put(mobile, code);
                result(r, 0, 0, "");
                r.put("is_user_exist", mAccounts.containsKey(mobile));
            } else if ((body = req.optJSONObject("sms_reglogin")) != null) {
                String mobile = body.optString("mobile");
                String sent = mSmsCodes.get(mobile);
                if (sent == null || !sent.equals(body.optString("sms_code"))) {
                    result(r, 1, 4, "wrong sms code");
                } else if (mAccounts.containsKey(mobile)) {
                    result(r, 1, 5, "mobile already registered");
                } else {
                    mSmsCodes.remove(mobile);
                    mAccounts.put(mobile, new Account(mNextUid++, body.optString("password")));
                    result(r, 0, 0, "");
                }
            } else if ((body = req.optJSONObject("check_reg")) != null) {
                boolean known = mAccounts.containsKey(body.optString("user"));
                result(r, known ? 0 : 1, known ? 0 : 1, known ? "" : "user does not exist");
            } else if ((body = req.optJSONObject("pwd_login")) != null) {
                Account a = mAccounts.get(body.optString("user"));
                if (a == null) {
                    result(r, 1, 1, "user does not exist");
                } else if (!a.passwordSha1.equals(body.optString("password"))) {
                    result(r, 1, 2, "wrong password");
                } else {
                    signedIn(r, a);
                }
            } else if ((body = req.optJSONObject("credit_login")) != null) {
                Account a = null;
                for (Account x : mAccounts.values()) {
                    if (String.valueOf(x.uid).equals(body.optString("uid"))) {
                        a = x;
                    }
                }
                if (a == null || a.credit == null || !a.credit.equals(body.optString("credit"))) {
                    result(r, 3, 3, "credit invalid");
                } else {
                    signedIn(r, a);
                }
            } else if ((body = req.optJSONObject("3rdtoken_login")) != null) {
                result(r, 1, 6, "third-party sign-in unavailable");
            } else {
                result(r, 1, -1, "unsupported request");
            }
            r.put("context", body == null ? JSONObject.NULL : body.opt("context"));
            return r.toString();
        }

        private void signedIn(JSONObject r, Account a) throws Exception {
            byte[] token = new byte[16];
            mRandom.nextBytes(token);
            StringBuilder credit = new StringBuilder();
            for (byte b : token) {
                credit.append(String.format("%02x", b & 0xff));
            }
            a.credit = credit.toString();
            result(r, 0, 0, "");
            r.put("uid", String.valueOf(a.uid));
            r.put("credit", a.credit);
            r.put("is_new_user", false);
        }

        private static void result(JSONObject r, int uiAction, int errCode, String description) throws Exception {
            r.put("ui_action", uiAction);
            r.put("err_code", errCode);
            r.put("description", description);
        }
    }
}
