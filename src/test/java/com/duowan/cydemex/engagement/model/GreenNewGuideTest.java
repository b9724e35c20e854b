package com.duowan.cydemex.engagement.model;

import static org.junit.Assert.assertEquals;


import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.GreenNewCallback;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.Types;

/** The newbie guide in the room (GreenNewModel's work flow): a room with two women seated starts it, then each step shows in turn. */
@RunWith(RobolectricTestRunner.class)
public class GreenNewGuideTest {

    private final List<String> shown = new ArrayList<>();

    private class Room implements GreenNewCallback, GreenNewCallback.GreenNewStep1Callback {
        @Override public void showGNStep1() { shown.add("step1"); }
        @Override public void showGNStep2() { shown.add("step2"); }
        @Override public void showGNStep3() { shown.add("step3"); }
        @Override public void hideGNStep3() { shown.add("hide3"); }
    }

    @Before
    public void start() {
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        // only this start's guide model hears the key info (earlier tests' models may still be bound, each at step one)
        NotificationCenter.INSTANCE.removeAll();
        new MainSyncVLModelTask().run();
        NotificationCenter.INSTANCE.addObserver(new Room());
    }

    @After
    public void dropTheProgramsObservers() {
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
    }

    private static Types.SActivityKeyInfo seats(Types.TSex... guests) {
        Types.SActivityKeyInfo info = new Types.SActivityKeyInfo();
        info.guestSeatInfo = new ArrayList<>();
        for (int i = 0; i < guests.length; i++) {
            Types.SGuestSeatInfo seat = new Types.SGuestSeatInfo();
            seat.uid = 100 + i;
            seat.sex = guests[i];
            info.guestSeatInfo.add(seat);
        }
        return info;
    }

    private static void keyInfo(Types.SActivityKeyInfo info) {
        // as EngagementModel hands on the room's key info
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.KeyInfoCallback.class).onKeyInfo(info);
    }

    @Test
    public void twoWomenSeatedStartTheGuideForASignedInUserAndItsStepsFollow() {
        keyInfo(seats(Types.TSex.EFemale, Types.TSex.EFemale));
        assertEquals(0, shown.size());

        SignIn.byPhone("13800000032");
        keyInfo(seats(Types.TSex.EFemale, Types.TSex.EMale));
        assertEquals(0, shown.size());
        keyInfo(seats(Types.TSex.EFemale, Types.TSex.EMale, Types.TSex.EFemale));
        assertEquals("[step1]", shown.toString());

        // the guide's page fires the rules when step one's animation ends, and again after step two
        GreenNewModel model = GlobalAppManager.getModel(GreenNewModel.class);
        model.fireRules();
        model.fireRules();
        keyInfo(seats(Types.TSex.EFemale, Types.TSex.EFemale));
        assertEquals("[step1, step2, step3]", shown.toString());
    }
}
