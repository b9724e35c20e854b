/*
 * Checks that the host API's upload URL follows the shared environment setting, falling back to
 * production for null, and that the host id is 0. The environment is reset to production after
 * each test so later tests start from it.
 */
package hostapi;

import static org.junit.Assert.assertEquals;

import com.yy.core.consts.Env;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plug-in's host API: the upload server follows the environment, and no host navigator means host id 0. */
@RunWith(RobolectricTestRunner.class)
public class HostApiImplTest {

    @After
    public void resetEnv() {
        Env.getInstance().setUriSetting(Env.UriSetting.Product);
    }

    @Test
    public void uploadServerFollowsTheEnvironment() {
        HostApiImpl api = new HostApiImpl();
        assertEquals("http://fts.upload.example/fs/uploadfile", api.uploadServerUrl());
        Env.getInstance().setUriSetting(Env.UriSetting.Test);
        assertEquals("http://fts-test.upload.example/fs/uploadfile", api.uploadServerUrl());
        // A null setting is expected to give the production URL.
        Env.getInstance().setUriSetting(null);
        assertEquals("http://fts.upload.example/fs/uploadfile", api.uploadServerUrl());
        assertEquals(0, api.hostId());
    }
}
