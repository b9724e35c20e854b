/*
 * Registers the bottom layer component under LoveRoomBaseConfig2 and builds a new instance per
 * request, with createInstance forwarding to newComponent.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwBottomLayerComponentWrapper extends RoomConfigWrapperBase<ZwBottomLayerComponent> {
    public ZwBottomLayerComponentWrapper() {
        // 200 here matches the first argument of the entry built below.
        super(200);

        // A new map replaces the inherited one before the single entry is put.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;



        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(200, 1057359375);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwBottomLayerComponentWrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * Logs the requested class and returns null whatever it is.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwBottomLayerComponentWrapper", "getConfigBundle" , klass);
        Bundle bundle = null;



        return bundle;
    }

    public final ZwBottomLayerComponent  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwBottomLayerComponentWrapper", "creatInstance" , bundle);
        ZwBottomLayerComponent component = new ZwBottomLayerComponent();
        // The caller's bundle is attached unchanged, with no check, as the new component's
        // arguments.
        component.setArguments(bundle);
        return component;
    }

}
