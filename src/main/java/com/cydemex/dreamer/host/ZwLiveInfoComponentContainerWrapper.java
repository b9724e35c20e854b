/*
 * Registers the live info container under LoveRoomBaseConfig2 and creates it on request. The
 * container built here is the type whose events ZwLiveInfoComponentContainerEventProxy dispatches.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwLiveInfoComponentContainerWrapper extends RoomConfigWrapperBase<ZwLiveInfoComponentContainer> {
    public ZwLiveInfoComponentContainerWrapper() {
        // 100 matches the first argument of the entry below.
        super(100);

        // A new map replaces the inherited one, leaving one entry after construction.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;





























        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(100, 1057358108);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwLiveInfoComponentContainerWrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * The class goes only to the log; null is returned for every argument.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwLiveInfoComponentContainerWrapper", "getConfigBundle" , klass);
        Bundle bundle = null;





























        return bundle;
    }

    public final ZwLiveInfoComponentContainer  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwLiveInfoComponentContainerWrapper", "creatInstance" , bundle);
        ZwLiveInfoComponentContainer component = new ZwLiveInfoComponentContainer();
        // Arguments are attached to a fresh container on each call; no instance is reused.
        component.setArguments(bundle);
        return component;
    }

}
