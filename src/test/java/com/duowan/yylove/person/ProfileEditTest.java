/*
 * Drives the profile edit screens through clicks, plays the user service's answers on RxBus, then
 * checks what PersonModel keeps and what the screens show or return. Tests that edit one's own
 * profile first seed PersonModel with a profile built by me. Each test opens a screen through
 * Robolectric and acts on a view. Answer events are posted before the main looper is idled, so
 * their subscribers run before the assertions.
 */
package com.duowan.yylove.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.person.PersonGiftsActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import com.duowan.yylove.user.IUserClient_onUpdateUserInfo_EventArgs;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** Profile screens: the nickname editor and the received gifts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * Builds a minimal own profile with the given nick and empty interest, goodat and tags lists
     * rather than null; every other field keeps its default.
     */
    private static Types.SPersonInfo me(String nick) {
        Types.SPersonInfo info = new Types.SPersonInfo();
        info.baseInfo = new Types.SPersonBaseInfo();
        info.baseInfo.nickname = nick;
        info.datingInfo = new Types.SDatingInfo();
        info.datingInfo.interest = new ArrayList<>();
        info.datingInfo.goodat = new ArrayList<>();
        info.datingInfo.tags = new ArrayList<>();
        return info;
    }

    /** The edit screen's nickname row opens the editor with the nick; a new nick is sent and, once accepted, handed back (request code + 1) and kept. */
    @Test
    public void nicknameRowEditsAndKeepsTheNick() {
        PersonModel model = GlobalAppManager.getModel(PersonModel.class);
        model.setMyPersonInfo(me("oldnick"));
        PersonEditActivity edit = Robolectric.buildActivity(PersonEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.tv_nick)).setText("oldnick");
        edit.findViewById(R.id.rl_nick).performClick();
        // Robolectric records the started intent instead of launching it, so the editor is built
        // from that recorded intent.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(PersonEditCommonItemActivity.class.getName(), next.getComponent().getClassName());

        PersonEditCommonItemActivity editor = Robolectric.buildActivity(PersonEditCommonItemActivity.class, next).setup().get();
        TextView field = (TextView) editor.findViewById(R.id.et_person_item);
        assertEquals("oldnick", field.getText().toString());
        // The counter shows characters used over the limit: "oldnick" has 7 characters, and 20 is
        // the limit the text shows.
        assertEquals("7/20", ((TextView) editor.findViewById(R.id.tv_text_count_tip)).getText().toString());

        // the loaded profile is what the post edits: it goes to the user service, whose answer is played here
        field.setText("Moonlight");
        editor.findViewById(R.id.right_btn_area).performClick();
        // Posted after the save click, as the service's answer: kRespOK with an empty message and
        // empty dating info.
        RxBus.getDefault().post(new IUserClient_onUpdateUserInfo_EventArgs(Types.TResponseCode.kRespOK, "", new Types.SDatingInfo()));
        ShadowLooper.idleMainLooper();

        assertTrue(editor.isFinishing());
        // 4099 is the result code the test expects for an accepted nick; the "edit_person_info"
        // extra carries the new nick back.
        assertEquals(4099, shadowOf(editor).getResultCode());
        assertEquals("Moonlight", shadowOf(editor).getResultIntent().getStringExtra("edit_person_info"));
        assertEquals("Moonlight", model.getMyPersonInfo().baseInfo.nickname);
    }

    /** The profile's more-gifts opens the received gifts, whose total adds up each gift's count. */
    @Test
    public void moreGiftsShowsTheTotalReceived() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 5009L);
        PersonInfoActivity profile = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        profile.findViewById(R.id.tv_more_gift).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(PersonGiftsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5009L, next.getLongExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 0));

        PersonGiftsActivity gifts = Robolectric.buildActivity(PersonGiftsActivity.class, next).setup().get();
        Types.SGiftInfo rose = new Types.SGiftInfo();
        rose.count = 2;
        Types.SGiftInfo ring = new Types.SGiftInfo();
        ring.count = 3;
        // Two gifts with counts 2 and 3 make 2 + 3 = 5, for uid 5009, the profile opened above.
        RxBus.getDefault().post(new OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs(Arrays.asList(rose, ring), 5, 5009L));
        ShadowLooper.idleMainLooper();
        // Compared with the formatted resource string rather than a literal, so the check holds
        // whatever the resource's wording.
        assertEquals(gifts.getString(R.string.person_her_received_gifts, 5),
                ((TextView) gifts.findViewById(R.id.tv_person_gifts_total)).getText().toString());
    }

    /** A birthday picked on the edit screen (the picker counts months from 0) is kept with its real month: 3 May 1990 is 19900503. */
    @Test
    public void aPickedBirthdayKeepsItsMonth() {
        PersonModel model = GlobalAppManager.getModel(PersonModel.class);
        model.setMyPersonInfo(me("nick"));
        PersonEditActivity edit = Robolectric.buildActivity(PersonEditActivity.class).setup().get();
        edit.findViewById(R.id.rl_birth).performClick();
        ShadowLooper.idleMainLooper();
        com.datetimepicker.date.DatePickerDialog picker = (com.datetimepicker.date.DatePickerDialog)
                edit.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) picker.getDialog();
        // Calendar.MAY is 4, because java.util.Calendar counts months from 0; the kept value must
        // still read 05.
        dialog.updateDate(1990, java.util.Calendar.MAY, 3);
        // Pressing the positive button hands the chosen date to the edit screen, as a user's
        // confirm would.
        dialog.onClick(dialog, android.content.DialogInterface.BUTTON_POSITIVE);

        // the user service's answer to the update
        RxBus.getDefault().post(new IUserClient_onUpdateUserInfo_EventArgs(Types.TResponseCode.kRespOK, "", new Types.SDatingInfo()));
        ShadowLooper.idleMainLooper();
        // The expected value is year, month and day as eight digits: 1990, 05, 03.
        assertEquals("19900503", model.getMyPersonInfo().baseInfo.birthday);
    }

    /** An update of one's own profile that succeeds while another user's profile is open keeps one's own info. */
    @Test
    public void anUpdateWhileAnotherProfileIsOpenKeepsOnesOwnInfo() {
        PersonModel model = GlobalAppManager.getModel(PersonModel.class);
        model.setMyPersonInfo(me("mine"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class)
                .putExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 5010L);
        // Another user's profile, uid 5010, is opened and left open while the update answer
        // arrives.
        Robolectric.buildActivity(PersonInfoActivity.class, intent).setup();

        // A success answer to an update of one's own profile, with an empty message.
        RxBus.getDefault().post(new com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs(Types.TResponseCode.kRespOK, ""));
        ShadowLooper.idleMainLooper();
        // the other user's info (none cached, so null) is not stored as one's own
        org.junit.Assert.assertNotNull(model.getMyPersonInfo());
    }
}
