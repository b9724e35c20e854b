/*
 * Writes an XML file of old users beside the cache folder and checks what the account migration
 * makes of it. Both the migration singleton and the account list live beyond one test, so the same
 * cleanup runs before and after each test. That cleanup clears the singleton's static field by
 * reflection, deletes the test accounts and the old file, and drops notification observers. After
 * it, getInstance builds a fresh migration that reads whatever file the test has just written.
 */
package com.duowan.cydemex.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

/** The accounts an older client left in cacheaccounts.xml (beside the cache folder) move into the account list; its first user is the last login until a login succeeds. */
@RunWith(RobolectricTestRunner.class)
public class AccountMigrateTest {

    private File oldFile;

    @Before
    public void registerTheModels() throws Exception {
        new MainSyncVLModelTask().run();
        // JUnit makes a new instance per test, so oldFile is still null during this call; the null
        // check in the cleanup skips the file here, and the file is deleted in the @After run.
        forgetTheMigration();
        oldFile = new File(RuntimeEnvironment.getApplication().getCacheDir().getParentFile(), "cacheaccounts.xml");
    }

    @After
    public void forgetTheMigration() throws Exception {
        Field instance = AccountMigrateModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null makes the next getInstance call build a new model,
        // instead of reusing one that already read an earlier test's file.
        instance.set(null, null);
        // Both test accounts are removed, so the null checks in aBrokenFileSavesNothing cannot be
        // satisfied or spoiled by accounts saved in another test.
        for (String name : new String[]{"alice", "bob"}) {
            AccountInfo saved = AccountManager.getInstance().getAccountInfoByAccount(name);
            if (saved != null) {
                AccountManager.getInstance().delete(saved);
            }
        }
        if (oldFile != null) {
            oldFile.delete();
        }
        NotificationCenter.INSTANCE.removeAll();
    }

    private void writeOldFile(String users) throws Exception {
        try (FileWriter out = new FileWriter(oldFile)) {
            // Callers pass only the user elements; this wraps them in the XML declaration and the
            // accounts root element.
            out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?><accounts>" + users + "</accounts>");
        }
    }

    /** Both old accounts are saved; the first is the last login (with its password and third-party token) until a successful login deletes the old file. */
    @Test
    public void theOldAccountsMoveAndTheFirstIsTheLastLogin() throws Exception {
        writeOldFile("<user uid=\"11\" name=\"alice\" pass=\"sha-a\" portraiturl=\"http://p.example/a\" thirdparty=\"1\" token=\"tk\"/>"
                + "<user uid=\"12\" name=\"bob\" pass=\"sha-b\" portraiturl=\"\"/>");
        // This lookup is the first use of the old file in this test, before getInstance is called,
        // and the asserts below expect it to report the file's first user already.
        LastLoginUserInfoPackage last = GlobalAppManager.getModel(PreLoginModel.class).getLastLoginUserInfo();
        assertEquals(11, last.getUid());
        assertEquals("alice", last.getAcccount());
        AccountMigrateModel migrated = AccountMigrateModel.getInstance();
        assertEquals("sha-a", migrated.getLastLoginShaPwd());
        assertTrue(migrated.isThirdpartyLogin());
        assertEquals("tk", migrated.getThirdpartyToken());
        assertNotNull(AccountManager.getInstance().getAccountInfoByAccount("alice"));
        assertEquals(12, AccountManager.getInstance().getAccountInfoByAccount("bob").uid);
        // Saving the accounts alone does not count as migrated; only cleanAccount below flips it,
        // together with deleting the file.
        assertFalse(migrated.migrated());

        migrated.cleanAccount();
        assertFalse(oldFile.exists());
        assertTrue(migrated.migrated());
    }

    /** A user without a number spoils the whole file: no account is saved, and the file stays to be tried again. */
    @Test
    public void aBrokenFileSavesNothing() throws Exception {
        writeOldFile("<user uid=\"21\" name=\"alice\" pass=\"x\"/><user name=\"bob\" pass=\"y\"/>");
        // Only getInstance is called here, so reading the file must happen within that call for
        // the null checks that follow to mean anything.
        AccountMigrateModel migrated = AccountMigrateModel.getInstance();
        assertNull(AccountManager.getInstance().getAccountInfoByAccount("alice"));
        assertNull(AccountManager.getInstance().getAccountInfoByAccount("bob"));
        assertFalse(migrated.migrated());
    }
}
