/*
 * Branch container config for the social room. It names SocialComponentContainerPresenter as its
 * presenter class and releases the room container through IGalraTraApi on uninit; its init hooks
 * only log.
 */
package com.cydemex.dreamer.config;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;
import com.duowan.mobile.basemedia.watchlive.template.generate.BranchContainerConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig;
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.CoreApiManager;

public class SocialContainerPluginConfig extends BranchContainerConfig {
    private static final String TAG = "SocialContainerPluginConfig";

    public SocialContainerPluginConfig(TrunkContainerConfig trunk) {
        super(trunk);
    }

    /**
     * Returns a class, not an instance. The presenter's only constructor takes a
     * ContainerTemplate, so whatever creates it from this class must supply one.
     */
    public Class<? extends ContainerPresenter> getDLContainerPresenter() {
        LogInjectManager.info("Inject_SocialContainerPluginConfig", new Object[]{"getDLContainerPresenter"});
        return SocialComponentContainerPresenter.class;
    }

    /**
     * The bundle is not read here; the presenter reads the channel arguments itself in onCreate
     * through getArguments.
     */
    protected void onInit(Bundle bundle) {
        LogInjectManager.info("Inject_SocialContainerPluginConfig", new Object[]{"onInit", bundle});
        Logger.debug(TAG, "onInit");
    }

    /**
     * Only logs; no state is set between onInit and onUnInit.
     */
    protected void onInitFinish() {
        LogInjectManager.info("Inject_SocialContainerPluginConfig", new Object[]{"onInitFinish"});
        Logger.debug(TAG, "onInitFinish");
    }

    /**
     * Releases the channel room container when this branch is torn down. IGalraTraApi must be
     * registered by then, because its result is used without a check.
     */
    protected void onUnInit() {
        LogInjectManager.info("Inject_SocialContainerPluginConfig", new Object[]{"onUnInit"});
        Logger.debug(TAG, "onUnInit");
        IGalraTraApi galraTraApi = CoreApiManager.getInstance()
                .getApi(IGalraTraApi.class);
        galraTraApi.releaseContainer();
    }
}
