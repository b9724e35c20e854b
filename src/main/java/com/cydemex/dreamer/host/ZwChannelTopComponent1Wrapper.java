/*
 * Registers the channel top component under LoveRoomBaseConfig2 and creates its instances.
 * createInstance and newComponent each log under the same label, so one creation logs twice.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwChannelTopComponent1Wrapper extends RoomConfigWrapperBase<ZwChannelTopComponent1> {
    public ZwChannelTopComponent1Wrapper() {
        // This is the same value, 100, as the first argument of the entry built below.
        super(100);

        // Replaces the inherited map so only the entry added in this constructor is present.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;























        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(100, 1057358106);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwChannelTopComponent1Wrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * Returns null for every class; the argument is used only for logging.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwChannelTopComponent1Wrapper", "getConfigBundle" , klass);
        Bundle bundle = null;























        return bundle;
    }

    public final ZwChannelTopComponent1  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwChannelTopComponent1Wrapper", "creatInstance" , bundle);
        ZwChannelTopComponent1 component = new ZwChannelTopComponent1();
        // Arguments are set before the component is returned to the caller.
        component.setArguments(bundle);
        return component;
    }

}
