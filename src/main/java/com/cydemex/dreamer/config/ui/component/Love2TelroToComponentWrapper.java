/*
 * Produces Love2TelroToComponent objects for the template framework, with a config map holding one
 * entry under LoveRoomBaseConfig2. The framework-facing createInstance forwards to the typed
 * createComponent, which attaches the given Bundle as the component's arguments, and no config
 * bundle is offered.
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
 * Creates {@link Love2TelroToComponent} instances.
*/
public class Love2TelroToComponentWrapper extends ComponentWrapper<Love2TelroToComponent>{


    public Love2TelroToComponentWrapper() {
        super(500);
        Map<Class<?>, ComponentConfig> preGenerate = new HashMap<Class<?>, ComponentConfig>();
        // The first ComponentConfig value repeats the 500 given to super, and because this
        // assignment runs after super(500) returns, it replaces any configMap the superclass set.
        preGenerate.put(LoveRoomBaseConfig2.class, new ComponentConfig(500, 1057358128));
        this.configMap = preGenerate;
    }
    
     @Override
     public IComponent createInstance(Bundle arguments) {
         LogInjectManager.info("Inject_Love2TelroToComponentWrapper", "creatInstance", arguments);
         return createComponent(arguments);
     }

     @Override
     public Bundle getConfigBundle(Class cls) {
         LogInjectManager.info("Inject_Love2TelroToComponentWrapper", "getConfigBundle", cls);
         // Always returns null after logging, whatever class is asked for.
         return null;
     }

    public final Love2TelroToComponent createComponent(Bundle arguments){
        LogInjectManager.info("Inject_Love2TelroToComponentWrapper", "creatInstance", arguments);
        Love2TelroToComponent component = new Love2TelroToComponent();
        // The Bundle is stored on the component as given, and a null Bundle is passed along
        // without any check here.
        component.setArguments(arguments);
        return component;
    }


}
