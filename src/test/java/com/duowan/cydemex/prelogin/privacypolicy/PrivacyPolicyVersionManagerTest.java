/*
 * Tests PrivacyPolicyVersionManager through the agreement it stores. Each test builds managers
 * against the Robolectric application. A manager created after savePrivacyPolicyVersion sees the
 * saved version, so the agreement outlives a single instance. needShow compares a policy version
 * with the agreed one and leaves getShowType at 0 when nothing is agreed or 1 when only the policy
 * differs; resetProtoVersion drops the agreement.
 */
package com.duowan.cydemex.prelogin.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The splash screen shows the privacy dialog until the user agrees to the current policy version
 * of the current app version; a new app version asks again (type 0), a new policy alone too
 * (type 1), and declining clears the agreement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyPolicyVersionManagerTest {

    @Before
    public void setUp() {
        // The manager depends on this global application, so it is set before any manager is
        // built.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theDialogShowsUntilTheCurrentPolicyIsAgreedTo() {
        PrivacyPolicyVersionManager firstRun = new PrivacyPolicyVersionManager();
        // No version has been saved in this test's fresh app data yet, so version 3 must be shown,
        // with type 0.
        assertTrue(firstRun.needShow("3"));
        assertEquals(0, firstRun.getShowType());

        firstRun.savePrivacyPolicyVersion("3");
        // A second instance proves the saved version is read back from storage and not just held
        // in the first object.
        PrivacyPolicyVersionManager nextStart = new PrivacyPolicyVersionManager();
        assertFalse(nextStart.needShow("3"));
        // "4" differs from the agreed "3", so the dialog shows again with type 1, because an
        // earlier agreement exists.
        assertTrue(nextStart.needShow("4"));
        assertEquals(1, nextStart.getShowType());
    }

    @Test
    public void decliningClearsTheAgreement() {
        new PrivacyPolicyVersionManager().savePrivacyPolicyVersion("3");
        PrivacyPolicyVersionManager manager = new PrivacyPolicyVersionManager();
        manager.resetProtoVersion();
        assertTrue(manager.needShow("3"));
        assertEquals(0, manager.getShowType());
    }

    @Test
    public void anAgreedPolicyIsNotAskedAgainInTheSameRun() {
        PrivacyPolicyVersionManager manager = new PrivacyPolicyVersionManager();
        // Resetting first makes the test start with no agreement, whatever earlier state was left
        // behind.
        manager.resetProtoVersion();
        assertTrue(manager.needShow("3"));

        manager.savePrivacyPolicyVersion("3");
        assertFalse(manager.needShow("3"));
        assertEquals("3", manager.getHistoryPrivacyPolicyVersion());
    }
}
