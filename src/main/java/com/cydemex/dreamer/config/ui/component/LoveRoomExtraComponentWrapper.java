/*
 * Ties LoveRoomExtraComponent into the room template under LoveRoomBaseConfig2. The constructor
 * passes 500 to the base class and installs a config map with one entry holding 500 and a fixed
 * id. createInstance goes through createComponent, which returns a fresh component with the
 * caller's Bundle set as its arguments.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class LoveRoomExtraComponentWrapper extends RoomConfigWrapperBase<LoveRoomExtraComponent> {

    public LoveRoomExtraComponentWrapper() {
        super(500);
        HashMap configMap1 = new HashMap<>();
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(500, 1057359377));
        // The inherited configMap is replaced rather than extended, leaving LoveRoomBaseConfig2 as
        // the only key.
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        // Both this method and createComponent log "creatInstance", so one call logs the label
        // twice.
        LogInjectManager.info("Inject_LoveRoomExtraComponentWrapper", new Object[]{"creatInstance", arguments});
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_LoveRoomExtraComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Every configClz gets null back.
        return null;
    }

    public final LoveRoomExtraComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_LoveRoomExtraComponentWrapper", new Object[]{"creatInstance", arguments});
        // A new component is made on every call; none is kept.
        LoveRoomExtraComponent component  = new LoveRoomExtraComponent();
        component.setArguments(arguments);
        return component;
    }

}
