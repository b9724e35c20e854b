/*
 * Opens a stranger's profile, picks add friend from its more-button menu, then plays the relation
 * model's answer on that user's verify setting and checks the add-friend dialog it brings up. The
 * menu click comes before the verify answer, and each UI step is followed by idling the main
 * looper so that posted work runs before the next check. Sending an answer must then remove the
 * dialog from the profile.
 */
package com.duowan.yylove.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CustomMenu;
import com.duowan.cydemex.person.dialog.PersonAddFriendDialog;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Adding a friend from the profile: the IM's answer on the user's verify setting decides what the profile shows (BuddyAddResult). */
@RunWith(RobolectricTestRunner.class)
public class AddFriendDialogTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.yylove.ProgramStart.sdk();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Returns the add-friend dialog among the profile's fragments, or null when none is attached;
     * the last assertion uses the null to tell the dialog has closed.
     */
    private static PersonAddFriendDialog dialogOf(PersonInfoActivity profile) {
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonAddFriendDialog) {
                return (PersonAddFriendDialog) f;
            }
        }
        return null;
    }

    /**
     * Searches the menu's views depth-first for a message_box_item whose custom item text equals
     * the given label and clicks the first match. It returns false when nothing matches, which
     * leaves the menu showing so the later isShowing check fails.
     */
    private static boolean clickItem(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            TextView label = child.findViewById(R.id.menu_custom_item_text);
            // The label match is needed because the id check alone would accept any menu entry.
            if (child.getId() == R.id.message_box_item && label != null && text.equals(label.getText().toString())) {
                return child.performClick();
            }
            // Returns as soon as a nested item has been clicked, so no later sibling is clicked as
            // well.
            if (child instanceof ViewGroup && clickItem((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    /** From the profile's menu: a user who asks a question gets the add-friend dialog titled with it; sending the answer closes it. */
    @Test
    public void aQuestionIsAskedAndTheAnswerSent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 5007L);
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // the title's more button opens the menu (CustomMenu); a stranger's menu offers add friend
        profile.findViewById(R.id.right_btn_area).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof CustomMenu);
        clickItem((ViewGroup) menu.getWindow().getDecorView(), profile.getString(R.string.person_addfriend));
        ShadowLooper.idleMainLooper();
        // A closed menu shows the click reached the add-friend item.
        assertFalse(menu.isShowing());

        // uid 5007 is the profile opened above; the question string is what the dialog title must
        // show.
        GlobalAppManager.getModel(RelationModel.class).onGetPeerBuddyVerifyRes(5007L, 4, 9, "favourite pet?");
        ShadowLooper.idleMainLooper();
        PersonAddFriendDialog dialog = dialogOf(profile);
        assertNotNull(dialog);
        TextView title = (TextView) dialog.getView().findViewById(R.id.title_show);
        // The title is the fixed prefix "需要回答问题：" ("must answer the question:") followed by the
        // question exactly as given.
        assertEquals("需要回答问题：favourite pet?", title.getText().toString());

        ((TextView) dialog.getView().findViewById(R.id.person_add_frient_reson)).setText("a cat");
        dialog.getView().findViewById(R.id.bnt_apply).performClick();
        ShadowLooper.idleMainLooper();
        // After the answer is sent, dialogOf finds no add-friend fragment on the profile.
        assertNull(dialogOf(profile));
    }
}
