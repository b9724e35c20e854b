/*
 * Starts the account SDK against the Robolectric application and checks its local account store
 * and its early input checks. startSdk sets the global application before initUdbSdk, and the
 * first test expects the SDK's context to be that same application. The other tests call the login
 * and registration entry points with missing fields and expect exactly one synchronous failure per
 * call, before any network work.
 */
package com.yy.android.udbopensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.yysdkpackage.login.UdbApi;
import com.yy.android.tools.ErrorCode;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.db.AccountDbHelper;
import com.yy.android.udbopensdk.db.DbUtils;
import com.yy.android.udbopensdk.entity.AccountData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenUdbSdkTest {

    private Application app;

    @Before
    public void startSdk() {
        app = RuntimeEnvironment.getApplication();
        GlobalAppManager.application = app;
        UdbApi.INSTANCE.initUdbSdk();
    }

    @Test
    public void startKeepsSavedAccountsEncryptedAndReadsThemBack() {
        assertSame(app, OpenUdbSdk.INSTANCE.getContext());
        assertFalse(OpenUdbSdk.INSTANCE.isLogin());

        AccountData account = new AccountData();
        account.accountName = "13800000000";
        account.accessToken = "token-1";
        account.yyUid = 42L;
        DbUtils.insert(account);

        // DbUtils hands back the plaintext token and uid, so whatever the insert did to the stored
        // form is undone on the way out.
        AccountData read = DbUtils.getAccountDataByName("13800000000");
        assertEquals("token-1", read.getAccessToken());
        assertEquals(42L, read.getYyUid());
        // A separate AccountDbHelper reads the raw rows, every column as a string, bypassing
        // DbUtils so the stored form rather than the decoded one is checked.
        android.database.Cursor cursor = new AccountDbHelper(app).getReadableDatabase()
                .rawQuery("SELECT * FROM " + AccountDbHelper.TABLE_NAME, null);
        StringBuilder stored = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                stored.append(cursor.getString(i)).append('|');
            }
        }
        cursor.close();
        // Passes only if no stored column contains the plaintext token; a null column appends
        // "null" and cannot match.
        assertFalse(stored.toString().contains("token-1"));
    }

    @Test
    public void passwordLoginWithoutAnyAccountFailsBeforeTheNetwork() {
        final List<String> failures = new ArrayList<>();
        // Empty name and password with null extras; the failure count is checked right after the
        // call, so it must be reported synchronously.
        OpenUdbSdk.INSTANCE.LoginWithPassword("", "", null, null, null, null, "", new OnResultListener() {
            @Override
            public void onResult(IUdbResult result) {
                failures.add("result");
            }

            @Override
            public void onFail(String errMsg) {
                failures.add(errMsg);
            }
        });
        assertEquals(1, failures.size());
        assertNotEquals("result", failures.get(0));
        // onFail receives a message, so the expected value is the message ErrorCode.get gives for
        // the code, not the code itself.
        assertEquals(ErrorCode.get(-101), failures.get(0));
    }

    /** A phone registration needs the phone, a password and the SMS code: each one missing fails before the network. */
    @Test
    public void phoneRegistrationWithoutPhonePasswordOrCodeFailsBeforeTheNetwork() {
        final List<String> failures = new ArrayList<>();
        OnResultListener listener = new OnResultListener() {
            @Override
            public void onResult(IUdbResult result) {
                failures.add("result");
            }

            @Override
            public void onFail(String errMsg) {
                failures.add(errMsg);
            }
        };
        OpenUdbSdk.INSTANCE.registerByPhone("", "pwd", "123456", null, listener);
        OpenUdbSdk.INSTANCE.registerByPhone("13800000000", "", "123456", null, listener);
        OpenUdbSdk.INSTANCE.registerByPhone("13800000000", "pwd", "", null, listener);

        // List equality checks both count and order: one failure per call, in call order, each for
        // the one field left empty.
        assertEquals(List.of(ErrorCode.get(-104), ErrorCode.get(-102), ErrorCode.get(-103)), failures);
    }
}
