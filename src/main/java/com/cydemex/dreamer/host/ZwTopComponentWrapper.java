/*
 * Registers the top component under LoveRoomBaseConfig2 and builds a new instance on each request,
 * logging the creation in both createInstance and newComponent.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwTopComponentWrapper extends RoomConfigWrapperBase<ZwTopComponent> {
    public ZwTopComponentWrapper() {
        // 200 is given to the base constructor, while the entry below uses 300.
        super(200);

        // A fresh map replaces the inherited one, so the put below leaves exactly one entry.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;



        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(300, 1057359380);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwTopComponentWrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * Returns null regardless of the class, which is only logged.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwTopComponentWrapper", "getConfigBundle" , klass);
        Bundle bundle = null;



        return bundle;
    }

    public final ZwTopComponent  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwTopComponentWrapper", "creatInstance" , bundle);
        ZwTopComponent component = new ZwTopComponent();
        // The bundle is attached before the component is returned.
        component.setArguments(bundle);
        return component;
    }

}
