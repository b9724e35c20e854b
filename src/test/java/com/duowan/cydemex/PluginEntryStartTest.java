package com.duowan.cydemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.android.yyloveplaysdk.modelbase.services.ChannelService;
import com.yy.android.yyloveplaysdk.modelbase.services.LoginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import services.ServerClock;

/**
 * The app hosts the room plug-in: its start (AppMainSyncTask) loads the plug-in's entry and runs
 * the step the entry registered, which starts LiveTemplateLife.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginEntryStartTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theStartLoadsTheRoomPluginWhoseServicesServeBothModelFamilies() {
        LoveModelManager manager = LoveModelManager.getInstance();
        // LiveTemplateLife registered the room's services over the app's: each model family reads
        // CHANNEL and LOGIN as its own type
        assertTrue(manager.getService("CHANNEL") instanceof com.duowan.cydemex.model.basemodel.services.YYChannelService);
        assertTrue(manager.getService("CHANNEL") instanceof ChannelService);
        assertTrue(manager.getService("CHANNEL") instanceof ServerClock);
        assertFalse(((LoginService) manager.getService("LOGIN")).isLogined());
        // the entry's own init upgraded the room template to the love room
        assertEquals(com.cydemex.dreamer.config.SocialFenveTix.class,
                com.duowan.mobile.basemedia.api.template.TemplateApi.get().getRoomClz());

        // the host unloads the plug-in: every step of terminate runs, the last one drops the manager
        assertNotNull(BasePluginEntryPoint.INSTANCE.pluginManager());
        BasePluginEntryPoint.INSTANCE.terminate(BasePluginEntryPoint.INSTANCE.pluginManager());
        assertNull(BasePluginEntryPoint.INSTANCE.pluginManager());
    }
}
