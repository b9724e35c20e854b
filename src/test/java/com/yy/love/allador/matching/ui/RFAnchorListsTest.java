/*
 * Opens the random fight panel with StartMatchBtn in a Robolectric FragmentActivity, then clicks
 * through to the anchor lists page. Setup re-initialises DartsApi with the anchorliving factory
 * and registers the shared match core, a user cache from FightTipsTest, and a channel with fixed
 * sids. Teardown puts back the user cache and controller that were registered before. Fight
 * service answers reach the page through push into AllaDorModel's singleton. Outgoing requests are
 * read back by lastSent from LoginSdk's sent list. page and firstItem idle the main looper until a
 * child page or a first list row appears, failing after a bounded number of rounds.
 */
package com.yy.love.allador.matching.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.env.SvcApp;
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus;
import com.duowan.cydemex.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.google.protobuf.nano.MessageNano;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.core.channel.MobileChannelInfo;
import com.yy.love.allador.model.AllaDorModel;
import com.yy.love.live.btn.StartMatchBtn;
import com.yy.mobile.sdkwrapper.login.LoginSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Consumer;

import app.proto.BundleMessage;
import app.proto.ChildPayload;
import app.proto.InviteYYComperePlayResp;
import callavan.CallaVanReposity;
import channel.ChannelAdminListInfo;
import channel.ChannelInfo2;
import gift.recommend.RecommendItem2;
import matching.RandomFightMatchCoreImpl;
import packet.PacketBuilder;
import packet.PacketParser;
import userinfo.UserInfoCacheApi;
import velbeno.VelbeNoController;

/**
 * The fight panel's anchor lists: the recommended hosts the fight service names (with the nicks of the user cache) and
 * the hosts of recent fights; inviting one sends the invite and, once the service takes it, waits on the inviting page.
 */
@RunWith(RobolectricTestRunner.class)
public class RFAnchorListsTest {

    /**
     * A single match core is registered as the VelbeNoController, so the tests can read the status
     * the panel gave it.
     */
    private final RandomFightMatchCoreImpl matchCore = new RandomFightMatchCoreImpl();
    private ActivityController<FragmentActivity> controller;
    private UserInfoCacheApi hostCache;
    private VelbeNoController hostPanel;
    private RandomFightVelbeNo panel;

    @Before
    public void openTheInvitePage() {
        new MainSyncVLModelTask().run();
        // The services registered before this test are read ahead of init and put back in closeIt.
        hostCache = DartsApi.getDartsNullable(UserInfoCacheApi.class);
        hostPanel = DartsApi.getDartsNullable(VelbeNoController.class);
        DartsApi.init(new com.yy.android.sniper.apt.darts.anchorliving$$$DartsFactory$$$proxy());
        DartsApi.register(VelbeNoController.class, matchCore);
        // KnownUsers(false) is FightTipsTest's user cache. The name shown below for uid 42 is
        // "n42", not the packet's "host", so the row's nick comes from this cache.
        DartsApi.register(UserInfoCacheApi.class, new com.yy.love.allador.ui.FightTipsTest.KnownUsers(false));
        DartsApi.register(ChannelInfo2.class, new Channel());
    }

    @After
    public void closeIt() {
        // Null when a test failed before openTheLists built the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        DartsApi.register(UserInfoCacheApi.class, hostCache);
        DartsApi.register(VelbeNoController.class, hostPanel);
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void aRecommendedHostIsListedWithItsNickAndInvitedByItsYyNumber() {
        openTheLists();
        // Uri 365 carries the recommend compere answer: one host with uid 42 and yy number 900.
        push(365, m -> {
            m.recommendCompereResp = new BundleMessage.RecommendCompereResp();
            BundleMessage.Compere host = new BundleMessage.Compere();
            host.uid = 42L;
            host.yyid = 900L;
            host.nick = "host";
            m.recommendCompereResp.compere = new BundleMessage.Compere[]{host};
        });
        RecyclerView list = page(RFRecommendAnchorFragment.class).requireView().findViewById(R.id.recycleView);
        View item = firstItem(list);
        assertEquals("n42", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("900", ((TextView) item.findViewById(R.id.tv_yy)).getText().toString());

        // Cleared so lastSent can only see the request caused by the invite click.
        LoginSdk.INSTANCE.get().sent.clear();
        item.findViewById(R.id.tv_invite).performClick();
        ShadowLooper.idleMainLooper();
        // The invite request names the host by its yyid 900, not its uid 42.
        assertEquals(900L, lastSent().inviteYYComperePlayReq.value);
        // A 353 answer with an item means the service took the invite. The match core then goes to
        // INVITING and the panel's root shows the inviting page.
        push(353, m -> {
            m.inviteYYComperePlayResp = new InviteYYComperePlayResp();
            m.inviteYYComperePlayResp.item = new ChildPayload();
        });

        assertEquals(RFMatchingStatus.INVITING, matchCore.getCurrentMatchStatus());
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.rf_matching_view_root) instanceof RFInvitingAnchorAndResultPageFragment);
    }

