/*
 * Robolectric tests that host MeFragment in a bare FragmentActivity, click one of its items, check
 * which activity the click starts, then build that activity from the captured intent. The screens
 * opened this way are collected and destroyed in teardown. Teardown also clears FavouriteLogic's
 * channels and NotificationCenter, because both live on for the whole process. The favourites,
 * recent-browse and package tests set up process-wide data before or after opening: a channel, bus
 * events or a package answer. They then measure and lay out the list so its rows can be read.
 */
package com.duowan.yylove.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.misc.FavouriteActivity;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.cydemex.person.MyPackageActivity;
import com.duowan.cydemex.recent_browse.RecentBrowseActivity;
import com.duowan.cydemex.recent_browse.entity.HostInfo;
import com.duowan.cydemex.recent_browse.event.GetRecentBrowseDetail_EventArg;
import com.duowan.cydemex.task.DateTaskActivity;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nativemap.java.Types;

/** The main screen's "me" page opens its items: dates/tasks, favourite channels, recently browsed and the package, each showing its own data. */
@RunWith(RobolectricTestRunner.class)
public class MeEntriesTest {

    /**
     * Every controller that openFromMe builds, so teardown can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void closeTheScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // The channel list belongs to a singleton, so a channel added by one test would otherwise
        // show in the next test's favourites.
        FavouriteLogic.getInstance().getChannels().clear();
        NotificationCenter.INSTANCE.removeAll();
    }

    /** Clicks the me page's item and opens the screen it starts. */
    private <T extends Activity> T openFromMe(int item, Class<T> type) {
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        MeFragment me = MeFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists before the click below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        me.getView().findViewById(item).performClick();
        // Takes the intent the click started; if the click starts nothing, next is null and the
        // following line throws.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes the click's extras to the new screen. Its
        // controller is recorded for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView makes no child rows until it is measured and laid out. An exact 1080 by
        // 1920 pass makes the first rows reachable through getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theDatesItemOpensTheTasks() {
        openFromMe(R.id.me_item_date, DateTaskActivity.class);
    }

    /** The subscriptions and settings rows, named by their screens' titles, open those screens. */
    @Test
    public void theSubscriptionsAndSettingsRowsOpenTheirScreens() {
        com.duowan.yylove.misc.SettingActivity settings = openFromMe(R.id.me_item_setting, com.duowan.yylove.misc.SettingActivity.class);
        assertEquals(settings.getString(R.string.misc_setting_page_title), ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        com.duowan.cydemex.misc.RssManagerActivity rss = openFromMe(R.id.me_item_rss, com.duowan.cydemex.misc.RssManagerActivity.class);
        assertEquals(rss.getString(R.string.misc_rss_manager_title), ((TextView) rss.findViewById(R.id.mf_title).findViewById(R.id.tv_title)).getText().toString());
    }

    /** The favourites show the user's favourite channels by name; the back button closes them. */
    @Test
    public void theFavouritesShowTheFavouriteChannels() {
        FavouriteLogic.Channel hall = new FavouriteLogic.Channel();
        hall.title = "Rose Hall";
        hall.roomid = new Types.SRoomId();
        hall.roomid.sid = 70;
        hall.roomid.ssid = 71;
        // Added before opening, so the favourites find it when they start.
        FavouriteLogic.getInstance().getChannels().add(hall);

        FavouriteActivity favourites = openFromMe(R.id.me_item_favourite, FavouriteActivity.class);
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(com.duowan.cydemex.biz.R.id.recycler_view));
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 0 shows the channel's title in its room-name text.
        assertEquals("Rose Hall", ((TextView) list.getChildAt(0).findViewById(R.id.miscFavouriteRoomName)).getText().toString());
        favourites.findViewById(R.id.favourite_back_bt).performClick();
        assertTrue(favourites.isFinishing());
    }

