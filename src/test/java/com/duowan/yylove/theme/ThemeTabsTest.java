/*
 * Writes a theme config with three named tab icons and two text colours into the theme cache
 * folder, then runs the model start task and opens the main activity. The test checks that the
 * home and me tabs show the first and third icon names and the selected and normal colours. The
 * file must exist before the start task runs, since setUp writes it first. tearDown deletes it and
 * drops every notification observer so later tests run without this theme.
 */
package com.duowan.yylove.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.duowan.yylove.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** A downloaded app theme (ThemeModel, apptheme/tabbar/config.json) gives the main screen's bottom tabs their names and colours. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTabsTest {

    private final File config = new File(ThemeDataModel.CACHE_PATH + "config.json");

    @Before
    public void setUp() throws Exception {
        // The cache folder may not exist in a fresh test environment, and FileOutputStream fails
        // on a missing parent folder.
        config.getParentFile().mkdirs();
        JSONArray icons = new JSONArray();
        for (String name : new String[]{"Lobby", "Find", "Mine"}) {
            // The icons are written in order, and the asserts expect the first name on the home
            // tab and the third on the me tab.
            icons.put(new JSONObject().put("name", name).put("normal", name + "_n.png").put("selected", name + "_s.png"));
        }
        JSONObject theme = new JSONObject().put("mainPage", new JSONObject().put("tabbar", new JSONObject()
                .put("textColors", new JSONObject().put("normal", "#FF0000FF").put("selected", "#FFFF0000"))
                .put("icons", icons)));
        try (FileOutputStream out = new FileOutputStream(config)) {
            out.write(theme.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Runs only after the config file is closed, so the start task can read the whole theme.
        new MainSyncVLModelTask().run();
    }

    @After
    public void tearDown() {
        config.delete();
        // Clears the observers the start task registered, so the next test's start does not find
        // stale ones.
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void theThemesTabsShowOnTheMainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work the activity posted while starting, so the tab texts and colours are set
        // before they are read.
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();
        TextView home = main.findViewById(R.id.tv_main_home);
        TextView me = main.findViewById(R.id.tv_main_me);
        assertNotNull(home);
        assertEquals("Lobby", home.getText().toString());
        assertEquals("Mine", me.getText().toString());
        // Home is the selected tab on start, so it takes the selected colour while me keeps the
        // normal one.
        assertEquals(Color.parseColor("#FFFF0000"), home.getCurrentTextColor());
        assertEquals(Color.parseColor("#FF0000FF"), me.getCurrentTextColor());
        // Takes the activity through its whole shutdown so it does not linger into the next test.
        controller.pause().stop().destroy();
    }
}
