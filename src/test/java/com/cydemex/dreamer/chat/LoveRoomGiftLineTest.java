/*
 * Opens the love room for gameType 2, takes its public chat's view, and sets up the gift SDK and
 * the revenue gift sender. It also answers the user info model's request for both users, so their
 * nicks are already known. A single-gift broadcast is then posted on the EventBus, and the main
 * looper is polled until a line starting with the sender's nick appears. The expected line is
 * sender, arrow, receiver and count. Teardown unbinds and un-inits the gift parts before
 * destroying the room, and then releases the process-wide singletons.
 */
package com.cydemex.dreamer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataSender;
import com.cydemex.mobile.gift.GiftSdk;
import com.cydemex.mobile.gift.GiftSendReceiveManager;
import com.cydemex.mobile.gift.process.sender.GiftSender;
import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.user.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.duowan.yylove.user.UserInfoModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.EventBus;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import giftevent.SingleGiftBroadcastEvent;
import io.reactivex.observers.TestObserver;
import nativemap.java.Types;
import tv.athena.gift.core.giftapi.bean.GiftBroInfo;

/** A gift received in the love room posts its line into the room's public chat: the sender's nick as the broadcast gives it, the receiver's from the app's user info. */
@RunWith(RobolectricTestRunner.class)
public class LoveRoomGiftLineTest {
    /**
     * The same two uids are used in know() and in the broadcast, so the receiver's nick can be
     * looked up.
     */
    private static final long SENDER = 7701;
    private static final long RECEIVER = 7702;
    /**
     * Set inside the test; leaveTheRoom destroys it.
     */
    private ActivityController<WatchLiveActivity> room;

    @Before
    public void createTheModels() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() {
        // Gift listeners are unbound and un-initialized before the room is destroyed.
        RevenueGiftDataSender.INSTANCE.onEventUnBind();
        GiftSendReceiveManager.instance.unInit();
        GiftSender.INSTANCE.unInit();
        room.pause().stop().destroy();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    private static Types.SPersonBaseInfo person(long uid, String nick) {
        Types.SPersonBaseInfo info = new Types.SPersonBaseInfo();
        info.uid = uid;
        info.nickname = nick;
        return info;
    }

    /** The profile service answers the app's user info model about both users (the model hands it on on the computation scheduler). */
    private static void know() throws InterruptedException {
        List<Types.SPersonBaseInfo> users = Arrays.asList(person(SENDER, "Ann"), person(RECEIVER, "Bob"));
        // test() subscribes before the answer is posted, so the request is pending when the answer
        // arrives.
        TestObserver<List<Types.SPersonBaseInfo>> asked = LoveModelManager.getModelNullable(UserInfoModel.class)
                .requestBasicUserInfo(Arrays.asList(SENDER, RECEIVER), false).test();
        // The profile service's answer, carrying both users, is posted on RxBus for the model to
        // take.
        RxBus.getDefault().post(new IUserClient_onRequestBasicUserInfo_EventArgs(users));
        // The model passes the answer on through the computation scheduler, so the test waits up
        // to 30 s for it to terminate.
        assertTrue(asked.awaitTerminalEvent(30, TimeUnit.SECONDS));
        // Exactly one list must come back; a second emission fails the test.
        asked.assertValueCount(1);
    }

    /** Runs the main looper until the chat's last line is one the sender's gift made (its worker threads hand it on); 30 s at most. */
    private static String lastLineAfterIdling(ViewGroup lines) throws InterruptedException {
        // Gives an empty string for an empty chat, so the startsWith check below fails instead of
        // throwing.
        Supplier<String> last = () -> lines.getChildCount() == 0 ? "" : ((TextView) lines.getChildAt(lines.getChildCount() - 1)).getText().toString();
        // The deadline is measured with nanoTime. On timeout the last line is returned anyway, so
        // the assertion shows what arrived.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        ShadowLooper.idleMainLooper();
        // Lines from other sources are skipped until one starts with the sender's nick.
        while (!last.get().startsWith("Ann") && System.nanoTime() < end) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        return last.get();
    }

    @Test
    public void aReceivedGiftShowsItsLineWithTheSendersNickInThePublicChat() throws Exception {
        Bundle args = new Bundle();
        args.putInt("gameType", 2);
        room = Robolectric.buildActivity(WatchLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtras(args)).setup();
        ShadowLooper.idleMainLooper();
        ChannelApi.Factory.get().getCurrentChannelInfo().templateid = "268435460";
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        Fragment container = template.getChildFragmentManager().getFragments().get(0);
        ViewGroup lines = (ViewGroup) container.getChildFragmentManager().getFragments().stream()
                .filter(FenreNiaChatComponent.class::isInstance).findFirst().get().requireView();
        // The gift SDK and the sender are set up, and both nicks are answered, before the
        // broadcast is posted.
        GiftSdk.INSTANCE.init();
        RevenueGiftDataSender.INSTANCE.initialize();
        know();

        // the gift service's broadcast: 3 of gift 30 from the sender, named, to the receiver, not named
        GiftBroInfo bro = new GiftBroInfo();
        bro.propsId = 30;
        bro.count = 3;
        bro.senderuid = SENDER;
        bro.sendernickname = "Ann";
        bro.realRecveruid = RECEIVER;
        // The broadcast goes out on the EventBus. Its line reaches the chat only after worker
        // threads pass it on.
        EventBus.getInstance().post(new SingleGiftBroadcastEvent(34, bro));
        String last = lastLineAfterIdling(lines);
        assertEquals("Ann → Bob x3", last);
    }
}
