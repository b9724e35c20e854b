/*
 * Sends the sign-in core's free-ticket notice as a native event and checks that the open main
 * screen shows the number of tickets won as its latest toast. Setup registers the models before
 * each test. Teardown removes all notification-center observers, so the screen's observer does not
 * carry into later tests.
 */
package com.duowan.cydemex;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.engagement.LatestToast;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;
import com.ixrozo.common.PackHelper;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Core;
import nativemap.java.Types;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sign-in core's free-ticket notice (event 89) reaches the open screen (every MakeFriendsActivity observes it), which tells the tickets won. */
@RunWith(RobolectricTestRunner.class)
public class FreeTicketNoticeTest {

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void dropTheProgramsObservers() {
        NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theOpenScreenTellsTheTicketsWon() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Types.SObtainFreeTicket ticket = new Types.SObtainFreeTicket();
        ticket.uid = 7001;
        ticket.ticket = 3;
        PackHelper packer = new PackHelper();
        packer.push(ticket);
        // Packs the struct with PackHelper and passes its bytes as the payload of event 89.
        Core.onNativeEvent(89, packer.array());

        // Expects the screen's format string filled with the ticket count, 3, as a long.
        assertEquals(String.format(controller.get().getString(R.string.obtained_free_tickets), 3L), LatestToast.text());
        controller.pause().stop().destroy();
    }
}
