/*
 * Exercises LoginApi's phone sign-up, password sign-in and sign-in with a stored credit, and
 * AccountManager's account list, inside a Robolectric application. Before each test, setUp points
 * GlobalAppManager at this test's application, starts the SDK and registers an Observer with
 * NotificationCenter. LoginApi's replies arrive as tasks on the main looper, so every request is
 * followed by answer() before the Observer's record is read. tearDown removes the observer and
 * logs out, because the sign-in outlives the test.
 */
package com.duowan.cydemex.yysdkpackage.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratevik.outlet.IProtoMgr;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Sign-up by SMS code and sign-in through LoginApi, against the local sign-in service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginApiTest {

    /** Records what LoginApi tells its observers. */
    static class Observer implements LoginApiCallback.LoginSuccess, LoginApiCallback.LoginFail,
            LoginApiCallback.RegisterCallback, LoginApiCallback.SmsCodeDownCallback {
        /**
         * One label per callback, in arrival order, so a test can compare the whole sequence; a
         * fresh sign-up reads "[sms 0 new, registered]".
         */
        final List<String> events = new ArrayList<>();
        /**
         * uid and failCode hold the values of the latest success and the latest failure,
         * overwritten on each one.
         */
        long uid;
        int failCode;

        @Override
        public void onLoginSuccess(long uid) {
            this.uid = uid;
            events.add("success");
        }

        @Override
        public void onLoginFail(int errCode, String description) {
            failCode = errCode;
            events.add("fail");
        }

        @Override
        public void onRegisterEvent(boolean success, int errCode, String errDescription) {
            // Only the outcome is recorded; errCode and the description are dropped.
            events.add(success ? "registered" : "register refused");
        }

        @Override
        public void onSmsCodeDown(int resultCode, int errCode, String errDescription, boolean isNewMobile) {
            // The label carries resultCode and whether the server treats the number as new, so a
            // first-time number gives "sms 0 new".
            events.add("sms " + resultCode + (isNewMobile ? " new" : " known"));
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * event list.
     */
    private final Observer observer = new Observer();
    /** The program inits LoginApi once per process; so do the tests. */
    private static boolean sInit;

    @Before
    public void setUp() {
        // Set before ProgramStart.sdk() on the next line, so the SDK start runs with this test's
        // Robolectric application in place.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        com.duowan.yylove.ProgramStart.sdk();
        NotificationCenter.INSTANCE.addObserver(observer);
    }

    @After
    public void tearDown() {
        NotificationCenter.INSTANCE.removeObserver(observer);
        // the sign-in outlives the test's application: later tests start signed out
        LoginApi.INSTANCE.logout();
    }

    private void answer() {
        // Runs every task now queued on the main looper, which is where LoginApi's callbacks land.
        // Without it the observer would still be empty when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call appends two events, the SMS reply and the register reply. The code is the one
     * IProtoMgr.smsCodeSentTo reports for that number.
     */
    private void signUp(String mobile, String password) {
        assertTrue(LoginApi.INSTANCE.reqServerSendSmsDown(mobile));
        answer();
        // assertTrue checks only that the request went out. Whether the registration was accepted
        // shows up in the observer.
        assertTrue(LoginApi.INSTANCE.registerByPhone(mobile, IProtoMgr.smsCodeSentTo(mobile), password));
        answer();
    }

    @Test
    public void signUpThenSignInStoresTheAccountAndItsCredit() {
        signUp("13800000001", "secret");
        // Sign-up fills indexes 0 and 1, which is why the sign-in's callback is read at index 2
        // below.
        assertEquals("[sms 0 new, registered]", observer.events.toString());
        // as the room plugin's host, the app tells the plugin of the sign-in on the plugin bus
        List<Long> pluginSignIns = new ArrayList<>();
        // The subscription is opened before login and disposed after draining, so it captures this
        // sign-in alone. It should hold exactly one uid, the same one the observer got.
        io.reactivex.disposables.Disposable toPlugin = com.yy.mobile.EventBus.getDefault()
                .observe(loginevent.LoginEvent.class).subscribe(e -> pluginSignIns.add(e.uid));

        LoginApi.INSTANCE.login("13800000001", "secret", true);
        answer();
        toPlugin.dispose();

        assertEquals("success", observer.events.get(2));
        assertTrue(LoginApi.INSTANCE.isLoggedIn());
        assertEquals(observer.uid, LoginApi.INSTANCE.getUid());
        assertEquals(List.of(observer.uid), pluginSignIns);
        AccountInfo stored = AccountManager.getInstance().getAccountInfoByAccount("13800000001");
        assertNotNull(stored);
        assertEquals(observer.uid, stored.uid);
        // A non-empty stored credit is what loginWithExistUser later signs in with.
        assertFalse(stored.credit.isEmpty());
    }

    @Test
    public void theSignInRelayFiresOnceTheAccountIsSignedIn() {
        signUp("13800000005", "secret");
        // a push waiting on the relay reads who signed in as soon as it hears true
        List<String> heard = new ArrayList<>();
        // Reads isUserLogin and getUid at the moment of emission. The expected last entry "true
        // true <uid>" shows the signed-in state is set before the relay emits; only the last entry
        // is checked.
        io.reactivex.disposables.Disposable relay = LoginApi.INSTANCE.getLoginSuccessRelay()
                .subscribe(ok -> heard.add(ok + " " + LoginApi.INSTANCE.isUserLogin() + " " + LoginApi.INSTANCE.getUid()));

        LoginApi.INSTANCE.login("13800000005", "secret", true);
        answer();
        relay.dispose();

        assertEquals("success", observer.events.get(observer.events.size() - 1));
        assertEquals("true true " + observer.uid, heard.get(heard.size() - 1));
    }

    @Test
    public void aWrongPasswordOrSmsCodeIsRefused() {
        assertTrue(LoginApi.INSTANCE.reqServerSendSmsDown("13800000002"));
        answer();
        // Chooses a code that cannot match the one sent: if the sent code is "000000" it uses
        // "111111", otherwise "000000". The refusal is event 1, after the SMS reply at 0.
        assertTrue(LoginApi.INSTANCE.registerByPhone("13800000002", "000000".equals(IProtoMgr.smsCodeSentTo("13800000002")) ? "111111" : "000000", "secret"));
        answer();
        assertEquals("register refused", observer.events.get(1));

        // A second number is signed up properly and then signed in with the wrong password. That
        // is expected to fail with error code 2 and leave no user signed in.
        signUp("13800000003", "secret");
        LoginApi.INSTANCE.login("13800000003", "guess", true);
        answer();
        assertEquals("fail", observer.events.get(observer.events.size() - 1));
        assertEquals(2, observer.failCode);
        assertFalse(LoginApi.INSTANCE.isUserLogin());
    }

    @Test
    public void aStoredAccountSignsInAgainWithItsCreditUntilTheCreditIsStale() {
        signUp("13800000004", "secret");
        LoginApi.INSTANCE.login("13800000004", "secret", true);
        answer();
        long uid = observer.uid;
        // logout ends the session but keeps the stored account that loginWithExistUser needs next.
        LoginApi.INSTANCE.logout();
        assertFalse(LoginApi.INSTANCE.isLoggedIn());

        // Signs in by account name alone, using the stored credit, and must come back with the
        // same uid.
        LoginApi.INSTANCE.loginWithExistUser("13800000004");
        answer();
        assertEquals("success", observer.events.get(observer.events.size() - 1));
        assertEquals(uid, LoginApi.INSTANCE.getUid());

        // another sign-in elsewhere hands out a new credit; the stored one is then refused and cleared
        AccountInfo stored = AccountManager.getInstance().getAccountInfoByAccount("13800000004");
        // Appending "0" makes the stored credit differ from the one the service holds, for example
        // "abc" becomes "abc0". save writes it back so the next loginWithExistUser sends it.
        stored.credit = stored.credit + "0";
        AccountManager.getInstance().save(stored);
        LoginApi.INSTANCE.loginWithExistUser("13800000004");
        answer();
        assertEquals("fail", observer.events.get(observer.events.size() - 1));
        // After the refusal the stored account's credit is emptied, not the account removed.
        assertEquals("", AccountManager.getInstance().getAccountInfoByAccount("13800000004").credit);
    }

    /** The account list keeps the five latest accounts: a sixth drops the oldest, a stored one saved again drops none. */
    @Test
    public void theAccountListKeepsFiveAndASecondSaveDropsNone() {
        // Empties the list first so the counts depend only on the accounts saved here. The finally
        // block empties it again for later tests.
        AccountManager accounts = AccountManager.getInstance();
        for (AccountInfo stored : accounts.getAccounts()) {
            accounts.delete(stored);
        }
        try {
            // Saves six accounts, user31 to user36. With a cap of five, user31, the earliest
            // saved, is dropped.
            for (long uid = 31; uid <= 36; uid++) {
                AccountInfo info = new AccountInfo();
                info.uid = uid;
                info.account = "user" + uid;
                accounts.save(info);
            }
            assertEquals(5, accounts.getAccounts().size());
            assertNull(accounts.getAccountInfoByAccount("user31"));

            // Saving user34, already stored, leaves the count at five. user32, now the oldest, is
            // not evicted.
            accounts.save(accounts.getAccountInfoByAccount("user34"));
            assertEquals(5, accounts.getAccounts().size());
            assertNotNull(accounts.getAccountInfoByAccount("user32"));
        } finally {
            for (AccountInfo stored : accounts.getAccounts()) {
                accounts.delete(stored);
            }
        }
    }
}
