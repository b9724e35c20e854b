package com.yy.pushsvc.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.yy.hiidostatis.defs.StatisAPI;
import com.yy.pushsvc.receiver.PushJiGuangWakedResultReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The push reporter (started by PushMgr's init): a wake by the JiGuang channel, told to the manifest's
 * PushJiGuangWakedResultReceiver, goes to the statistics SDK once a process, with the way the app was woken.
 */
@RunWith(RobolectricTestRunner.class)
public class JiGuangWakeReportTest {

    /** The once-a-process mark goes back, so the next wake in this JVM is reported again. */
    @Before
    @After
    public void forgetTheReportedWake() {
        ReflectionHelpers.setField(PushReporter.getInstance(), "isReportedJiGuangWake", false);
    }

    private static List<String> wakeReports() {
        StatisAPI api = ReflectionHelpers.getField(PushReporter.getInstance(), "statisAPI");
        return api.getReports().stream().filter(r -> r.contains(" JiGuangEffectiveAwakeEvt ")).collect(Collectors.toList());
    }

    private static void wake(Application app, int wakeType) {
        app.sendBroadcast(new Intent().setClass(app, PushJiGuangWakedResultReceiver.class).putExtra("wakeType", wakeType));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstWakeIsReportedWithItsKindAndLaterOnesAreNot() {
        Application app = RuntimeEnvironment.getApplication();
        PushReporter.getInstance().init(app);
        int before = wakeReports().size();

        wake(app, 2);
        List<String> reported = wakeReports();
        assertEquals(before + 1, reported.size());
        String line = reported.get(reported.size() - 1);
        assertEquals("receiver", line.substring(line.lastIndexOf(' ') + 1));

        wake(app, 1);
        assertEquals(before + 1, wakeReports().size());
    }
}
