/*
 * Ties LoveClearComponent into the room template under LoveRoomBaseConfig2. The constructor gives
 * 500 to the base class and installs a config map with one entry holding 500 and a fixed id.
 * createInstance delegates to createComponent, which returns a fresh component carrying the
 * caller's Bundle.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class LoveClearComponentWrapper extends RoomConfigWrapperBase<LoveClearComponent> {

    public LoveClearComponentWrapper() {
        super(500);
        HashMap configMap1 = new HashMap<>();
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(500, 1057358085));
        // Replacing configMap as a whole means this wrapper answers only for LoveRoomBaseConfig2.
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        // Shares the "creatInstance" label with createComponent, so one call writes two entries.
        LogInjectManager.info("Inject_LoveClearComponentWrapper", new Object[]{"creatInstance", arguments});
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_LoveClearComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Returns null whatever class is asked for.
        return null;
    }

    public final LoveClearComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_LoveClearComponentWrapper", new Object[]{"creatInstance", arguments});
        // Builds a new instance per call with no caching.
        LoveClearComponent component  = new LoveClearComponent();
        component.setArguments(arguments);
        return component;
    }

}
