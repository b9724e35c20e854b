/*
 * Exercises FightTipsView on its own, built directly in a plain Activity with the bare
 * Application. The setters return the view, so nick, text and clicker are set in one chain, and
 * the clicker receives the FightTipsView itself rather than the tapped child.
 */
package com.yy.love.allador.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.duowan.cydemex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The fight tip header: a shortened nick, the message, and a "look" action that hands on the whole tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FightTipsViewTest {

    @Test
    public void showsTheTipAndHandsTheWholeViewToTheClicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FightTipsView tip = new FightTipsView(activity);
        activity.setContentView(tip);
        List<View> clicked = new ArrayList<>();

        // The 13-character nick is cut to its first six characters followed by three dots.
        tip.setNickName("Aurelia-Storm").setTips("invites you to a fight").setClicker(clicked::add);
        assertEquals("Aureli...", ((TextView) tip.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("invites you to a fight", ((TextView) tip.findViewById(R.id.tv_msg)).getText().toString());

        View look = tip.findViewById(R.id.tv_look);
        look.performClick();
        look.performClick();
        // A second tap within half a second is dropped.
        assertEquals(1, clicked.size());
        assertSame(tip, clicked.get(0));
    }

    @Test
    public void withoutAClickerTheLookActionIsHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FightTipsView tip = new FightTipsView(activity);
        // With null passed as the clicker, the look action is gone, so a tip without a handler
        // shows nothing to tap.
        tip.setClicker(null);
        assertEquals(View.GONE, tip.findViewById(R.id.tv_look).getVisibility());
    }
}