    /** An empty answer shows the no-data note; a pull that brings hosts takes it away again. */
    @Test
    public void theNoDataNoteGoesAwayWhenARefreshBringsHosts() {
        openTheLists();
        push(365, m -> {
            m.recommendCompereResp = new BundleMessage.RecommendCompereResp();
            // An empty compere array is what brings up the no-data note.
            m.recommendCompereResp.compere = new BundleMessage.Compere[0];
        });
        View root = page(RFRecommendAnchorFragment.class).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_no_data).getVisibility());

        ((SmartRefreshLayout) root.findViewById(R.id.smart_refresh_layout)).refresh();
        ShadowLooper.idleMainLooper();
        push(365, m -> {
            m.recommendCompereResp = new BundleMessage.RecommendCompereResp();
            BundleMessage.Compere host = new BundleMessage.Compere();
            host.uid = 42L;
            host.yyid = 900L;
            m.recommendCompereResp.compere = new BundleMessage.Compere[]{host};
        });
        // Waiting for the first row makes the note check happen after the list has bound the new
        // data.
        firstItem(root.findViewById(R.id.recycleView));
        assertEquals(View.GONE, root.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void theRecentTabListsTheHostsOfEarlierFights() {
        // Saved before the lists open, so the history tab finds a host named "rival" with yy
        // number 700.
        CallaVanReposity.INSTANCE.saveData(new RecommendItem2("rival", 7L, 700L, null));
        openTheLists();

        RFHistoryAnchorFragment recent = page(RFHistoryAnchorFragment.class);
        RecyclerView list = recent.requireView().findViewById(R.id.recycleView);
        View item = firstItem(list);
        assertEquals("rival", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("700", ((TextView) item.findViewById(R.id.tv_yy)).getText().toString());
        assertEquals(View.GONE, recent.requireView().findViewById(R.id.tv_no_data).getVisibility());
    }

    private void openTheLists() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // performAction shows the panel under the tag "RandomFightVelbeNo", found below once the
        // looper has run the transaction.
        new StartMatchBtn(activity, activity.getSupportFragmentManager()).performAction();
        ShadowLooper.idleMainLooper();
        panel = (RandomFightVelbeNo) activity.getSupportFragmentManager().findFragmentByTag("RandomFightVelbeNo");
        // The start page's v_invite_bg replaces the root page with the anchor main page that holds
        // both tabs.
        panel.getChildFragmentManager().findFragmentById(R.id.rf_matching_view_root).requireView()
                .findViewById(R.id.v_invite_bg).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.rf_matching_view_root) instanceof RFInviterAnchorMainFragment);
    }

    private <T extends Fragment> T page(Class<T> type) {
        Fragment main = panel.getChildFragmentManager().findFragmentById(R.id.rf_matching_view_root);
        // Up to 200 looper rounds. Each round looks among the main page's child fragments for one
        // of the wanted type whose view already exists, and the method throws with the type's name
        // if none turns up.
        for (int i = 0; i < 200; i++) {
            for (Fragment child : main.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return type.cast(child);
                }
            }
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static View firstItem(RecyclerView list) {
        // Up to 6000 rounds with a 5 ms sleep each, about 30 seconds. Each round measures the list
        // at exactly 1080 wide and at most 1920 high and lays it out. Without a layout pass
        // RecyclerView creates no view holder, and findViewHolderForAdapterPosition returns null.
        for (int i = 0; i < 6000; i++) {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            if (holder != null) {
                return holder.itemView;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the list stays empty");
    }

    private static void push(int uri, Consumer<BundleMessage> fill) {
        BundleMessage message = new BundleMessage();
        // The uri goes both into the message's first field and into the PacketBuilder header. fill
        // then sets the answer field, and the final idle runs the UI updates the model posted.
        message.uint32Field1 = uri;
        fill.accept(message);
        AllaDorModel.Companion.getInstance().onReceive(SvcApp.AllaDor.getAppid(),
                new PacketBuilder().build(uri, MessageNano.toByteArray(message)));
        ShadowLooper.idleMainLooper();
    }

    private static BundleMessage lastSent() {
        // Keeps the last packet sent to the fight service's app id and parses its payload. A
        // missing packet or a failed parse fails the test.
        LoginSdk.SentPacket last = null;
        for (LoginSdk.SentPacket packet : LoginSdk.INSTANCE.get().sent) {
            if (packet.appId == SvcApp.AllaDor.getAppid()) {
                last = packet;
            }
        }
        assertTrue("nothing sent to the fight service", last != null);
        try {
            return BundleMessage.parseFrom(new PacketParser().extractPayload(last.data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The host's channel: the panel asks the opposite-audio switch of this channel. */
    private static class Channel implements ChannelInfo2 {
        @Override
        public long getCurrentTopSid() {
            return 100L;
        }

        @Override
        public long getCurrentSubSid() {
            return 200L;
        }

        @Override
        public Object getCurrentChannelLoginUserPowerInfo() {
            return DefaultImpls.getCurrentChannelLoginUserPowerInfo(this);
        }

        @Override
        public ChannelAdminListInfo getCurrentChannelAdminListInfo() {
            return DefaultImpls.getCurrentChannelAdminListInfo(this);
        }

        @Override
        public MobileChannelInfo getCurrentMobileChannelInfo() {
            return DefaultImpls.getCurrentMobileChannelInfo(this);
        }

        @Override
        public void closeSyriRel() {
            DefaultImpls.closeSyriRel(this);
        }
    }
}
