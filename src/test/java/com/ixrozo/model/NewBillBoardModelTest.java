/*
 * Drives NewBillBoardModel directly with billboard answers, built as nano-protobuf messages and
 * wrapped by PacketBuilder under uri 1002. It collects the list events posted on RxBus. Setup runs
 * the sync model task so LoveModelManager can return the model, and subscribes before any packet
 * is sent. Teardown disposes the subscription and removes all NotificationCenter observers. The
 * test checks one successful charm answer, then that a non-zero response code or a different appid
 * posts nothing.
 */
package com.ixrozo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydemex.mobile.env.SvcApp;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyftsbillboard;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.ixrozo.model.event.Get_BillBroadList_EventArgs;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.disposables.Disposable;
import packet.PacketBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The billboard model (made by the start's model factory) hands the billboard service's answers (uri 1002) to the rank views. */
@RunWith(RobolectricTestRunner.class)
public class NewBillBoardModelTest {

    /**
     * Filled straight from the RxBus subscription; the assertions run right after onReceive
     * without idling, so posting happens within that call.
     */
    private final List<Get_BillBroadList_EventArgs> posted = new ArrayList<>();
    private Disposable listening;

    @Before
    public void listen() {
        new MainSyncVLModelTask().run();
        // Subscribing by event class means only billboard list events land here.
        listening = RxBus.getDefault().register(Get_BillBroadList_EventArgs.class).subscribe(posted::add);
    }

    @After
    public void stop() {
        // Disposing stops this test's list from receiving events posted after it ends.
        listening.dispose();
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * respCode 0 is the accepted answer in the test; billboardType is always 3, which the event
     * then reports as its type.
     */
    private static byte[] answer(int respCode, FriendCommon.CharmBillboard... charm) {
        Yyftsbillboard.FtsBillborad msg = new Yyftsbillboard.FtsBillborad();
        msg.uri = 1002;
        msg.getBillboardInfoResp = new Yyftsbillboard.GetBillboardInfoResp();
        msg.getBillboardInfoResp.response = new Yyftsbillboard.ResponseHeader();
        msg.getBillboardInfoResp.response.respCode = respCode;
        msg.getBillboardInfoResp.billboardType = 3;
        msg.getBillboardInfoResp.charmBillboards = charm;
        // uri 1002 is set both in the message and in the packet header.
        return new PacketBuilder().build(1002, MessageNano.toByteArray(msg));
    }

    /** A charm billboard answer lists its users with their charm read as unsigned; a refused answer or another service's packet lists nothing. */
    @Test
    public void aCharmBillboardAnswerListsItsUsers() {
        NewBillBoardModel model = LoveModelManager.getModel(NewBillBoardModel.class);
        int billboard = SvcApp.Billboard.getAppid();
        // A charm of −1 is expected back as 4294967295 once read as unsigned 32 bits.
        FriendCommon.CharmBillboard ann = new FriendCommon.CharmBillboard().setUid(7).setNickName("Ann").setCharmValue(-1);
        FriendCommon.CharmBillboard bob = new FriendCommon.CharmBillboard().setUid(9).setNickName("Bob").setCharmValue(120);

        model.onReceive(billboard, answer(0, ann, bob));
        assertEquals(1, posted.size());
        assertEquals(3, posted.get(0).getType());
        assertEquals(2, posted.get(0).getResult().size());
        assertEquals(7L, posted.get(0).getResult().get(0).uid);
        assertEquals("Ann", posted.get(0).getResult().get(0).nickname);
        assertEquals(4294967295L, posted.get(0).getResult().get(0).value);
        assertEquals(120L, posted.get(0).getResult().get(1).value);

        posted.clear();
        // A response code of 1 is refused, and the same answer under appid + 1 is ignored as
        // another service's packet.
        model.onReceive(billboard, answer(1, ann));
        model.onReceive(billboard + 1, answer(0, ann));
        assertTrue(posted.isEmpty());
    }
}
