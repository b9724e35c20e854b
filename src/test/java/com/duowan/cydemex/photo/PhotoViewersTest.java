/*
 * Opens each photo viewer the way the profile's album, the chats and the report dialog do, and
 * checks what it shows and how it responds. The chat and single-photo viewers are long-pressed.
 * menuOf finds the resulting ContextMenuDialog, and its first item is clicked. Nothing is loaded,
 * so saving fails and the test checks the failure toast through LatestToast. The full-screen
 * viewer is given a static bitmap and must clear it on destroy. The GIF viewer must load an img
 * tag for the address into its WebView.
 */
package com.duowan.cydemex.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.ContextMenuDialog;
import com.duowan.cydemex.engagement.LatestToast;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo viewers as the profile's album, the chats and the report dialog open them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewersTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    private static ContextMenuDialog menuOf(FragmentActivity activity) {
        // Returns the first ContextMenuDialog in the activity's fragment manager, or null when
        // none is added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContextMenuDialog) {
                return (ContextMenuDialog) f;
            }
        }
        return null;
    }

    /** A chat's picture opens the viewer at the tapped photo; a long press offers "save", and saving it is told (here nothing is loaded: it fails). */
    @Test
    public void theChatViewerOpensAtTheTappedPhotoAndSavesFromItsMenu() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // Index 1 picks the second of three addresses, so the viewer must open at b.jpg.
        PhotoUtil.visitMultiPhotoViewer(chat, new ArrayList<>(Arrays.asList("file:///a.jpg", "file:///b.jpg", "file:///c.jpg")), 1);
        Intent open = shadowOf(chat).getNextStartedActivity();
        ActivityController<MultiPhotoViewerActivity> controller = Robolectric.buildActivity(MultiPhotoViewerActivity.class, open).setup();
        MultiPhotoViewerActivity viewer = controller.get();
        assertEquals("file:///b.jpg", viewer.multiPhotoView.getCurrentPhotoUrl());

        viewer.multiPhotoView.performLongClick();
        // The menu is added through a fragment transaction, which runs only when the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        ContextMenuDialog menu = menuOf(viewer);
        ListView items = menu.getView().findViewById(R.id.lv_menus);
        assertEquals(1, items.getAdapter().getCount());
        assertEquals(viewer.getString(R.string.save_photo), ((ContextMenuDialog.Item) items.getAdapter().getItem(0)).getTitle());
        // A view is built for row 0 so the click goes through the list's item-click listener with
        // a real view.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowLooper.idleMainLooper();
        // LatestToast reports the most recent toast's text; the save fails because no image was
        // loaded.
        assertEquals(viewer.getString(R.string.person_photo_save_fail), LatestToast.text());
        controller.pause().stop().destroy();
    }

    /** The single-photo viewer shows its title with the address when asked; its long-press menu saves (and tells the failure of an empty photo). */
    @Test
    public void thePhotoViewerShowsItsTitleAndSavesFromItsMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewerActivity.class)
                .putExtra(PhotoViewerActivity.KEY_IMAGES, "file:///one.jpg").putExtra(PhotoViewerActivity.KEY_SHOW_TITLE, true);
        ActivityController<PhotoViewerActivity> controller = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup();
        PhotoViewerActivity viewer = controller.get();
        // The title text sits inside the layout included as R.id.title, hence the two lookups.
        assertEquals("file:///one.jpg", ((TextView) viewer.findViewById(R.id.title).findViewById(R.id.tv_title)).getText().toString());

        viewer.findViewById(R.id.ziv_photo).performLongClick();
        ShadowLooper.idleMainLooper();
        ListView items = menuOf(viewer).getView().findViewById(R.id.lv_menus);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(viewer.getString(R.string.person_photo_save_fail), LatestToast.text());
        controller.pause().stop().destroy();
    }

    /** The report dialog's picture opens full screen; a tap closes it and the shared picture is let go. */
    @Test
    public void theFullScreenPhotoClosesOnATapAndLetsThePictureGo() {
        // The static bitmap must be set before the activity is created, because the viewer shows
        // it when the activity starts.
        SinglePhotoViewActivity.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ActivityController<SinglePhotoViewActivity> controller = Robolectric.buildActivity(SinglePhotoViewActivity.class).setup();
        // The viewer's image view is the first child of the content root, which is where the
        // drawable is checked.
        android.widget.ImageView shown = (android.widget.ImageView) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        shown.performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Destroying the viewer must clear the static bitmap.
        assertNull(SinglePhotoViewActivity.bitmap);
    }

    /** The GIF viewer shows the picture's address in a page of its own. */
    @Test
    public void theGifViewerLoadsThePictureInItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifPhotoViewerActivity.class)
                .putExtra(GifPhotoViewerActivity.KEY_IMAGES, "http://pics.example/a.gif");
        GifPhotoViewerActivity viewer = Robolectric.buildActivity(GifPhotoViewerActivity.class, intent).setup().get();
        WebView page = viewer.findViewById(R.id.wv_image);
        // The page is checked through the data last passed to loadDataWithBaseURL, which must
        // contain an img tag whose src is the given address.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<img src='http://pics.example/a.gif'/>"));
    }
}
