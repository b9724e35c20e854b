/*
 * Exercises three recharge and crystal screens. In the first, a web page's bridge opens the
 * recharge page, which is fed offers through an RxBus event. In the second, the chest's recharge
 * centre is fed offers by calling its registered observer directly. In the third, a granted white
 * crystal claim is sent to the activity screen's chest observer. open() builds and records each
 * screen and idles the main looper. shown() finds a fragment by type in a screen's support
 * manager. amounts() makes offers at 1000 crystals a yuan. Teardown takes every recorded screen
 * through destroy and clears the process-wide observers.
 */
package com.duowan.cydemex.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.web.WebActivity;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.person.callback.ChestCallback;
import com.duowan.cydemex.person.dialog.PersonGetWhiteCrystalSuccessDialog;
import com.duowan.cydemex.person.dialog.PersonSelectRechargeDialog;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.ixrozo.model.event.PersonCallback_OnQueryDiscountList_EventArgs;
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
import java.util.List;

import nativemap.java.Types;

/** The recharge page a web page opens (amounts, a custom amount), the older recharge centre's pay choice, and a white crystal claim. */
@RunWith(RobolectricTestRunner.class)
public class RechargeAndCrystalTest {

    /**
     * Only screens built through open() are recorded here, so only those are taken through destroy
     * at teardown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void registerTheModels() {
        new MainSyncVLModelTask().run();
    }

    @After
    public void closeTheScreens() {
        // Each recorded screen finishes its lifecycle before the next test.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        NotificationCenter.INSTANCE.removeAll();
    }

    /**
     * setup() creates, starts and resumes; the idle then runs work those steps posted, before the
     * test reads the screen.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type the manager holds; null when none is there.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Each yuan value y becomes srcAmount y and destAmount y * 1000; for example amounts(6, 30)
     * gives 6/6000 and 30/30000.
     */
    private static List<Types.SPropDiscountInfo> amounts(int... yuan) {
        List<Types.SPropDiscountInfo> list = new ArrayList<>();
        for (int y : yuan) {
            Types.SPropDiscountInfo info = new Types.SPropDiscountInfo();
            info.srcAmount = y;
            info.destAmount = y * 1000;
            list.add(info);
        }
        return list;
    }

    /** A page's "toCharge" opens the recharge page; it shows the first five offers and a custom entry, whose typed amount becomes 1000 purple crystals a yuan and must be a number. */
    @Test
    public void aPageOpensTheRechargePageWithItsAmountsAndACustomOne() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens a web page through WebFactory so the page built next carries its bridge.
        WebFactory.navigateFrom(from, "https://pages.example/pay", "pay");
        WebActivity page = open(WebActivity.class, shadowOf(from).getNextStartedActivity());
        // The bridge is registered as "nativeApp"; toCharge is called on it directly, as the
        // page's script would.
        JavascriptProxy bridge = (JavascriptProxy) shadowOf((android.webkit.WebView) page.findViewById(R.id.buz_webview))
                .getJavascriptInterface("nativeApp");
        bridge.toCharge();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
        ChargeActivity charge = open(ChargeActivity.class, next);

        // Seven offers are posted; the grid is expected to show six cells, the first five offers
        // and the custom entry at position 5.
        RxBus.getDefault().post(new PersonCallback_OnQueryDiscountList_EventArgs(amounts(6, 30, 68, 128, 328, 648, 1000)));
        ShadowLooper.idleMainLooper();
        android.widget.AdapterView<?> grid = charge.findViewById(R.id.charge_content_grid_view);
        ListAdapter items = (ListAdapter) grid.getAdapter();
        assertEquals(6, items.getCount());
        // Builds the cell for position 5 to check that it is the custom entry.
        View custom = items.getView(5, null, grid);
        assertEquals(View.VISIBLE, custom.findViewById(R.id.tv_custom_charge).getVisibility());