    /** A long press on a favourite channel asks first; confirmed, the channel leaves the list and the favourites show their empty view. */
    @Test
    public void aConfirmedLongPressRemovesTheFavourite() {
        FavouriteLogic.Channel hall = new FavouriteLogic.Channel();
        hall.title = "Rose Hall";
        hall.roomid = new Types.SRoomId();
        hall.roomid.sid = 70;
        hall.roomid.ssid = 71;
        FavouriteLogic.getInstance().getChannels().add(hall);

        FavouriteActivity favourites = openFromMe(R.id.me_item_favourite, FavouriteActivity.class);
        RecyclerView list = laidOut((RecyclerView) favourites.findViewById(com.duowan.cydemex.biz.R.id.recycler_view));
        // The long press opens a confirm dialog, and tv_ok is its confirm button. Idling the
        // looper lets the removal and the view switch finish.
        list.getChildAt(0).findViewById(R.id.miscFavouriteListItemMainContainer).performLongClick();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(FavouriteLogic.getInstance().getChannels().isEmpty());
        com.duowan.cydemex.main.widget.MyLoadingAnimator loading = favourites.findViewById(R.id.loading_animator_favourite_channel);
        // With the last channel gone, the loading animator's current view is its empty view.
        assertEquals(loading.getEmptyView(), loading.getCurrentView());
    }

    /** Recently browsed: the hosts the model finds show by nickname; a failed query shows the fail view, and an empty answer the no-data row. */
    @Test
    public void theRecentlyBrowsedShowTheHostsOrTheFailure() throws Exception {
        // opening asks the model for the list: its answer (the list or the failure) comes on the bus
        List<GetRecentBrowseDetail_EventArg> answers = java.util.Collections.synchronizedList(new ArrayList<>());
        // Subscribed before opening so the answer posted while the screen starts is not missed. It
        // is disposed once caught so the posts below don't add to the list.
        io.reactivex.disposables.Disposable listening = RxBus.getDefault().register(GetRecentBrowseDetail_EventArg.class).subscribe(answers::add);
        RecentBrowseActivity recent = openFromMe(R.id.me_item_recent_browse, RecentBrowseActivity.class);
        // Polls up to 6000 times at 10 ms, about a minute, until the first answer arrives.
        for (int i = 0; i < 6000 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        listening.dispose();
        // Opening the screen must ask exactly once.
        assertEquals(1, answers.size());
        HostInfo host = new HostInfo();
        host.uid = 88;
        host.nick = "Lily";
        // A successful answer with one host shows as one row with that host's nickname.
        RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(Collections.singletonList(host), true));
        ShadowLooper.idleMainLooper();
        RecyclerView list = laidOut((RecyclerView) recent.findViewById(com.duowan.cydemex.biz.R.id.recycler_view));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Lily", ((TextView) list.getChildAt(0).findViewById(R.id.nick)).getText().toString());

        // A null list with success true is an empty answer; the adapter's first item becomes the
        // no-data marker.
        RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(null, true));
        ShadowLooper.idleMainLooper();
        assertTrue(((com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter) list.getAdapter()).getItem(0) instanceof com.duowan.cydemex.main.data.MainNoData);

        // A null list with success false is a failure, and the loading animator switches to its
        // fail view.
        RxBus.getDefault().post(new GetRecentBrowseDetail_EventArg(null, false));
        ShadowLooper.idleMainLooper();
        com.duowan.cydemex.main.widget.MyLoadingAnimator loading = recent.findViewById(R.id.recent_browse_loading_animator);
        assertEquals(loading.getFailView(), loading.getCurrentView());
    }

    /** The package with nothing in it shows its empty view instead of the gift grid. */
    @Test
    public void anEmptyPackageShowsItsEmptyView() {
        // the package list lives on in the process: an earlier test's answer may have filled it, so the gift model answers an empty one
        com.duowan.cydemex.gift.PackagePropsManager.getInstance().onCall(new com.google.gson.Gson().fromJson("{\"result\":1,\"userPropsList\":[]}",
                com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse.class));
        MyPackageActivity pack = openFromMe(R.id.me_item_package, MyPackageActivity.class);
        // Against the emptied list, the empty view shows and the gift grid is hidden.
        assertEquals(View.VISIBLE, pack.findViewById(R.id.my_package_empty).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.my_package_grid_view).getVisibility());
    }
}
