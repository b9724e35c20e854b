/*
 * Hand-built hat-king and app-center packets go into the hat-king model and the module-state
 * model, both process-wide singletons, and the test reads back their show flags and the events
 * they post. The first test walks the switch answer through a wrong app id, a failing code, a
 * shown state and a hidden state while counting icon-refresh events on the LoveModelBus. It then
 * sends a reward broadcast and expects it on the RxBus after the main looper runs. The second test
 * feeds module states and checks the show and update flags, then clears the static state it leaves
 * behind.
 */
package com.duowan.yylove.protomodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.cydemex.event.RefreshHatKingIconEvent;
import com.duowan.cydemex.protoEvent.HatKing_RewardBroadcast_EventArg;
import com.duowan.cydemex.protocol.nano.Yyftsappcenter;
import com.duowan.cydemex.protocol.nano.Yyftshatking;
import com.duowan.yylove.modulestate.model.LoveModuleStateModel;
import com.duowan.cydemex.util.proto.ProtoPacker;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import com.duowan.yylovemodel.LoveModelBus;
import com.google.protobuf.nano.MessageNano;
import com.yy.mobile.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The hat-king model as the start creates it: the switch answer decides whether the room shows the hat-king entry, and its broadcasts go on to the room. */
@RunWith(RobolectricTestRunner.class)
public class YyFtsHatKingModelTest {

    /**
     * Setting msg.uri to the packer's uri keeps the body and the header in step; callers pass the
     * uri instead of setting it themselves.
     */
    private static byte[] packet(int uri, Yyftshatking.FtsHatking msg) {
        msg.uri = uri;
        return new ProtoPacker().packData(uri, MessageNano.toByteArray(msg));
    }

    /**
     * hide goes straight into the response, and respCode is the header code the model checks. Of
     * the codes used here, 0 is the one it accepts.
     */
    private static byte[] switchAnswer(int code, long hide) {
        Yyftshatking.FtsHatking msg = new Yyftshatking.FtsHatking();
        msg.getHatkingSwitchInfoResp = new Yyftshatking.GetHatkingSwitchInfoResp().setHide(hide);
        msg.getHatkingSwitchInfoResp.response = new Yyftshatking.ResponseHeader();
        msg.getHatkingSwitchInfoResp.response.respCode = code;
        return packet(1006, msg);
    }

    @Test
    public void theSwitchAnswerShowsOrHidesTheEntryAndBroadcastsReachTheRoom() {
        YyFtsHatKingModel model = YyFtsHatKingModel.getInstance();
        int appid = SvcApp.FtsHatKing.getAppid();
        // Before any accepted switch answer, the entry is hidden.
        assertFalse(model.isShowHatKing());
        // the room's message board refreshes its hat-king icon on this event
        List<Object> refreshes = new ArrayList<>();
        Disposable refresh = LoveModelBus.INSTANCE.get().observeEvent(RefreshHatKingIconEvent.class).subscribe(refreshes::add);

        // The content would show the entry, so this answer proves that packets from another app id
        // are ignored.
        model.onReceive(appid + 1, switchAnswer(0, 0));
        // With a non-zero code, the answer is not applied and the entry stays hidden.
        model.onReceive(appid, switchAnswer(5, 0));
        assertFalse(model.isShowHatKing());
        model.onReceive(appid, switchAnswer(0, 0));
        assertTrue(model.isShowHatKing());
        model.onReceive(appid, switchAnswer(0, 1));
        assertFalse(model.isShowHatKing());
        refresh.dispose();
        // Four answers produce exactly two refresh events, so not every packet the model receives
        // triggers one.
        assertEquals(2, refreshes.size());

        List<Object> room = new ArrayList<>();
        // The looper is idled before the subscription is disposed, so an event delivered through
        // the main thread still reaches the list.
        Disposable sub = RxBus.getDefault().register(HatKing_RewardBroadcast_EventArg.class, true).subscribe(room::add);
        Yyftshatking.FtsHatking reward = new Yyftshatking.FtsHatking();
        reward.hatkingRewardBroadcast = new Yyftshatking.HatkingRewardBroadcast();
        // A reward broadcast with an empty body still yields one event for the room.
        model.onReceive(appid, packet(1000, reward));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        sub.dispose();
        assertEquals(1, room.size());
    }

    /**
     * Builds a module-state answer with a single entry, module id 4, which the test treats as the
     * hat king, carrying the given stat.
     */
    private static byte[] moduleStates(long hatKingStat) {
        Yyftsappcenter.FtsAppCenter msg = new Yyftsappcenter.FtsAppCenter();
        msg.uri = 3542;
        msg.getModuleStatResp = new Yyftsappcenter.GetModuleStatResp();
        Yyftsappcenter.ModuleStat hatKing = new Yyftsappcenter.ModuleStat();
        hatKing.moduleId = 4;
        hatKing.stat = hatKingStat;
        msg.getModuleStatResp.moduleStat = new Yyftsappcenter.ModuleStat[]{hatKing};
        return new ProtoPacker().packData(3542, MessageNano.toByteArray(msg));
    }

    /** The gateway's module states switch the hat king on for states 0 and 2; only 2 also puts it under "me". */
    @Test
    public void theModuleStatesSwitchTheHatKing() {
        LoveModuleStateModel states = LoveModuleStateModel.getInstance();
        int appid = SvcApp.FtsAppCenter.getAppid();

        // The order 1, 0, 2 checks that each answer replaces the flags set by the previous one
        // rather than adding to them.
        states.onReceive(appid, moduleStates(1));
        assertFalse(states.isShowHatKing());
        states.onReceive(appid, moduleStates(0));
        assertTrue(states.isShowHatKing());
        assertFalse(states.hatKingIsUpdate());
        states.onReceive(appid, moduleStates(2));
        assertTrue(states.isShowHatKing());
        assertTrue(states.hatKingIsUpdate());
        // the process keeps the last states: later tests start with none received
        org.robolectric.util.ReflectionHelpers.setStaticField(LoveModuleStateModel.class, "mModuleStats", null);
    }
}
