/*
 * Sends a billboard query with a recording callback, then feeds Core a packed reply addressed to
 * that callback. The test checks that the callback receives the decoded response code, billboard
 * type and entry list. The same payload is then replayed after removal, to show that delivery
 * depends on the callback still being registered.
 */
package nativemap.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixrozo.common.PackHelper;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.callback.BillBoardModelCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native billboard model: the core's billboard reply (event 1) reaches the requester decoded. */
@RunWith(RobolectricTestRunner.class)
public class BillBoardModelTest {

    /**
     * Flattens the callback's three arguments in arrival order: index 0 is the code, 1 the type, 2
     * the list.
     */
    private final List<Object> got = new ArrayList<>();
    private final BillBoardModelCallback.SendQueryBillBoardReqCallback rankView = (code, type, result) -> {
        got.add(code);
        got.add(type);
        got.add(result);
    };

    @After
    public void forget() {
        // Registration is static, so it is dropped after every test, including failed ones.
        BillBoardModel.removeCallback(rankView);
    }

    private static Types.SBillBoardInfo entry(long uid, long value, String nickname) {
        Types.SBillBoardInfo info = new Types.SBillBoardInfo();
        info.uid = uid;
        info.value = value;
        info.nickname = nickname;
        return info;
    }

    /** The reply's code, billboard type and entries (uid and value unsigned) reach the rank view; after removeCallback nothing does. */
    @Test
    public void aFortuneBillboardReplyReachesTheRequester() {
        // The arguments after the type (0 and 3) are passed through unchecked, and nothing asserts
        // how they are used.
        BillBoardModel.sendQueryBillBoardReq(Types.TBillBoardType.EFortuneBillboardInfoType, 0, 3, rankView);

        PackHelper reply = new PackHelper();
        reply.push(Types.TResponseCode.kRespOK.getValue());
        reply.push(Types.TBillBoardType.EFortuneBillboardInfoType.getValue());
        reply.push(new Object[]{entry(7, 4000000000L, "Ann"), entry(9, 120, "Bob")});
        byte[] payload = reply.array();
        // The reply is addressed by the callback's identity hash code, the key the request
        // registered it under. Kind 1 is the billboard reply kind, as the test's javadoc states.
        Core.onNativeEvent(System.identityHashCode(rankView), 1, payload);

        assertEquals(Types.TResponseCode.kRespOK, got.get(0));
        assertEquals(Types.TBillBoardType.EFortuneBillboardInfoType, got.get(1));
        @SuppressWarnings("unchecked")
        List<Types.SBillBoardInfo> list = (List<Types.SBillBoardInfo>) got.get(2);
        assertEquals(2, list.size());
        assertEquals(7L, list.get(0).uid);
        // 4,000,000,000 is larger than Integer.MAX_VALUE (2,147,483,647). A signed 32-bit read
        // would turn it negative, so this value proves the field is decoded unsigned.
        assertEquals(4000000000L, list.get(0).value);
        assertEquals("Ann", list.get(0).nickname);
        assertEquals("Bob", list.get(1).nickname);
        assertEquals(120L, list.get(1).value);

        got.clear();
        BillBoardModel.removeCallback(rankView);
        // The identical payload and key now reach nobody, because removal alone is what stops
        // delivery.
        Core.onNativeEvent(System.identityHashCode(rankView), 1, payload);
        assertTrue(got.isEmpty());
    }
}
