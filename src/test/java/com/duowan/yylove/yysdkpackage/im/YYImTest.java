/*
 * Follows the IM through a sign-in and a sign-out. The test calls the login-success observer with
 * uid 42, feeds a successful IM login result to the IM protocol manager, and idles the main
 * looper. It checks that YYIm is logged on with that uid, then does the same for logout. The login
 * flags posted on RxBus are collected in order and must be true then false.
 */
package com.duowan.yylove.yysdkpackage.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.login.ImLoginEvent;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The account's sign-in takes IM along: the IM login answer makes the IM logged on and is posted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YYImTest {

    @Test
    public void imLoginFollowsTheAccount() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        com.duowan.yylove.ProgramStart.sdk();
        // earlier tests drop all observers; the start registers the IM once a process
        NotificationCenter.INSTANCE.addObserver(YYIm.getInstance());
        List<Boolean> posted = new ArrayList<>();
        RxBus.getDefault().register(ImLoginNotification_onImLogin_EventArgs.class).subscribe(e -> posted.add(e.login));

        // getObserver gives a dispatcher for that interface, so this call reaches every registered
        // LoginSuccess observer, YYIm included.
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginSuccess.class).onLoginSuccess(42L);
        ImLoginEvent.ImEvtLoginRes answer = new ImLoginEvent.ImEvtLoginRes();
        // rescode 0 is treated as success, as the isLogon assert that follows shows.
        answer.rescode = 0;
        IImProtoMgr.instance().getLogin().sendEvnt(answer);
        // The IM state and the RxBus post are applied through the main looper, so they are only
        // visible after idling.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(42L, YYIm.getInstance().getMyUid());
        assertTrue(YYIm.getInstance().isLogon());

        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.Logout.class).onLogout(42L);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(YYIm.getInstance().isLogon());
        // Logout resets the uid to 0 as well as clearing the logged-on flag.
        assertEquals(0L, YYIm.getInstance().getMyUid());
        assertEquals(2, posted.size());
        assertTrue(posted.get(0));
        assertFalse(posted.get(1));
    }
}
