/*
 * Requests random room names with a recording callback, then feeds Core a packed reply addressed
 * to that callback. The test checks that the result code and the name list arrive in order.
 */
package nativemap.java;

import static org.junit.Assert.assertEquals;

import com.ixrozo.common.PackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativemap.java.callback.SmallRoomModelCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The native small-room model: the core's random-name reply (event 92) reaches the requester with its names. */
@RunWith(RobolectricTestRunner.class)
public class SmallRoomModelTest {

    private final List<Object> got = new ArrayList<>();
    private final SmallRoomModelCallback.SendRandomNameRequestCallback naming = (result, names) -> {
        got.add(result);
        got.add(names);
    };

    @After
    public void forget() {
        Core.removeCallback(naming);
    }

    @Test
    public void aRandomNameReplyListsItsNames() {
        SmallRoomModel.sendRandomNameRequest(naming);

        PackHelper reply = new PackHelper();
        // The enum is packed by its value and decoded back to the same constant that valueOf(0)
        // gives.
        reply.push(Types.TRoomResultType.valueOf(0).getValue());
        reply.push(new Object[]{"Moon Room", "Tea House"});
        Core.onNativeEvent(System.identityHashCode(naming), 92, reply.array());

        assertEquals(Types.TRoomResultType.valueOf(0), got.get(0));
        // The packed string array arrives as a List that equals Arrays.asList of the same names.
        assertEquals(Arrays.asList("Moon Room", "Tea House"), got.get(1));
    }
}
