package com.duowan.cydemex.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.common.SettingSwitch;
import com.duowan.cydemex.R;
import com.ixrozo.common.PackHelper;

import nativemap.java.Core;
import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RssManagerActivityTest {

    /** The splash's first launch task creates the models the screen asks for. */
    @Before
    public void createTheModelsAsTheSplashDoes() {
        new com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * The subscriptions screen asks the native side for page 0; an empty first page hides the list
     * area, takes the server's notice switch, and its empty view leads to the list of all comperes to subscribe to.
     */
    @Test
    public void emptyFirstPageLeadsToAllComperes() {
        RssManagerActivity page = Robolectric.buildActivity(RssManagerActivity.class).setup().get();
        Object request = ReflectionHelpers.getField(page, "mGetSubscriptionCompereListCallback");
        assertNotNull(request);

        PackHelper reply = new PackHelper();
        reply.push(Types.TResponseCode.kRespOK.getValue());
        reply.push(0);
        reply.push(false);
        reply.push(0);
        Core.onNativeEvent(System.identityHashCode(request), 58, reply.array());

        assertEquals(View.GONE, page.findViewById(R.id.rssed_compere_area).getVisibility());
        assertFalse(((SettingSwitch) page.findViewById(R.id.switch_total)).isChecked());
        page.findViewById(R.id.bnt_find_red_girl).performClick();
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(SubscribeAllActivity.class.getName(), next.getComponent().getClassName());
    }
}
