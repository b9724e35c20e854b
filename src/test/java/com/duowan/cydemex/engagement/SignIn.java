package com.duowan.cydemex.engagement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

/** The tests' users: the program is started (once a process, ProgramStart), then the phone is sent its SMS code, registers with it and signs in. */
public final class SignIn {
    private SignIn() {
    }

    public static void byPhone(String phone) {
        com.duowan.yylove.ProgramStart.sdk();
        LoginApi.INSTANCE.reqServerSendSmsDown(phone);
        shadowOf(Looper.getMainLooper()).idle();
        LoginApi.INSTANCE.registerByPhone(phone, IProtoMgr.smsCodeSentTo(phone), "secret");
        shadowOf(Looper.getMainLooper()).idle();
        LoginApi.INSTANCE.login(phone, "secret", true);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
