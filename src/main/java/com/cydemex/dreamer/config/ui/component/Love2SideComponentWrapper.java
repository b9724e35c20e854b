/*
 * Builds Love2SideComponent instances for the component template framework and registers one
 * config entry keyed by LoveRoomBaseConfig2. createInstance delegates to createComponent, which
 * hands the caller's Bundle to the new component, while getConfigBundle supplies no bundle.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentWrapper;
import com.duowan.cydemex.component.IComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Priority 500.
 * Creates {@link Love2SideComponent} instances.
*/
public class Love2SideComponentWrapper extends ComponentWrapper<Love2SideComponent>{


    public Love2SideComponentWrapper() {
        super(500);
        Map<Class<?>, ComponentConfig> preGenerate = new HashMap<Class<?>, ComponentConfig>();
        // The single configMap entry is keyed by LoveRoomBaseConfig2.class, and its first
        // ComponentConfig value equals the 500 passed to super.
        preGenerate.put(LoveRoomBaseConfig2.class, new ComponentConfig(500, 1057358100));
        this.configMap = preGenerate;
    }
    
     @Override
     public IComponent createInstance(Bundle arguments) {
         LogInjectManager.info("Inject_Love2SideComponentWrapper", "creatInstance", arguments);
         return createComponent(arguments);
     }

     @Override
     public Bundle getConfigBundle(Class cls) {
         LogInjectManager.info("Inject_Love2SideComponentWrapper", "getConfigBundle", cls);
         // Logs the requested class and returns null for every class, including a null argument.
         return null;
     }

    public final Love2SideComponent createComponent(Bundle arguments){
        // Logs again under the same tag and message, so one call through createInstance records
        // two entries.
        LogInjectManager.info("Inject_Love2SideComponentWrapper", "creatInstance", arguments);
        Love2SideComponent component = new Love2SideComponent();
        component.setArguments(arguments);
        return component;
    }


}
