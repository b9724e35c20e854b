/*
 * Builds the album screens of the bug report from a plain host activity: each wrapper's start
 * queues an intent on the host, and open builds AlbumActivity from that intent. The gallery test
 * unchecks one of two checked files and reads the result callback. The picker test trades a
 * checked file within a limit of one and then backs out. A last test fills a two-step UserStep
 * with three steps.
 */
package com.duowan.qa.ybug.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.duowan.qa.ybug.ui.album.api.AlbumMultipleWrapper;
import com.duowan.qa.ybug.ui.album.api.GalleryAlbumWrapper;
import com.duowan.qa.ybug.util.StringStep;
import com.duowan.qa.ybug.util.UserStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The album of the bug report: the gallery hands back what stays checked, the picker keeps to its
 * limit; and the report's user steps keep only the latest ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumTest {

    /**
     * Each file is an image with a png type; tests tell files apart by path.
     */
    private static AlbumFile file(String path) {
        AlbumFile file = new AlbumFile();
        file.setPath(path);
        file.setMimeType("image/png");
        file.setMediaType(AlbumFile.TYPE_IMAGE);
        return file;
    }

    /**
     * A wrapper's start must have run on the host first; getNextStartedActivity removes the intent
     * it returns.
     */
    private static AlbumActivity open(Activity host) {
        Intent next = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(AlbumActivity.class, next).setup().get();
    }

    @Test
    public void galleryReturnsTheFilesLeftChecked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The result callback stores the handed-back list here for the checks.
        AtomicReference<ArrayList<AlbumFile>> result = new AtomicReference<>();
        new GalleryAlbumWrapper(host).checkable(true)
                .checkedList(new ArrayList<>(Arrays.asList(file("/a.png"), file("/b.png"))))
                .onResult(result::set).start();
        AlbumActivity album = open(host);

        GridView grid = findGrid(album.getWindow().getDecorView());
        // getView with a null convertView inflates a fresh grid item; its second child is the
        // checkbox, and clicking it unchecks one of the two files, so only /b.png is handed back.
        FrameLayout first = (FrameLayout) grid.getAdapter().getView(0, null, grid);
        ((CheckBox) first.getChildAt(1)).performClick();
        findDone(album).performClick();

        assertEquals(1, result.get().size());
        assertEquals("/b.png", result.get().get(0).getPath());
        assertTrue(album.isFinishing());
    }

    @Test
    public void pickerKeepsToItsLimitAndCancelsOnBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> cancelled = new AtomicReference<>();
        // The limit is one and /a.png is already checked, so the only slot is taken.
        new AlbumMultipleWrapper(host).multipleChoice().selectCount(1)
                .checkedList(new ArrayList<>(Arrays.asList(file("/a.png"))))
                .onCancel(cancelled::set).start();
        AlbumActivity album = open(host);

        // With one file checked and a limit of one, adding /b.png is refused and returns false.
        assertFalse(album.toggle(file("/b.png")));
        // Unchecking /a.png succeeds and drops the count to zero, so /b.png then fits.
        assertTrue(album.toggle(file("/a.png")));
        assertTrue(album.toggle(file("/b.png")));
        // Backing out reports the cancel through onCancel with the string "cancel".
        album.onBackPressed();
        assertEquals("cancel", cancelled.get());
    }

    @Test
    public void userStepsKeepOnlyTheLatest() {
        // A capacity of 2 with three steps added keeps tap and close and drops the oldest, open.
        UserStep steps = new UserStep(2);
        for (String name : new String[]{"open", "tap", "close"}) {
            steps.addStep(new StringStep().setDescription(name));
        }
        String log = steps.get();
        assertFalse(log.contains("open"));
        assertTrue(log.contains("tap") && log.contains("close"));
    }

    /**
     * Searches depth first and returns the first GridView found, or null if there is none.
     */
    private static GridView findGrid(android.view.View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView grid = findGrid(group.getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    /**
     * Relies on the layout: the content's first child is the root, whose first child is the bar,
     * whose second child is the done button; if that layout changes, these casts fail or pick
     * another view.
     */
    private static android.widget.Button findDone(AlbumActivity album) {
        android.view.ViewGroup content = album.findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) content.getChildAt(0);
        android.view.ViewGroup bar = (android.view.ViewGroup) root.getChildAt(0);
        return (android.widget.Button) bar.getChildAt(1);
    }
}
