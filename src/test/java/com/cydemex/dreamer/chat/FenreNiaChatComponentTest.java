/*
 * Opens a WatchLiveActivity for gameType 2 and finds the FenreNiaChatComponent two fragment levels
 * below the activity's first fragment. It checks how the chat hides and shows around scene loads
 * and channel leave and join events. It also checks which lines the chat shows for system and gift
 * messages posted through ChatMessageController. Much of the state is process-wide, such as the
 * scene-load listener list, NotificationCenter, LiveTemplateLife and the game SDK helper, so setup
 * and teardown empty or release it around each room. Timing checks advance the main looper's
 * clock. Gift lines arrive from other threads, so the helpers sleep and idle the looper until
 * those lines appear.
 */
package com.cydemex.dreamer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.duowan.mobile.basemedia.watchlive.activity.WatchLiveActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.scene.MainBizSceneLoadFinishedCenter;
import chat.ChatMessageController;
import services.ServiceLocator;

/** The love room's public chat (FenreNiaChatComponent1, a listed component): hidden while the room's play scene loads, shown once it has loaded, and it shows the lines the room posts to the public chat. */
@RunWith(RobolectricTestRunner.class)
public class FenreNiaChatComponentTest {
    /**
     * Set only by enter(), and leaveTheRoom destroys it, so every test must call enter() or
     * teardown fails on null.
     */
    private ActivityController<WatchLiveActivity> room;