        // Clicking the custom cell opens the amount input frame.
        custom.findViewById(R.id.ll_charge_root).performClick();
        assertEquals(View.VISIBLE, charge.findViewById(R.id.fl_input_charge).getVisibility());
        EditText input = charge.findViewById(R.id.et_input_charge_money);
        // "12x" is not a number, so the custom entry's srcAmount stays 0.
        input.setText("12x");
        charge.findViewById(R.id.btn_charge_confirm).performClick();
        assertEquals(0, ((Types.SPropDiscountInfo) grid.getAdapter().getItem(5)).srcAmount);
        // the bound click listener takes one click a frame
        ShadowLooper.idleMainLooper();
        // Trace: 50 yuan gives srcAmount 50 and destAmount 50 * 1000 = 50000, the cell shows 50000
        // before its unit text, and the input frame closes.
        input.setText("50");
        charge.findViewById(R.id.btn_charge_confirm).performClick();
        Types.SPropDiscountInfo typed = (Types.SPropDiscountInfo) grid.getAdapter().getItem(5);
        assertEquals(50, typed.srcAmount);
        assertEquals(50000, typed.destAmount);
        assertEquals("50000紫水晶", ((TextView) ((ListAdapter) grid.getAdapter()).getView(5, null, grid).findViewById(R.id.tv_charge_purple_count)).getText().toString());
        assertEquals(View.GONE, charge.findViewById(R.id.fl_input_charge).getVisibility());
    }

    /** The chest's "more recharge" opens the recharge centre; an offer opens the pay choice, which offers Alipay, UnionPay and WeChat. */
    @Test
    public void theRechargeCentreOffersThePayChoice() {
        // Built with create() only and not recorded, so teardown leaves it.
        PersonChestActivity chest = Robolectric.buildActivity(PersonChestActivity.class).create().get();
        chest.findViewById(R.id.personActivityChestMoreRechargeLinearLayout).performClick();
        Intent next = shadowOf(chest).getNextStartedActivity();
        assertEquals(PersonRechargeActivity.class.getName(), next.getComponent().getClassName());
        PersonRechargeActivity centre = open(PersonRechargeActivity.class, next);

        // Calls the registered offer observer directly with two offers; this grid shows just those
        // two and no custom entry.
        NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.person.callback.PersonCallBack.OnQueryDiscountListListener.class)
                .onQueryDiscountList(amounts(6, 30));
        ShadowLooper.idleMainLooper();
        GridView grid = centre.findViewById(R.id.personActivityRechargeGridView);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicks position 1, the 30-yuan offer; the pay choice appears once the main looper idles.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
        ShadowLooper.idleMainLooper();
        PersonSelectRechargeDialog choice = shown(centre, PersonSelectRechargeDialog.class);
        assertNotNull(choice);
        View root = choice.getView();
        assertNotNull(root.findViewById(R.id.personDialogSelectPayTypeAlipayRelativeLayout));
        assertNotNull(root.findViewById(R.id.personDialogSelectPayTypeUnionPayRelativeLayout));
        assertNotNull(root.findViewById(R.id.rl_wechat));
        // After OK the choice is either gone from the manager or no longer added; both count as
        // closed.
        root.findViewById(R.id.personDialogSelectPayTypeOkButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(centre, PersonSelectRechargeDialog.class) == null || !shown(centre, PersonSelectRechargeDialog.class).isAdded());
    }

    /** A white crystal claim the chest grants shows how many were got; its button closes the notice. */
    @Test
    public void aGrantedClaimShowsTheCrystalsGot() {
        // Built through open() so teardown destroys it.
        PersonActActivity act = open(PersonActActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PersonActActivity.class));
        // Calls the chest observer as a granted claim of 30; the notice shows the count prefix
        // followed by 30.
        NotificationCenter.INSTANCE.getObserver(ChestCallback.class).onGetWhiteCrystal(true, 30);
        ShadowLooper.idleMainLooper();
        PersonGetWhiteCrystalSuccessDialog got = shown(act, PersonGetWhiteCrystalSuccessDialog.class);
        assertEquals(act.getString(R.string.person_crystal_count_prefix) + "30",
                ((TextView) got.getView().findViewById(R.id.personDialogGetRewardSuccessTextView)).getText().toString());
        // The notice's button closes it, so after idling it is no longer added.
        got.getView().findViewById(R.id.personDialogGetRewardSuccessButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!got.isAdded());
    }
}
