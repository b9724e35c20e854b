/*
 * Opens the photo pickers as the profile and chats do and checks where each one goes. The album
 * picker gets a real PNG back from the album. The test waits until the photo is shown, confirms it
 * and checks that a non-empty file path is handed back. The camera picker must start an
 * image-capture intent that carries an output location. Models are registered before each test and
 * notification observers are dropped after it.
 */
package com.duowan.cydemex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.yylove.photo.BasePhotoActivity;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The photo pickers as the profile and chats open them (the start's checker hook, ProxyStrictChecker, counts their permissions as held from Android Q on). */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickersTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static <T extends android.app.Activity> T open(Class<T> picker) {
        T opened = Robolectric.buildActivity(picker, new Intent(RuntimeEnvironment.getApplication(), picker)).setup().get();
        // Runs the work posted during startup, such as the activity the picker launches.
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /** The album picker goes to the album; the photo chosen there is shown and, confirmed, handed back as a copy. */
    @Test
    public void theAlbumPickerHandsBackTheChosenPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class)
                .putExtra(BasePhotoActivity.CROP_EXTRA_NAME, false);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(PersonSelectMultiPhotoImplementActivity.class.getName(), album.getComponent().getClassName());

        File chosen = new File(picker.getCacheDir(), "chosen.png");
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            // A 40x30 PNG, so the handed-back file decodes as an image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectPhoto", new ArrayList<>(Arrays.asList(chosen.getPath()))));
        View shown = picker.findViewById(R.id.ivt_photo);
        // Showing the photo takes work beyond one looper pass, so this polls every 20 ms for up to
        // 30 s of wall time. It stops as soon as the view is visible, and the assert after the
        // loop reports a timeout.
        for (long end = System.nanoTime() + java.util.concurrent.TimeUnit.SECONDS.toNanos(30); shown.getVisibility() != View.VISIBLE && System.nanoTime() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, shown.getVisibility());

        picker.findViewById(R.id.btn_cropper_conform).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> handedBack = shadowOf(picker).getResultIntent().getStringArrayListExtra(BasePhotoActivity.SELECTED_IMAGES);
        assertEquals(1, handedBack.size());
        // Only the returned file's size is checked: it exists and has content, whatever path it
        // was written to.
        assertTrue(new File(handedBack.get(0)).length() > 0);
    }

    /** The camera picker goes straight to the camera, with the file the photo is to be written to. */
    @Test
    public void theCameraPickerOpensTheCamera() {
        TakePhotoActivity picker = open(TakePhotoActivity.class);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Without an output location the capture intent has nowhere to write the photo, so the
        // test requires one.
        assertNotNull(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
    }
}
