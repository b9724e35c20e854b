/*
 * Drives the compere-role scheduler through clicks on a plain View under Robolectric. Each
 * reported change is recorded as "previous->current", and a click at the same instant as an
 * accepted one is checked to be ignored.
 */
package com.yy.love.multi.allador;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The compere-role switch: each accepted tap flips the role and reports old and new; a quick second tap is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompereRoleSwitchTest {

    @Test
    public void tapsFlipTheRoleOncePerInterval() {
        CompereRoleSwitchScheduler scheduler = new CompereRoleSwitchScheduler();
        View switchView = new View(RuntimeEnvironment.getApplication());
        List<String> changes = new ArrayList<>();
        // The callback returns kotlin.Unit because the scheduler takes a Kotlin function of the
        // old and new role.
        scheduler.onSchedule(switchView, (previous, current) -> {
            changes.add(previous + "->" + current);
            return kotlin.Unit.INSTANCE;
        });

        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        switchView.performClick();
        // This tap comes at the same clock value as the previous one, so it is dropped.
        switchView.performClick();
        // Another 1000 ms pass, so the next tap is accepted and flips the role back.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        switchView.performClick();

        // The first change starts from true, so the role begins true.
        assertEquals(List.of("true->false", "false->true"), changes);
    }
}
