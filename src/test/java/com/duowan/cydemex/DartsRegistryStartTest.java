package com.duowan.cydemex;

import static org.junit.Assert.assertEquals;

import com.duowan.cydemex.gamesdk.GameSdkHelper;
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask;
import com.yy.android.sniper.api.darts.DartsApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Darts registries that the start fills (lovebiz, dreamerloveimpl and loveaudiolive from the room plug-in's
 * entry; anchorliving, gamebase and multivideo from the game SDK's load): every service that the tree's code looks
 * up through DartsApi and that the tree implements is there, one instance a service.
 */
@RunWith(RobolectricTestRunner.class)
public class DartsRegistryStartTest {

    @After
    public void tearDown() {
        LiveTemplateManager.INSTANCE.unInit();
    }

    @Test
    public void theStartRegistersEveryServiceTheCodeLooksUp() {
        new MainSyncVLModelTask().run();
        // earlier tests hand the game SDK hosts of their own: the host loads it again, as PluginEntryPoint.init does
        GameSdkHelper.INSTANCE.release();
        GameSdkHelper.INSTANCE.init();
        GameSdkHelper.INSTANCE.start();
        Class<?>[] lookedUp = {
            app.allador.panel.MatchFightPanelHost.class,
            app.camera.CameraAuthChecker.class,
            app.camera.LiveCameraController.class,
            app.compere.CompereSupport.class,
            app.countdown.CountdownController.class,
            app.dreamer.impl.LoveFlavorApi.class,
            app.font.FontProvider.class,
            app.galbetia.GalbeTiaHost.class,
            app.gameapi.LiveDialogController.class,
            app.gift.GiftEffectChecker.class,
            app.gift.GiftInfoProvider.class,
            app.gift.SeatInfoProvider.class,
            app.host.HeaderProvider.class,
            app.host.LiveComponentHost.class,
            app.user.UserCore.class,
            app.video.VideoPlayStatusApi.class,
            com.cydemex.dreamer.selvivik.SelviVikService.class,
            com.cydemex.gameapi.service.LiveRoomListener.class,
            com.cydemex.mobile.gift.IGiftDiversityApi.class,
            com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource.class,
            com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource.class,
            com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi.class,
            config.MultiLianmaiConfigProvider.class,
            dialog.DialogTipView.class,
            hostapi.HostApi.class,
            intercept.InterceptChecker.class,
            livestart.LiveStartEntrance.class,
            matchinfo.MatchedInfoProvider.class,
            permission.MicPermissionChecker.class,
            selsara.SelsaRaController.class,
            smsverify.SmsVerificationDialogs.class,
            subscribe.SubscribeService.class,
            web.bridge.JsRegistrar.class,
            // the game SDK's video service, which its load registers
            com.cydemex.gameapi.service.VideoLiveService.class
        };
        List<String> missing = new ArrayList<>();
        for (Class<?> service : lookedUp) {
            Object found = DartsApi.getDartsNullable(service);
            if (!service.isInstance(found) || found != DartsApi.getDartsNullable(service)) {
                missing.add(service.getName() + "=" + found);
            }
        }
        assertEquals(new ArrayList<String>(), missing);
    }
}
