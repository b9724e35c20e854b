package com.duowan.cydemex.person;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonChestScreensTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /** The chest's title button opens the package, which shows its empty view when the package holds no gift. */
    @Test
    public void chestOpensThePackageWhichShowsItsGifts() {
        // Created only: its resume reads the recharge offers of the props model, which the model market creates.
        PersonChestActivity chest = Robolectric.buildActivity(PersonChestActivity.class).create().get();
        chest.findViewById(R.id.rl_right).performClick();
        Intent next = shadowOf(chest).getNextStartedActivity();
        assertEquals(PersonPackageActivity.class.getName(), next.getComponent().getClassName());

        PersonPackageActivity pack = Robolectric.buildActivity(PersonPackageActivity.class, next).setup().get();
        pack.queryMyPropsInfo();
        assertEquals(View.VISIBLE, pack.findViewById(R.id.personActivityMyPackageGiftEmptyView).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.personActivityMyPackageGiftGridView).getVisibility());
    }

    /** With nothing left in the chest today the activity screen's claim button is off, and a claim the chest refuses is told. */
    @Test
    public void activityScreenOffersNoClaimWhenTheChestIsEmpty() {
        PersonActActivity act = Robolectric.buildActivity(PersonActActivity.class).setup().get();
        Button claim = (Button) act.findViewById(R.id.personActivityActGetCrystalButton);
        assertFalse(claim.isEnabled());
        assertEquals(act.getString(R.string.person_crystal_count_prefix) + "0",
                ((TextView) act.findViewById(R.id.personActivityActAvailableWhiteCrystalCountTextView)).getText().toString());
        GlobalAppManager.getModel(PersonModel.class).sendGetWhiteCrystal();
        assertEquals(act.getString(R.string.person_get_white_crystal_fail), LatestToast.text());
    }

    /** The chest's white crystal count opens the timed-claim screen, which shows the chest closed. */
    @Test
    public void timedClaimScreenOpensClosed() {
        PersonChestActivity chest = Robolectric.buildActivity(PersonChestActivity.class).create().get();
        chest.findViewById(R.id.personLayoutWhiteCrystalRelativeLayout).performClick();
        Intent next = shadowOf(chest).getNextStartedActivity();
        assertEquals(PersonGetWhiteCrystalTimingActivity.class.getName(), next.getComponent().getClassName());
        PersonGetWhiteCrystalTimingActivity timing = Robolectric.buildActivity(PersonGetWhiteCrystalTimingActivity.class, next).setup().get();
        assertFalse(timing.findViewById(R.id.personActivityGetWhiteCrystalButton).isEnabled());
        assertEquals(View.GONE, timing.findViewById(R.id.personActivityGetWhiteCrystalShineImageView).getVisibility());
    }
}
