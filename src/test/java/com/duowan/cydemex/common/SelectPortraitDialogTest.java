/*
 * Opens the profile screen for uid 0, taps the portrait, and works through the SelectDialog it
 * shows. offered() performs the tap, checks the dialog's title and returns the container of its
 * rows; item() reads a row's text. The album row must start the photo picker for a result with the
 * head request code. The camera row, at index 2 after a separator, must first show the
 * CommonOneSureDialog and start the camera only after its ok button is pressed. On a second tap it
 * must start the camera at once. setUp runs the model task and idles the looper before each test;
 * tearDown destroys the screen and drops all observers.
 */
package com.duowan.cydemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.dialog.CommonOneSureDialog;
import com.duowan.cydemex.photo.SelectPhotoActivity;
import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.person.PersonInfoActivity;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * One's own profile: a tap on the portrait offers album or camera in a SelectDialog; the camera
 * goes through the one-time camera privacy tip (PrivacyPermissionTip) first.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPortraitDialogTest {

    /**
     * Built fresh in setUp for each test and destroyed in tearDown.
     */
    private ActivityController<PersonInfoActivity> controller;

    @Before
    public void setUp() {
        new MainSyncVLModelTask().run();
        // not signed in, uid 0: the profile of uid 0 is one's own
        Intent own = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 0L);
        controller = Robolectric.buildActivity(PersonInfoActivity.class, own).setup();
        // Runs anything the screen posted during setup before the test taps anything.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Each call taps the portrait again and takes the newest dialog, so a second call checks a new
     * dialog, not the one shown before.
     */
    private ViewGroup offered() {
        controller.get().findViewById(R.id.iv_portrait).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof SelectDialog);
        assertTrue(select.isShowing());
        // The dialog's ids come from the cydemex R class, while the profile's own views use the
        // imported R.
        ViewGroup items = select.findViewById(com.duowan.cydemex.R.id.select_dialog_container);
        assertEquals(controller.get().getString(R.string.person_please_upload_real_info),
                ((TextView) select.findViewById(com.duowan.cydemex.R.id.select_dialog_title)).getText().toString());
        return items;
    }

    private static TextView item(ViewGroup items, int child) {
        // The text view sits inside each row, so the row at the given index is searched, not the
        // container.
        return items.getChildAt(child).findViewById(com.duowan.cydemex.R.id.select_dialog_item_text);
    }

    @Test
    public void theAlbumItemOpensThePhotoPicker() {
        ViewGroup items = offered();
        TextView album = item(items, 0);
        assertEquals(controller.get().getString(R.string.person_select_from_album), album.getText().toString());
        // The click goes to the row itself, not to its text view.
        items.getChildAt(0).performClick();

        ShadowActivity.IntentForResult next = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(PersonInfoActivity.CODE_HEAD, next.requestCode);
        // Picking a row must also close the dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** The item after the separator line is the second choice: the camera, behind its one-time privacy tip. */
    @Test
    public void theCameraItemShowsThePrivacyTipOnceThenOpensTheCamera() {
        ViewGroup items = offered();
        // Three children: album at 0, the separator line at 1, camera at 2.
        assertEquals(3, items.getChildCount());
        assertEquals(controller.get().getString(R.string.person_select_from_camera), item(items, 2).getText().toString());
        items.getChildAt(2).performClick();
        // Idling commits the tip fragment's transaction before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        // peek leaves the queue as it is, so an intent started here would still be found by the
        // get below.
        assertNull("not before the tip is confirmed", shadowOf(controller.get()).peekNextStartedActivityForResult());
        Fragment tip = controller.get().getSupportFragmentManager().findFragmentByTag(CommonOneSureDialog.class.getSimpleName());
        assertNotNull(tip);
        tip.getView().findViewById(com.duowan.cydemex.activityui.R.id.btn_ok).performClick();
        assertEquals(TakePhotoActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A second round with a new dialog: the tip is not expected again, so the camera must
        // start right after the click.
        offered().getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the tip shows once", TakePhotoActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
