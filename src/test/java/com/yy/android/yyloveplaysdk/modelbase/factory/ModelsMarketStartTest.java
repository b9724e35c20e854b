package com.yy.android.yyloveplaysdk.modelbase.factory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import app.subscribe.model.LoveRoomSubscribeModel;

import com.cydemex.dreamer.compere.VelleNixAuthModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start makes the play SDK's models: the manifest's Application runs the main launch list,
 * whose AppMainSyncTask inits LiveTemplateManager, which inits LoveModelManager with the models
 * that ModelsMarketImpl and its module factories create.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsMarketStartTest {

    @Test
    public void theStartCreatesTheFactorysModels() {
        VelleNixAuthModel auth = LoveModelManager.getModelNullable(VelleNixAuthModel.class);
        assertNotNull(auth);
        assertSame(auth, VelleNixAuthModel.Companion.getInstance());
        assertNotNull(LoveRoomSubscribeModel.Companion.getInstance());
        assertNotNull(com.ixrozo.model.FriendTemplateServiceModel.getInstance());
        assertNotNull(LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.allador.FenreNiaFightModel.class));
    }

    /** A play model reads the start's LOGIN service through BaseModel: no one is seated while logged out. */
    @Test
    public void aPlayModelReadsTheStartsLoginService() {
        com.duowan.cydemex.playmodel.engagement.LoveEngagementModel model =
                LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.engagement.LoveEngagementModel.class);
        org.junit.Assert.assertFalse(model.isMeOnSeat());
    }

    /** A play model's requests carry the app's version as their system info, as the svc models send it. */
    @Test
    public void aPlayModelsPlatformInfoCarriesTheAppsVersion() {
        com.duowan.cydemex.playmodel.allador.FenreNiaFightModel model =
                LoveModelManager.getModelNullable(com.duowan.cydemex.playmodel.allador.FenreNiaFightModel.class);
        com.yy.android.yyloveplaysdk.modelbase.services.PlatformService platform =
                (com.yy.android.yyloveplaysdk.modelbase.services.PlatformService) LoveModelManager.getInstance().getService("PLATFORM");
        org.junit.Assert.assertEquals(platform.getVersion(), model.getPlatformInfo().getSystemInfo());
    }
}
