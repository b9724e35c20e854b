/*
 * Exercises Core's dispatch of native events. Replies are addressed by a callback key and an event
 * kind, and their PackHelper payload is decoded into the callback's typed arguments. Notices carry
 * no key and reach observers registered on NotificationCenter. SelectLove and Statistics record
 * each argument in order, so tests compare them by position. Registrations live in static Core and
 * NotificationCenter state, which is why every test's callbacks are removed in @After.
 */
package nativemap.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ixrozo.common.PackHelper;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.callback.NativeMapModelCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeTest {

    static class SelectLove implements NativeMapModelCallback.SendSelectLoveCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void sendSelectLove(Types.TResponseCode response, long loveId, boolean isQuick) {
            got.add(response);
            got.add(loveId);
            got.add(isQuick);
        }
    }

    static class Statistics implements NativeMapModelCallback.ReportStatisticsEventCallback {
        final List<Object> got = new ArrayList<>();

        @Override
        public void onReportStatisticsEvent(long cost, String eventName) {
            got.add(cost);
            got.add(eventName);
        }
    }

    private final SelectLove selectLove = new SelectLove();
    private final Statistics statistics = new Statistics();

    @After
    public void forget() {
        Core.removeCallback(selectLove);
        NotificationCenter.INSTANCE.removeObserver(statistics);
    }

    private static byte[] selectLoveReply() {
        PackHelper reply = new PackHelper();
        reply.push(Types.TResponseCode.kRespBusy.getValue());
        // 3,000,000,000 cast to int becomes -1,294,967,296. The callback still gets 3,000,000,000
        // back, which shows the field is read as an unsigned 32-bit value.
        reply.push((int) 3000000000L);
        reply.push(true);
        return reply.array();
    }

    @Test
    public void replyReachesTheCallbackTheRequestRegistered() {
        // the request returns: the stand-in core answers nothing
        NativeMapModel.sendSelectLove(42, true, selectLove);
        // Kind 11 is the kind this callback answers to; the third test shows that other kinds are
        // ignored.
        Core.onNativeEvent(System.identityHashCode(selectLove), 11, selectLoveReply());
        assertEquals(Types.TResponseCode.kRespBusy, selectLove.got.get(0));
        assertEquals(3000000000L, selectLove.got.get(1));
        assertEquals(true, selectLove.got.get(2));
    }

    @Test
    public void noticeReachesTheRegisteredObservers() {
        NotificationCenter.INSTANCE.addObserver(statistics);
        PackHelper notice = new PackHelper();
        notice.push(250);
        notice.push("enterRoom");
        // This overload takes no key: kind 2 is a notice, and its int 250 arrives at the observer
        // as the long 250.
        Core.onNativeEvent(2, notice.array());
        assertEquals(250L, statistics.got.get(0));
        assertEquals("enterRoom", statistics.got.get(1));
    }

    @Test
    public void replyAfterRemovalOrToAnotherKindIsDropped() {
        // addCallback returns the key that replies must carry.
        int key = Core.addCallback(selectLove);
        // The callback is live here, yet kind 7 records nothing, so a reply is delivered only for
        // the callback's own kind.
        Core.onNativeEvent(key, 7, selectLoveReply());
        Core.removeCallback(selectLove);
        // After removal, even the matching kind 11 is dropped.
        Core.onNativeEvent(key, 11, selectLoveReply());
        // An unknown kind with an empty payload is dropped without throwing.
        Core.onNativeEvent(key, 9999, new byte[0]);
        assertEquals(0, selectLove.got.size());
    }

    @Test
    public void aGiftNoticeKeepsItsOneByteBusinessTypeAndTheFieldsAfterIt() {
        List<Types.SSendGiftInfo> got = new ArrayList<>();
        NativeMapModelCallback.SetGiftInfoDelegateCallback gifts = got::add;
        int key = Core.addCallback(gifts);
        try {
            PackHelper notice = new PackHelper();
            notice.push(1);
            notice.push(3003);
            notice.push("Ann");
            notice.push("Bob");
            // 200 is above a signed byte's maximum of 127, so reading back 200 shows the byte is
            // decoded unsigned. The fields after it line up only if exactly one byte is consumed
            // here.
            notice.pushUint8((short) 200);
            notice.push(20);
            notice.push(5);
            notice.push(3004);
            notice.push("");
            notice.push((short) 7);
            notice.push(0);
            Core.onNativeEvent(key, 41, notice.array());
        } finally {
            Core.removeCallback(gifts);
        }
        // Only the fields asserted below are checked; the fields pushed earlier just fill their
        // slots in the layout.
        assertEquals(1, got.size());
        assertEquals(200, got.get(0).businessType);
        assertEquals(20L, got.get(0).giftId);
        assertEquals(5L, got.get(0).giftCount);
        assertEquals(3004L, got.get(0).recvUid);
        assertEquals(7, got.get(0).combo);
    }

    @Test
    public void gettersReadNoReplyAsNothing() {
        // No native reply arrives, so the boolean getter reads false and the object getter reads
        // null.
        assertFalse(NativeMapModel.isInBlackList(5));
        assertNull(NativeMapModel.setBlacklist());
    }
}
