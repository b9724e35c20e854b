/*
 * Ties LoveRoomSideCarouselComponent into the room template under LoveRoomBaseConfig2. The
 * constructor passes 500 to the base class but stores 300 in the config entry, beside a fixed id.
 * createInstance delegates to createComponent, which returns a fresh component holding the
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

public class LoveRoomSideCarouselComponentWrapper extends RoomConfigWrapperBase<LoveRoomSideCarouselComponent> {

    public LoveRoomSideCarouselComponentWrapper() {
        super(500);
        HashMap configMap1 = new HashMap<>();
        // The entry's 300 differs from the 500 given to super; the two are kept as separate
        // values, so changing one leaves the other as is.
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(300, 1057358101));
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        LogInjectManager.info("Inject_LoveRoomSideCarouselComponentWrapper", new Object[]{"creatInstance", arguments});
       // Logs "creatInstance", and createComponent logs the same label again.
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_LoveRoomSideCarouselComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Returns null for any class passed in.
        return null;
    }

    public final LoveRoomSideCarouselComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_LoveRoomSideCarouselComponentWrapper", new Object[]{"creatInstance", arguments});
        // A new component per call; nothing is cached.
        LoveRoomSideCarouselComponent component  = new LoveRoomSideCarouselComponent();
        component.setArguments(arguments);
        return component;
    }

}
