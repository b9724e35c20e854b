/*
 * Exercises PushDBHelper on the Robolectric application's database in four tests. They cover
 * de-duplication by message id with its stored state, the delay queue, the stored account, and
 * per-channel switches.
 */
package com.yy.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yy.pushsvc.msg.PushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push database: repeats are dropped, held-back messages come out oldest first, one account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushDBHelperTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a helper of its
     * own.
     */
    private final PushDBHelper db = new PushDBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void aRecordedMessageIsARepeat() {
        assertTrue(db.checkMsgValidity(5));
        PushMessage message = new PushMessage();
        message.msgID = 5;
        message.msgBody = "body".getBytes();
        db.recordMsg(message, true);
        // A second record of the same message is accepted without error; the test only needs the
        // id to read as a repeat afterwards.
        db.recordMsg(message, true);
        assertFalse(db.checkMsgValidity(5));
        db.addMsgState(5, 2);
        db.addMsgState(5, 4);
        // States 2 and 4 added to message 5 read back as 6, which equals both their sum and their
        // bitwise OR.
        assertEquals(6, db.getMsgState(5));
    }

    @Test
    public void heldBackMessagesComeOutOldestFirst() {
        assertTrue(db.isEmptyDelayTable());
        // Deleting from an empty delay table reports false; each delete below that removes a row
        // reports true.
        assertFalse(db.delPushDelayMsgFromDB());
        db.savePushDelayMsgToDB(new PushDBHelper.PushDelayMsg(1, 11, "a", 100, 4, 2));
        db.savePushDelayMsgToDB(new PushDBHelper.PushDelayMsg(2, 12, "b", 200, 67, 2));
        // The message saved first (id 11) is read before the one saved second (id 12).
        assertEquals(11, db.getPushDelayMsg().msgid);
        assertTrue(db.delPushDelayMsgFromDB());
        PushDBHelper.PushDelayMsg next = db.getPushDelayMsg();
        assertEquals(12, next.msgid);
        // Once the head is deleted, the next row comes back with its payload and channel as saved.
        assertEquals("b", next.payload);
        assertEquals(67, next.channel);
        assertTrue(db.delPushDelayMsgFromDB());
        // With both rows deleted the queue reads as null, not as an empty record.
        assertNull(db.getPushDelayMsg());
    }

    @Test
    public void theAccountIsRemovedOnlyByItsOwnName() {
        assertNull(db.getAccountFromPersistence());
        db.savePushAccountToPersistence("1001");
        db.savePushAccountToPersistence("1002");
        // Removing by the earlier name "1001" leaves the stored "1002" in place.
        db.removeAccountFromDB("1001");
        assertEquals("1002", db.getAccountFromPersistence());
        db.removeAccountFromDB("1002");
        // After removal by its own name, the account info getter returns null.
        assertNull(db.getPushAccountInfoFromDB());
    }

    @Test
    public void aChannelIsOnUntilSwitchedOff() {
        // A channel that was never saved reads as "on".
        assertEquals("on", db.getChannelSwitch("umeng"));
        db.saveChannelSwitch("umeng", "off");
        assertEquals("off", db.getChannelSwitch("umeng"));
        // A name holding quotes and an OR clause is looked up as a plain unknown name, so it gets
        // the default "on" rather than the saved umeng value.
        assertEquals("on", db.getChannelSwitch("oppo' OR '1'='1"));
    }
}
