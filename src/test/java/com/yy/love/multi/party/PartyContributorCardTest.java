/*
 * Drives the multi-party room (play type 8) under Robolectric and checks where one guest's
 * contributor ranking ends up. Each test first opens the party with two seated guests through
 * openThePartyWithGuests, then either taps a seat or opens the guest's user card, and then feeds a
 * contributor answer into the party model through answerContributors. shownUids reads back the
 * slots the resulting list shows. The screen and fragments fields are set while the party opens,
 * are read by the tests, and are torn down in leaveTheParty. The models and plugin buses built in
 * createTheModels must exist before any party opens.
 */
package com.yy.love.multi.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.proto.ContributorRankEntry;
import app.proto.ContributorRankListResp;
import app.proto.KeyInfo2;
import app.proto.KeyInfoErrorResult;
import app.proto.NamedValue3;
import app.proto.ProtoEnvelope;
import app.proto.VideoDatingGuest;
import app.ui.UserCardHelper;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.gameapi.SvcApp;
import com.cydemex.gameapi.service.SeatRole;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.engagement.SignIn;
import com.duowan.cydemex.model.LovePluginComponentModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.fenvalor.contributor.ContributorHolder;
import com.fenvalor.contributor.DataCardContributorContainer;
import com.fenvalor.contributor.GuestContributorLayoutManager;
import com.google.protobuf.nano.MessageNano;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.love.multi.party.view.component.SyleVelBusinessComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import packet.PacketBuilder;

import static org.robolectric.Shadows.shadowOf;

