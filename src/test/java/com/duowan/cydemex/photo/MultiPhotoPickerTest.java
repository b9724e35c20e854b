/*
 * Checks that SelectMultiPhotoActivity opens the album activity with the send label as its
 * "confirmAction" extra. The album's result is fed back through Robolectric's receiveResult to
 * check what the picker then returns: every chosen path on OK, a cancel on CANCELED. Models are
 * registered before each test and notification observers are dropped after it.
 */
package com.duowan.cydemex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.photo.BasePhotoActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The multi-photo picker: the album offers a "send" button, and every photo chosen there is handed back at once; leaving the album hands back nothing. */
@RunWith(RobolectricTestRunner.class)
public class MultiPhotoPickerTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static SelectMultiPhotoActivity openPicker() {
        // setup() runs create, start and resume, during which the picker launches the album that
        // the tests read with getNextStartedActivity.
        return Robolectric.buildActivity(SelectMultiPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectMultiPhotoActivity.class)).setup().get();
    }

    @Test
    public void everyChosenPhotoIsHandedBack() {
        SelectMultiPhotoActivity picker = openPicker();
        Intent album = shadowOf(picker).getNextStartedActivity();
        assertEquals(PersonSelectMultiPhotoImplementActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(picker.getString(R.string.engagement_send), album.getStringExtra("confirmAction"));

        // "selectPhoto" is the key the album's result carries its paths under; the picker passes
        // them on under SELECTED_IMAGES, keeping the order a, b.
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectPhoto", new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"))));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(BasePhotoActivity.SELECTED_IMAGES));
    }

    @Test
    public void leavingTheAlbumHandsBackNothing() {
        SelectMultiPhotoActivity picker = openPicker();
        Intent album = shadowOf(picker).getNextStartedActivity();
        // A canceled result with no data intent; the picker is expected to finish and report
        // CANCELED itself.
        shadowOf(picker).receiveResult(album, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
