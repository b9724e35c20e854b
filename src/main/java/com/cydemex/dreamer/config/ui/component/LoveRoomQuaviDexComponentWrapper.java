/*
 * Registers one component type with the room template and builds it when asked. The constructor
 * passes 500 to the base class and installs a one-entry config map. createInstance delegates to
 * createComponent, which returns a new LoveRoomQuaviDexComponent holding the caller's Bundle.
 * getConfigBundle only logs and returns null.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

/**
 * Builds LoveRoomQuaviDexComponent instances for the room template under LoveRoomBaseConfig2.
 */
public class LoveRoomQuaviDexComponentWrapper extends RoomConfigWrapperBase<LoveRoomQuaviDexComponent> {

    public LoveRoomQuaviDexComponentWrapper() {
        super(500);
        HashMap configMap1 = new HashMap<>();
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(500, 1057358109));
        // Assigning the fresh map to configMap replaces whatever the base class held, so no other
        // config class is mapped.
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        // Logs under "creatInstance", as createComponent does, so each call here produces two log
        // lines with that label.
        LogInjectManager.info("Inject_LoveRoomQuaviDexComponentWrapper", new Object[]{"creatInstance", arguments});
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_LoveRoomQuaviDexComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Null is returned for every class, even the one mapped in the constructor.
        return null;
    }

    public final LoveRoomQuaviDexComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_LoveRoomQuaviDexComponentWrapper", new Object[]{"creatInstance", arguments});
        // Each call makes a separate instance; callers must not expect the same object twice.
        LoveRoomQuaviDexComponent component  = new LoveRoomQuaviDexComponent();
        component.setArguments(arguments);
        return component;
    }

}