/**
 * The contributors of a party guest (play type 8): the contributor core's answer (uri 514) reaches the party's seat
 * component, which shows them on a card; a user card opened on a guest asks the party for them (UserCardCenterViewProvider
 * over the host's user card centre) and shows them in its centre.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyContributorCardTest {
    /**
     * Kept so leaveTheParty can end the activity's lifecycle; it stays null if a test fails before
     * the party opens, which is why the teardown checks it.
     */
    private ActivityController<FragmentActivity> screen;
    private FragmentManager fragments;

    @Before
    public void createTheModels() {
        // Set before the model task and the two plugin buses run, so that all of them are built
        // against the Robolectric application.
        GlobalAppManager.application = RuntimeEnvironment.getApplication();
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheParty() {
        // The activity is ended first, then the user is logged out, every notification observer is
        // removed and the game SDK is released, so the next test finds no signed-in user and no
        // listener left on these singletons.
        if (screen != null) screen.pause().stop().destroy();
        LoginApi.INSTANCE.logout();
        NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    @Test
    public void tappingASeatedGuestShowsTheGuestsContributorsOnACard() {
        androidx.recyclerview.widget.RecyclerView seats = openThePartyWithGuests();
        // The RecyclerView binds no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null. The width is exactly 1080 and the
        // height at most 2000.
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        seats.layout(0, 0, 1080, 2000);
        // Adapter position 0 is the seat of guest 101, which the key info placed at position 1.
        seats.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        // Addressed to guest 101 with two contributors: 9001 at rank 1 and 9002 at rank 2.
        answerContributors(101L, 9001L, 9002L);

        AlertDialog card = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(card);
        DataCardContributorContainer list = find(card.getWindow().getDecorView(), DataCardContributorContainer.class);
        assertNotNull(list);
        // The list has three slots. The two contributors fill the last two in the order 9002,
        // 9001, and the first slot holds uid 0.
        assertEquals("[0, 9002, 9001]", shownUids(list));
    }

    @Test
    public void aGuestsUserCardGetsTheGuestsContributorsInItsCentre() {
        // Signed in only for this test; leaveTheParty logs the user out again.
        SignIn.byPhone("13800000141");
        openThePartyWithGuests();
        UserCardHelper.showUserInfoCard(101L, screen.get(), SeatRole.NONE);
        idle();
        View card = fragments.findFragmentByTag("PersonalInfoCardBuilder").requireView();
        // Before the answer arrives, the card's centre holds no contributor list.
        assertEquals(null, find(card, DataCardContributorContainer.class));

        answerContributors(101L, 9001L);

        DataCardContributorContainer list = find(card, DataCardContributorContainer.class);
        assertNotNull(list);
        // With one contributor, the first two slots hold uid 0 and the last holds 9001.
        assertEquals("[0, 0, 9001]", shownUids(list));
    }

    @Test
    public void anAnswerAfterTheCardClosedShowsTheContributorsOnTheirOwnCard() {
        SignIn.byPhone("13800000141");
        openThePartyWithGuests();
        UserCardHelper.showUserInfoCard(101L, screen.get(), SeatRole.NONE);
        idle();
        androidx.fragment.app.DialogFragment card = (androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("PersonalInfoCardBuilder");
        card.dismiss();
        idle();
        // Dismissing the card leaves the provider's static callBack null, so the later answer has
        // no open card to reach.
        assertEquals(null, app.usercard.UserCardCenterViewProvider.callBack);

        answerContributors(101L, 9001L);

        // The answer shows on a dialog of its own instead.
        AlertDialog own = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(own);
        assertEquals("[0, 0, 9001]", shownUids(find(own.getWindow().getDecorView(), DataCardContributorContainer.class)));
    }

    /**
     * Builds a fresh activity with an id'd FrameLayout as its content and loads the play type 8
     * entry into it. It then creates the party model, switches the room to type 8 and delivers key
     * info (uri 500) that seats guest 101 at position 1 and guest 303 at position 3. It returns
     * the seat grid, which is not yet laid out.
     */
    private androidx.recyclerview.widget.RecyclerView openThePartyWithGuests() {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = screen.get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        fragments = activity.getSupportFragmentManager();
        LovePluginComponentModel room = LovePluginComponentModel.getInstance();
        room.getGameEntryDelegate().reloadEntryView(activity.getLayoutInflater(), container, 8, fragments, null);
        // Runs the transactions that reloadEntryView committed, so that findFragmentById below can
        // see the seat component.
        fragments.executePendingTransactions();
        idle();
        assertTrue(fragments.findFragmentById(com.duowan.cydemex.R.id.zw_love_seat_container2) instanceof SyleVelBusinessComponent);

        SyleVelLiveBusinessModel party = SyleVelLiveBusinessModel.getInstance();
        party.onCreate(party.getLifeCycleProvider());
        room.changeGameTypeForDreamer(8, -1);
        KeyInfo2 keyInfo = new KeyInfo2();
        keyInfo.guests = new VideoDatingGuest[]{guest(101L, 1), guest(303L, 3)};
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 500;
        envelope.keyInfoResult = new KeyInfoErrorResult();
        envelope.keyInfoResult.child = keyInfo;
        // The uri 500 is set both in the envelope and in the packet header.
        party.onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(500, MessageNano.toByteArray(envelope)));
        idle();
        return container.findViewById(com.duowan.cydemex.R.id.video_rv);
    }

    /** The video dating service's answer to the contributor rank request, as the party's model receives it. */
    private static void answerContributors(long uid, long... contributors) {
        ContributorRankListResp answer = new ContributorRankListResp();
        answer.payload = new NamedValue3();
        // The sequence carries the guest's uid; it is the only field here that names whose
        // contributors these are.
        answer.sequence = uid;
        answer.items = new ContributorRankEntry[contributors.length];
        for (int i = 0; i < contributors.length; i++) {
            ContributorRankEntry entry = new ContributorRankEntry();
            // Ranks start at 1 and amounts fall by one per entry. For example, (9001, 9002) become
            // rank 1 uid 9001 amount 100 nick "fan0", then rank 2 uid 9002 amount 99 nick "fan1".
            entry.rank = i + 1;
            entry.uid = contributors[i];
            entry.amount = 100 - i;
            entry.nick = "fan" + i;
            answer.items[i] = entry;
        }
        ProtoEnvelope envelope = new ProtoEnvelope();
        envelope.uri = 514;
        envelope.respBody = answer;
        SyleVelLiveBusinessModel.getInstance().onReceive(SvcApp.VideoDating.getAppid(), new PacketBuilder().build(514, MessageNano.toByteArray(envelope)));
        idle();
    }

    /** The uids of the slots the guest's contributor list shows. */
    private static String shownUids(DataCardContributorContainer list) {
        // The layout manager is read from a private field by reflection. If its type is wrong, the
        // assertion message prints the actual object.
        Object manager = ReflectionHelpers.getField(list, "layoutManager");
        assertTrue(String.valueOf(manager), manager instanceof GuestContributorLayoutManager);
        List<Long> uids = new ArrayList<>();
        for (ContributorHolder.ContributorDataWrapper slot : ((GuestContributorLayoutManager) manager).getContributors()) {
            uids.add(slot.data.uid);
        }
        return uids.toString();
    }

    private static VideoDatingGuest guest(long uid, int position) {
        VideoDatingGuest guest = new VideoDatingGuest();
        guest.uid = uid;
        guest.position = position;
        return guest;
    }

    /**
     * A depth-first, pre-order search that includes the root view itself. It returns the first
     * view of the given type, or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so that UI work posted by the models is done
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
