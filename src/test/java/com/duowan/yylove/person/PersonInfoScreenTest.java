/*
 * Checks that PersonInfoActivity.navigateFrom starts the profile screen with the uid under
 * PERSON_INFO_UID_KEY. It then builds the screen from that same intent and runs its queued
 * main-thread work without error. Models are registered before each test and observers are dropped
 * after it.
 */
package com.duowan.yylove.person;

import android.app.Activity;
import android.content.Intent;

import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A user's profile opens from PersonInfoActivity.navigateFrom, the call the lists, chats and rooms use. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoScreenTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void profileOpensForTheUser() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PersonInfoActivity.navigateFrom(from, 5004L);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), started.getComponent().getClassName());
        // getLongExtra returns the default 0 when the extra is missing, so reading 5004 shows the
        // uid was passed.
        assertEquals(5004L, started.getLongExtra(PersonInfoActivity.PERSON_INFO_UID_KEY, 0));
        Robolectric.buildActivity(PersonInfoActivity.class, started).setup();
        // No assertion follows: the test passes when setup and the queued main-thread work raise
        // nothing.
        ShadowLooper.idleMainLooper();
    }
}
