package app.project.events;

import static org.junit.Assert.assertEquals;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.Observable;
import profile.ProfileCoreKey;

/**
 * The party asks the host, as it opens, whether the signed-in user passed real-name verification: the room's
 * component host (ZwDiversityComponentImpl) asks the host's profile core and keeps the answer as the live business
 * model's real-name code, which the start-live checks read.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerifyTest {

    private SyleVelLiveBusinessModel party;
    private ProfileCoreKey hostProfile;

    @Before
    public void theHostKnowsTheUserAsVerified() {
        new MainSyncVLModelTask().run();
        com.duowan.cydemex.PluginBus.INSTANCE.get();
        com.duowan.yylovemodel.PluginBus.INSTANCE.get();
        hostProfile = DartsApi.getDartsNullable(ProfileCoreKey.class);
        DartsApi.register(ProfileCoreKey.class, () -> Observable.just(true));
    }

    @After
    public void leave() {
        party.onDestroy(party.getLifeCycleProvider());
        DartsApi.register(ProfileCoreKey.class, hostProfile);
        com.yy.androidlib.util.notification.NotificationCenter.INSTANCE.removeAll();
    }

    @Test
    public void openingThePartyTakesTheHostsVerifiedAnswerAsCodeZero() {
        party = SyleVelLiveBusinessModel.getInstance();
        party.onCreate(party.getLifeCycleProvider());
        ShadowLooper.idleMainLooper();

        assertEquals(0, LovePluginLiveBusinessModel.getSelsaRaController().getRealNameVerifyCode());
    }
}
