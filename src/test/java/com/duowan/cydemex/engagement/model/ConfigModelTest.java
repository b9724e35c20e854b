/*
 * Checks that ConfigModel fetches the channelCollectActivity config when it is created, and keeps
 * the last good value. ServerAnswers.install serves canned answers keyed by request path and
 * records each request in asked; uninstall removes them afterwards. The test registers and creates
 * the model through a fresh VLModelManager, waits for the fetch and checks the parsed
 * CollectingActivityConfig. It then sets a null answer, fetches again and checks that the earlier
 * config is still there.
 */
package com.duowan.cydemex.engagement.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.httputil.ServerAnswers;
import com.duowan.cydemex.vl.VLModelManager;
import com.duowan.yylove.engagement.data.CollectingActivityConfig;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collecting-activity config (ConfigModel, which the :channel process's header tasks register and create): fetched from the config server on create and kept. */
@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {

    /**
     * Installed before each test and uninstalled after it.
     */
    private ServerAnswers server;

    @Before
    public void answerTheConfigServer() throws Exception {
        // The application is set on GlobalAppManager before any model code runs.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        server = ServerAnswers.install();
    }

    @After
    public void putTheClientBack() throws Exception {
        server.uninstall();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** Waits for the client's answer to the fetch that runs, then for its callback on the main thread. */
    private static void await(ServerAnswers server, int before) throws InterruptedException {
        // Polls every 10 ms for up to 6000 rounds (60 seconds) until asked grows past before. It
        // then allows 100 ms for the answer's callback to be posted and idles the main looper to
        // run it. If no request arrives, it still returns, and the assertions that follow fail.
        for (int i = 0; i < 6000 && server.asked.size() == before; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfigServersCollectingActivityIsKeptAndAFailedFetchKeepsIt() throws Exception {
        server.answer("/xconfig/json?id=channelCollectActivity",
                "{\"active\":true,\"collectIcon\":\"https://img.example/collect.png\",\"stateList\":[{\"background\":\"#ff0000\",\"text\":\"Collect 3\"}]}");
        // the header tasks' model manager registers the model and creates it: its create fetches the config
        VLModelManager models = new VLModelManager();
        models.registerModel(ConfigModel.class);
        models.createAndInitModels();
        // Zero, because no request was made before the model was created.
        await(server, 0);
        ConfigModel model = models.getModel(ConfigModel.class);
        // The most recent recorded request must carry the config id.
        assertTrue(server.asked.get(server.asked.size() - 1).toString().contains("id=channelCollectActivity"));
        CollectingActivityConfig config = model.getCollectingActivityConfig();
        assertNotNull(config);
        assertTrue(config.getActive());
        assertEquals("https://img.example/collect.png", config.getCollectIcon());
        assertEquals("Collect 3", config.getStateList().get(0).getText());

        // The same path now answers null, so the refetch below gets no config.
        server.answer("/xconfig/json?id=channelCollectActivity", null);
        // The count is taken before the refetch so that await waits for this new request and not
        // the earlier one.
        int asked = server.asked.size();
        model.initCollectActivityConfig();
        await(server, asked);
        // The icon from the first answer remains, so the model did not replace its config with the
        // empty answer.
        assertEquals("https://img.example/collect.png", model.getCollectingActivityConfig().getCollectIcon());
    }
}
