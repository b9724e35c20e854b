/*
 * Checks that the install task starts the package installer only for a file whose MD5 equals the
 * digest offered in the update info. setUp writes fixed bytes to the update path derived from the
 * info. Each test then sets the expected digest, and install() runs the task synchronously while
 * collecting failure codes. A match must start an ACTION_VIEW intent with a content URI and an
 * immutable PendingIntent. A mismatch must start nothing and report code 1.
 */
package com.yy.yyappupdate.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** The update SDK's install task hands the downloaded APK to the installer only when its MD5 is the offered one. */
@RunWith(RobolectricTestRunner.class)
public class InstallApkTest {

    private Application app;
    private AppUpdateRequestFactory.UpdateRequest request;
    private final List<Integer> failures = new ArrayList<>();
    /**
     * These bytes are both written as the update file and hashed by the tests, so a test's
     * computed digest matches the file unless the test sets another value.
     */
    private byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        request = new AppUpdateRequestFactory.UpdateRequest();
        request.mContext = app;
        request.mInfo = new AppUpdateInfo();
        request.mInfo.newVersion = "3.9.2";
        request.mInfo.mDetailInfo.sourceVersion = "3.9.1";
        request.mInfo.mDetailInfo.apkFilePath = app.getFilesDir().getAbsolutePath() + "/";
        // The path is taken from the info after its fields are set; the first test recomputes it
        // from the same info to compare file names.
        try (FileOutputStream out = new FileOutputStream(UpdateInfoUtil.getUpdateFilePath(request.mInfo, app))) {
            out.write(apk);
        }
    }

    private void install() {
        // Runnable::run as the executor runs the task and its callbacks on the test thread, so
        // results are in place when install() returns; the failure callback keeps only the status
        // code.
        UpdateTaskFactory.createInstallApkTask(request, Runnable::run, (statusCode, message) -> failures.add(statusCode)).run();
    }

    @Test
    public void theVerifiedApkGoesToTheInstaller() throws Exception {
        // new BigInteger(1, …) reads the digest as unsigned, and %032x pads it to 32 lowercase hex
        // digits; without padding, a digest whose first byte is 0x0a would print as 31 digits and
        // not match.
        request.mInfo.apkMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        install();

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // A content URI rather than a file URI is expected, served by the provider registered
        // under the package name plus ".provider".
        assertEquals("content", installer.getData().getScheme());
        assertEquals(app.getPackageName() + ".provider", installer.getData().getAuthority());
        assertTrue(installer.getData().getPath().endsWith(new File(UpdateInfoUtil.getUpdateFilePath(request.mInfo, app)).getName()));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void theInstallerPendingIntentIsImmutable() throws Exception {
        request.mInfo.apkMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        install();

        // Robolectric does not refuse a PendingIntent without a mutability flag, so the flag is read through its shadow
        Intent installer = shadowOf(app).getNextStartedActivity();
        // FLAG_NO_CREATE returns an existing PendingIntent for an equal intent with request code
        // 0, or null, so a non-null result shows the task had already created one.
        PendingIntent sent = PendingIntent.getActivity(app, 0, installer, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(sent);
        assertTrue(shadowOf(sent).isImmutable());
    }

    @Test
    public void anApkWithAnotherMd5IsRefused() {
        request.mInfo.apkMd5 = "00000000000000000000000000000000";
        install();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The refusal is expected to reach the failure callback as status code 1.
        assertEquals(1, (int) failures.get(0));
    }
}