    /** The rooms' scene-load listeners (a process-wide list): emptied, so none that an earlier test's room left hears or answers this room's loads. */
    @SuppressWarnings("unchecked")
    private static void dropSceneLoadListeners() throws ReflectiveOperationException {
        // Reads the private static field by name, so renaming it makes this throw
        // NoSuchFieldException. get(null) works because the field is static.
        java.lang.reflect.Field listeners = MainBizSceneLoadFinishedCenter.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<Object>) listeners.get(null)).clear();
    }

    @Before
    public void createTheModels() throws ReflectiveOperationException {
        // Emptied before the models are created, so only this room's listeners are registered when
        // it enters.
        dropSceneLoadListeners();
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
    }

    @After
    public void leaveTheRoom() throws ReflectiveOperationException {
        // Moves the activity through pause, stop and destroy in lifecycle order before the
        // singletons below are released.
        room.pause().stop().destroy();
        // Emptied again, so this room's listeners do not outlive it into the next test.
        dropSceneLoadListeners();
        com.cydemex.mobile.arch.LiveTemplateLife.INSTANCE.destroy();
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
        com.duowan.cydemex.gamesdk.GameSdkHelper.INSTANCE.release();
    }

    private FenreNiaChatComponent enter() {
        Bundle args = new Bundle();
        // Game type 2 is the same type that the tests later pass to notifyLoadStarted and
        // notifyLoadFinished.
        args.putInt("gameType", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtras(args);
        room = Robolectric.buildActivity(WatchLiveActivity.class, intent).setup();
        // Runs the posted work of entering, so the component fragments are attached before the
        // lookup below.
        ShadowLooper.idleMainLooper();
        Fragment template = room.get().getSupportFragmentManager().getFragments().get(0);
        Fragment container = template.getChildFragmentManager().getFragments().get(0);
        // findFirst().get() throws NoSuchElementException if the container holds no chat
        // component.
        return (FenreNiaChatComponent) container.getChildFragmentManager().getFragments().stream()
                .filter(FenreNiaChatComponent.class::isInstance).findFirst().get();
    }

    @Test
    public void theChatShowsOnceThePlaySceneHasLoadedAndHidesForTheNextLoad() throws Exception {
        FenreNiaChatComponent chat = enter();
        // the play scene loaded on entering: the chat shows a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(chat.isHidden());
        // Ensures no finish from entering fires later and disturbs the hide and show timing
        // checked below.
        drainBackground();

        // Starting a load hides the chat at once, with no clock advance needed.
        MainBizSceneLoadFinishedCenter.INSTANCE.notifyLoadStarted(2, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(chat.isHidden());
        MainBizSceneLoadFinishedCenter.INSTANCE.notifyLoadFinished(2, 0);
        ShadowLooper.idleMainLooper();
        // A finished load does not show the chat immediately: the show waits on the clock.
        assertTrue(chat.isHidden());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(chat.isHidden());
    }

    @Test
    public void aSystemLineThatTheRoomPostsShowsInTheChat() {
        FenreNiaChatComponent chat = enter();
        // appendSystemMsg posts the line; idling the looper lets the chat add it as a new child
        // view.
        ServiceLocator.get(ChatMessageController.class).appendSystemMsg("Welcome to the room");
        ShadowLooper.idleMainLooper();
        ViewGroup lines = (ViewGroup) chat.requireView();
        // Each line is a child TextView, and the newest is the last child.
        assertEquals("Welcome to the room", ((TextView) lines.getChildAt(lines.getChildCount() - 1)).getText().toString());
    }

    /**
     * Lets the platform executor's two background threads finish what entering gave them (the scene load's finish
     * runs there) and runs what they posted to the main looper, without moving its clock: nothing of entering lands
     * in the steps that measure.
     */
    private static void drainBackground() throws Exception {
        // Three parties: the two worker tasks and the test thread. With the executor's two
        // threads, both tasks can reach the barrier only once each thread has finished the work
        // queued ahead of them.
        java.util.concurrent.CyclicBarrier both = new java.util.concurrent.CyclicBarrier(3);
        for (int i = 0; i < 2; i++) {
            com.yy.mobile.util.taskexecutor.YYTaskExecutor.execute(() -> {
                try {
                    // A worker that waits 30 s without the others times out and rethrows the
                    // failure as IllegalStateException.
                    both.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        // The test thread's own wait. If the two tasks never start, this throws TimeoutException
        // after 30 s.
        both.await(30, java.util.concurrent.TimeUnit.SECONDS);
        // Runs what the workers posted, without advancing the main looper's clock.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHostsChannelLeaveHidesTheChatAndItsJoinShowsItAMomentLater() throws Exception {
        FenreNiaChatComponent chat = enter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(chat.isHidden());
        drainBackground();
        // the host tells the room's components when the user leaves and joins a channel
        com.yy.mobile.EventBus.getDefault().post(new leavechannel.LeaveChannelEvent());
        ShadowLooper.idleMainLooper();
        assertTrue(chat.isHidden());
        // A join does not show the chat immediately. It queues a delayed show.
        com.yy.mobile.EventBus.getDefault().post(new joinchannel.JoinChannelEvent(new com.garvato.core.channel.ChannelInfo()));
        ShadowLooper.idleMainLooper();
        assertTrue(chat.isHidden());
        // 800 ms passes the join's delay, so the queued show runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(chat.isHidden());
    }

    @Test
    public void leavingCancelsTheShowThatAJoinQueued() {
        FenreNiaChatComponent chat = enter();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        com.yy.mobile.EventBus.getDefault().post(new leavechannel.LeaveChannelEvent());
        com.yy.mobile.EventBus.getDefault().post(new joinchannel.JoinChannelEvent(new com.garvato.core.channel.ChannelInfo()));
        // The second leave arrives before the join's delayed show. After 1000 ms the chat is still
        // hidden, so the show was cancelled.
        com.yy.mobile.EventBus.getDefault().post(new leavechannel.LeaveChannelEvent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(chat.isHidden());
    }

    /** The last lines the chat shows, once the room's lookups have answered. */
    private static java.util.List<String> linesAfterLookup(FenreNiaChatComponent chat, int count) throws InterruptedException {
        ViewGroup lines = (ViewGroup) chat.requireView();
        // Lines that existed before the call are skipped, so only new ones are returned.
        int before = lines.getChildCount();
        // At most 1500 rounds of 20 ms, about 30 s. The loop stops early once count new lines have
        // appeared.
        for (int i = 0; i < 1500 && lines.getChildCount() < before + count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = before; i < lines.getChildCount(); i++) {
            texts.add(((TextView) lines.getChildAt(i)).getText().toString());
        }
        // If time runs out, the list holds fewer than count lines, and the caller's comparison
        // fails.
        return texts;
    }

    private static String lastLineAfterLookup(FenreNiaChatComponent chat) throws InterruptedException {
        // Throws IndexOutOfBoundsException if no new line arrived within the wait.
        return linesAfterLookup(chat, 1).get(0);
    }

    @Test
    public void aGiftLineShowsItsSenderAndReceiverAsTheHostKnowsThemAndItsCount() throws InterruptedException {
        FenreNiaChatComponent chat = enter();
        // The current registration is saved and restored in finally, so later tests see the
        // original cache again.
        userinfo.UserInfoCacheApi hostCache = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(userinfo.UserInfoCacheApi.class);
        // With this cache registered, the names in the expected lines below are "n" followed by
        // the uid.
        com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, new com.yy.love.allador.ui.FightTipsTest.KnownUsers(false));
        try {
            // Sender 3001 and receiver 3002 are passed with null nicks and a count of 3. The line
            // reads "n3001 → n3002 x3", with both names taken from the registered cache.
            ServiceLocator.get(ChatMessageController.class).appendGiftChannelMsg(3001, null, 3002, null, "https://gift.example/rose.png", 3, 18, 18, null);
            assertEquals("n3001 → n3002 x3", lastLineAfterLookup(chat));
        } finally {
            com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, hostCache);
        }
    }

    @Test
    public void theDragonsGiftLineHidesItsSenderButAnotherUserZeroKeepsTheName() throws InterruptedException {
        FenreNiaChatComponent chat = enter();
        userinfo.UserInfoCacheApi hostCache = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(userinfo.UserInfoCacheApi.class);
        com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, new com.yy.love.allador.ui.FightTipsTest.KnownUsers(false));
        try {
            ChatMessageController controller = ServiceLocator.get(ChatMessageController.class);
            // Sender uid 0 with this nick: the line drops the sender and starts at the arrow.
            controller.appendGiftChannelMsg(0, "交友神龙", 3002, "Rose", "https://gift.example/rose.png", 1, 18, 18, null);
            assertEquals("→ Rose x1", lastLineAfterLookup(chat));
            // The same uid 0 with another nick keeps that nick in front of the arrow.
            controller.appendGiftChannelMsg(0, "Guest", 3002, "Rose", "https://gift.example/rose.png", 1, 18, 18, null);
            assertEquals("Guest → Rose x1", lastLineAfterLookup(chat));
        } finally {
            com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, hostCache);
        }
    }

    private static com.cydemex.mobile.gift.AllMicReceiveGiftInfo gift(long uid, int count) {
        // Each gift made here has props id 20. Only the uid and the count vary.
        com.cydemex.mobile.gift.AllMicReceiveGiftInfo gift = new com.cydemex.mobile.gift.AllMicReceiveGiftInfo();
        gift.setUid(uid);
        gift.setPropsId(20);
        gift.setPropsCount(count);
        return gift;
    }

    @Test
    public void anAllMicGiftShowsALinePerReceiverThenTheWholeGift() throws InterruptedException {
        FenreNiaChatComponent chat = enter();
        userinfo.UserInfoCacheApi hostCache = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(userinfo.UserInfoCacheApi.class);
        com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, new com.yy.love.allador.ui.FightTipsTest.KnownUsers(false));
        try {
            // Sender 3001 gives 2 gifts, one each to 3002 and 3003. This yields one line per
            // receiver with that receiver's count, and then one line with the sender's total.
            ServiceLocator.get(ChatMessageController.class).appendAllMicGiftChannelMsg(gift(3001, 2), java.util.Arrays.asList(gift(3002, 1), gift(3003, 1)), false);
            assertEquals(java.util.Arrays.asList("n3001 → n3002 x1", "n3001 → n3003 x1", "n3001 x2"), linesAfterLookup(chat, 3));
        } finally {
            com.yy.android.sniper.api.darts.DartsApi.register(userinfo.UserInfoCacheApi.class, hostCache);
        }
    }
}
