/*
 * These tests run FaceDetectionManager.INSTANCE.getModelFilePath against the real files folder.
 * The folder is read from the manager's static VENUS_MODEL_DIR field, and teardown deletes every
 * file in it, so each test sees only what it creates. The listener records each path handed over,
 * or the word "error" when the unzip fails. A test can therefore check the whole outcome,
 * including the order, in one list.
 */
package com.duowan.cydemex.engagement.venus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera preview asks the face detection for its model files: models already in the files folder are handed
 * over at once; otherwise the model archive is unzipped first, and a missing archive ends in the error callback.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceDetectionManagerTest {
    private final List<String> got = new ArrayList<>();
    private File modelDir;

    private final FaceDetectionManager.OnObtainModelFilePathListener listener = new FaceDetectionManager.OnObtainModelFilePathListener() {
        @Override
        public void obtainModelFilePathSuccess(String[] paths) {
            for (String path : paths) {
                got.add(path);
            }
        }

        @Override
        public void unZipModelFileError() {
            got.add("error");
        }
    };

    @Before
    public void theModelFolder() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // Read by reflection from the manager's static field, so the test uses the same folder the
        // manager checks.
        modelDir = new File((String) ReflectionHelpers.getStaticField(FaceDetectionManager.class, "VENUS_MODEL_DIR"));
    }

    @After
    public void dropTheModels() {
        File[] files = modelDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    @Test
    public void modelsInTheFilesFolderAreHandedOverAtOnce() throws Exception {
        modelDir.mkdirs();
        // Only model0 is created, yet the test expects seven paths, model0 through model6, handed
        // over at once.
        new File(modelDir, "model0.vnmodel").createNewFile();

        FaceDetectionManager.INSTANCE.getModelFilePath(listener);

        assertEquals(7, got.size());
        assertEquals(new File(modelDir, "model0.vnmodel").getPath(), new File(got.get(0)).getPath());
        assertTrue(got.get(6), got.get(6).endsWith("model6.vnmodel"));
    }

    @Test
    public void withNoModelsAndNoArchiveThePreviewHearsTheUnzipFailed() {
        // Empties the folder at the start in case an earlier test left files in it.
        dropTheModels();

        // the unzip runs on the io scheduler: here on the calling thread
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            FaceDetectionManager.INSTANCE.getModelFilePath(listener);
        } finally {
            // Reset at once, so later tests get the normal io scheduler back.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // Idled so that a callback posted to the main thread has run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[error]", got.toString());
    }
}
