package com.duowan.cydemex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** The photo pickers as the profile and chats open them; the start's checker hook (ProxyStrictChecker) counts their permissions as held from Android Q on. */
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
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /** The album picker goes straight to the album. */
    @Test
    public void theAlbumPickerOpensTheAlbum() {
        SelectPhotoActivity picker = open(SelectPhotoActivity.class);
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(PersonSelectMultiPhotoImplementActivity.class.getName(), album.getComponent().getClassName());
    }

    /** The camera picker goes straight to the camera, with the file the photo is to be written to. */
    @Test
    public void theCameraPickerOpensTheCamera() {
        TakePhotoActivity picker = open(TakePhotoActivity.class);
        Intent camera = shadowOf(picker).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
    }
}
