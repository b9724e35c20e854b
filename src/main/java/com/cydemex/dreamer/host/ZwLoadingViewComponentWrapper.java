/*
 * Creates loading view components while registering no configuration. The configs map stays empty,
 * getConfigBundle returns null, and createInstance delegates to newComponent.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class ZwLoadingViewComponentWrapper extends RoomConfigWrapperBase<ZwLoadingViewComponent> {
    public ZwLoadingViewComponentWrapper() {
        super(100);

        // Replaces the inherited map with an empty one; nothing is put into it afterwards.
        configs = new HashMap<Class, RoomConfigEntry>();








    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_ZwLoadingViewComponentWrapper", "creatInstance" , bundle);
        // Returns the concrete component under its ChannelComponent type; the creation is logged
        // here and again in newComponent.
        return newComponent(bundle);
    }

    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_ZwLoadingViewComponentWrapper", "getConfigBundle" , klass);
        Bundle bundle = null;







        return bundle;
    }

    public final ZwLoadingViewComponent  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_ZwLoadingViewComponentWrapper", "creatInstance" , bundle);
        ZwLoadingViewComponent component = new ZwLoadingViewComponent();
        // The caller's bundle becomes the new component's arguments.
        component.setArguments(bundle);
        return component;
    }

}
