/*
 * Exercises PersonSelectMultiPhotoImplementActivity as it is opened by the single and multi photo
 * pickers. Media is registered under the media-store authority and answers every query with the
 * paths in its static list, newest first. devicePhotos writes real PNG files plus one empty path.
 * openFrom starts a picker, takes the album intent the picker launches, opens the album with it
 * and waits until the grid has loaded the images. The tests check the result after a single tap,
 * and the nine-photo limit and send-count label in multi mode.
 */
package com.duowan.cydemex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The in-app album (BaseSelectPhotoActivity, as PersonSelectMultiPhotoImplementActivity): the device's photos
 * from the media store, newest first, as the photo pickers open it: one tap picks in single mode; in multi mode
 * photos are checked up to the limit and confirmed together.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

    /** The device's media store: the image rows it holds (id, file). */
    public static class Media extends ContentProvider {
        /**
         * Paths in the order they were added; static so the provider and the tests share it, and
         * cleared in tearDown.
         */
        static final List<String> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = files.size() - 1; i >= 0; i--) {
                rows.addRow(new Object[] {String.valueOf(i + 1), files.get(i)});
            }
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ActivityController<PersonSelectMultiPhotoImplementActivity> album;
    private ActivityController<? extends Activity> caller;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        // "media" is the MediaStore authority, so the album's media-store queries reach this
        // provider.
        Robolectric.buildContentProvider(Media.class).create("media");
    }

    @After
    public void tearDown() {
        // Both controllers stay null if a test fails before openFrom, hence the checks.
        if (album != null) {
            album.pause().stop().destroy();
        }
        if (caller != null) {
            caller.pause().stop().destroy();
        }
        // The list is static, so it must be emptied or the next test would see this test's rows.
        Media.files.clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** n photos on the device, and a file that is no image. */
    private static void devicePhotos(int n) throws Exception {
        // Files go in the app's cache directory, which the test can write to without storage
        // permissions.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // An 8x6 PNG, so each path decodes as a real image.
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Media.files.add(f.getPath());
        }
        // The empty path is added last, so it is the newest row. The album is expected to skip it,
        // which is why grid counts equal n, not n + 1.
        Media.files.add("");
    }

    /** Opens the album with the intent the given picker starts, and waits for the photos to load. */
    private PersonSelectMultiPhotoImplementActivity openFrom(Class<? extends Activity> picker) throws Exception {
        // setup() runs the picker's creation, during which it starts the album;
        // getNextStartedActivity takes that intent so the album gets the picker's extras.
        caller = Robolectric.buildActivity(picker, new Intent(RuntimeEnvironment.getApplication(), picker)).setup();
        Intent intent = shadowOf(caller.get()).getNextStartedActivity();
        album = Robolectric.buildActivity(PersonSelectMultiPhotoImplementActivity.class, intent).setup();
        GridView grid = album.get().findViewById(R.id.gv_select_photo);
        // Loading is asynchronous, so the loop idles and sleeps 10 ms per round until the grid
        // holds every image (files minus the empty entry). It gives up after 3000 rounds, roughly
        // 30 s. The final idle runs anything posted after the last check.
        for (int i = 0; i < 3000 && grid.getAdapter().getCount() < Media.files.size() - 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return album.get();
    }

    private static View cell(GridView grid, int position) {
        // Builds a fresh cell from the adapter without attaching it to the grid, so clicks go
        // straight to the adapter's listeners.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void singlePickHandsBackTheTappedPhoto() throws Exception {
        devicePhotos(2);
        PersonSelectMultiPhotoImplementActivity picker = openFrom(SelectPhotoActivity.class);
        GridView grid = picker.findViewById(R.id.gv_select_photo);
        ListAdapter photos = grid.getAdapter();
        assertEquals("the images, not the unreadable file", 2, photos.getCount());
        assertEquals(View.GONE, picker.findViewById(R.id.btn_select_photo_confirm).getVisibility());

        // With files [p0, p1, ""] and the empty row dropped, cell 0 is p1, which is files.get(1).
        View newest = cell(grid, 0);
        assertEquals(View.GONE, newest.findViewById(R.id.cb_photo).getVisibility());
        newest.findViewById(R.id.iv_photo).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singletonList(Media.files.get(1)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra(BaseSelectPhotoActivity.SELECT_PHOTO));
    }

    @Test
    public void multiPickChecksUpToNineAndConfirmsThemTogether() throws Exception {
        // Files are p0..p9 at indexes 0..9, plus the empty path at index 10.
        devicePhotos(10);
        PersonSelectMultiPhotoImplementActivity picker = openFrom(SelectMultiPhotoActivity.class);
        GridView grid = picker.findViewById(R.id.gv_select_photo);
        assertEquals(10, grid.getAdapter().getCount());
        Button confirm = picker.findViewById(R.id.btn_select_photo_confirm);
        String send = picker.getString(R.string.engagement_send);
        assertEquals(send, confirm.getText().toString());

        // the confirm does nothing while no photo is checked
        confirm.performClick();
        assertFalse(picker.isFinishing());

        List<CheckBox> boxes = new ArrayList<>();
        // Cell i shows files.get(9 - i), so boxes 0..8 check files 9..1 and box 9 tries to add
        // file 0.
        for (int i = 0; i < 10; i++) {
            CheckBox box = cell(grid, i).findViewById(R.id.cb_photo);
            boxes.add(box);
            box.performClick();
        }
        // the tenth goes past the limit of nine: its check is undone
        assertFalse(boxes.get(9).isChecked());
        // The label is the send text followed by the checked count in parentheses.
        assertEquals(send + "(9)", confirm.getText().toString());
        // Unchecking cell 0 (file index 9) drops the count from nine to eight.
        boxes.get(0).performClick();
        assertEquals(send + "(8)", confirm.getText().toString());

        confirm.performClick();
        assertTrue(picker.isFinishing());
        ArrayList<String> handedBack = shadowOf(picker).getResultIntent().getStringArrayListExtra(BaseSelectPhotoActivity.SELECT_PHOTO);
        // Both lists are sorted because the order of the returned paths is not part of what is
        // asserted.
        Collections.sort(handedBack);
        // newest first: cells 1..8 are the files 8..1
        List<String> expected = new ArrayList<>(Media.files.subList(1, 9));
        Collections.sort(expected);
        assertEquals(expected, handedBack);
    }
}
