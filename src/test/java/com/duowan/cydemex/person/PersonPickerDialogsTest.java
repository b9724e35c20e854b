/*
 * Opens each profile picker dialog on a host FragmentActivity that is built fresh for every test
 * and destroyed after it. Each test fills an arguments bundle and sets a listener that appends a
 * string to picked. It shows the dialog and idles the main looper so the fragment's view exists,
 * then turns wheels or clicks. Finally it compares picked's printed form. The birthday test checks
 * that the day wheel follows the month and leap years, and that a day past the new month's end is
 * pulled back.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.duowan.cydemex.R;
import com.duowan.cydemex.person.dialog.PersonBirthDialog;
import com.duowan.cydemex.person.dialog.PersonGenderDialog;
import com.duowan.cydemex.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The profile's wheel pickers: the birthday (its days follow the month and leap years) and the gender. */
@RunWith(RobolectricTestRunner.class)
public class PersonPickerDialogsTest {

    /**
     * Rebuilt by openAScreen before each test and destroyed by closeIt.
     */
    private ActivityController<FragmentActivity> host;
    /**
     * Listeners append here; toString gives the "[...]" form the assertions compare.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void openAScreen() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @After
    public void closeIt() {
        host.pause().stop().destroy();
    }

    /** 29 February 2000 shows with February's 29 days; turning the year to 2001 leaves 28 and moves the 29th to the 28th, which OK hands back. */
    @Test
    public void theBirthdaysDaysFollowLeapYears() {
        PersonBirthDialog dialog = new PersonBirthDialog();
        Bundle args = new Bundle();
        // The month is given as 2 for February, the same form the listener hands back in
        // "2001-2-28".
        args.putInt(PersonBirthDialog.RESIDENCY_SELECTED_YEAR_KEY, 2000);
        args.putInt(PersonBirthDialog.RESIDENCY_SELECTED_MONTH_KEY, 2);
        args.putInt(PersonBirthDialog.RESIDENCY_SELECTED_DAY_KEY, 29);
        dialog.setArguments(args);
        dialog.setOnPositiveButtonClickListener((year, month, day) -> picked.add(year + "-" + month + "-" + day));
        dialog.show(host.get().getSupportFragmentManager(), "birth");
        // show() commits the fragment asynchronously, so getView would not be ready without
        // idling.
        shadowOf(Looper.getMainLooper()).idle();

        WheelView years = dialog.getView().findViewById(R.id.wheel_view_year);
        WheelView days = dialog.getView().findViewById(R.id.wheel_view_day);
        // February 2000 is a leap month with 29 days; the current item 28 is the zero-based index
        // of the 29th.
        assertEquals(29, days.getViewAdapter().getItemsCount());
        assertEquals(28, days.getCurrentItem());

        // The wheel index depends on today's year, so it is worked out from the clock rather than
        // fixed.
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);
        // Index 99 is this year and each step down is a year earlier, so 2001 sits at 99 minus the
        // years since 2001.
        years.setCurrentItem(2001 - yearNow + 99);
        // 2001 is not a leap year, so February has 28 days and the 29th is pulled back to index
        // 27, the 28th.
        assertEquals(28, days.getViewAdapter().getItemsCount());
        assertEquals(27, days.getCurrentItem());

        dialog.getView().findViewById(R.id.tv_ok).performClick();
        // The listener gets year 2001, month 2, day 28.
        assertEquals("[2001-2-28]", picked.toString());
    }

    /** The gender wheel starts on the given choice and OK hands back the index turned to. */
    @Test
    public void theGenderPickerHandsBackTheChoice() {
        PersonGenderDialog dialog = new PersonGenderDialog();
        Bundle args = new Bundle();
        args.putStringArray(PersonGenderDialog.GENDER_ITEMS_KEY, new String[] {"Female", "Male"});
        // Index 1 picks "Male" from the two items.
        args.putInt(PersonGenderDialog.GENDER_SELECTED_ITEM_KEY, 1);
        dialog.setArguments(args);
        dialog.setOnPositiveButtonClickListener(position -> picked.add("gender " + position));
        dialog.show(host.get().getSupportFragmentManager(), "gender");
        shadowOf(Looper.getMainLooper()).idle();

        WheelView genders = dialog.getView().findViewById(R.id.wheel_view_gender);
        // The wheel starts on the given index.
        assertEquals(1, genders.getCurrentItem());
        genders.setCurrentItem(0);
        dialog.getView().findViewById(R.id.tv_ok).performClick();
        assertEquals("[gender 0]", picked.toString());
    }

    /** The portrait sheet shows its title and hands on the source chosen (camera here) as it closes. */
    @Test
    public void thePortraitSheetHandsOnTheChosenSource() {
        // Fully qualified, because this dialog is not imported.
        com.duowan.cydemex.person.dialog.PersonSelectPortraitDialog sheet = new com.duowan.cydemex.person.dialog.PersonSelectPortraitDialog();
        Bundle args = new Bundle();
        args.putString(com.duowan.cydemex.person.dialog.PersonSelectPortraitDialog.TITLE_KEY, "New portrait");
        sheet.setArguments(args);
        sheet.setSelectPortraitTypeListener(type -> picked.add("source " + type));
        sheet.show(host.get().getSupportFragmentManager(), "portrait");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New portrait", ((android.widget.TextView) sheet.getView().findViewById(R.id.tv_title)).getText().toString());
        sheet.getView().findViewById(R.id.btn_select_from_camera).performClick();
        // The sheet closes as it hands on the choice; idling lets that close run before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[source " + com.duowan.cydemex.person.dialog.PersonSelectPortraitDialog.SELECT_CAMERA + "]", picked.toString());
        assertEquals(false, sheet.isAdded());
    }
}
