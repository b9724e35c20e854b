/*
 * Creates LoveRoomFakeQuaviDexComponent instances for the component template framework and
 * registers one config entry keyed by LoveRoomBaseConfig2. Calls to createInstance log and then
 * delegate to createComponent, which builds the component and sets the caller's Bundle as its
 * arguments, while getConfigBundle logs and yields null.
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
 * Priority 100.
 * Creates {@link LoveRoomFakeQuaviDexComponent} instances.
*/
public class LoveRoomFakeQuaviDexComponentWrapper extends ComponentWrapper<LoveRoomFakeQuaviDexComponent>{


    public LoveRoomFakeQuaviDexComponentWrapper() {
        super(100);
        Map<Class<?>, ComponentConfig> preGenerate = new HashMap<Class<?>, ComponentConfig>();
        // The config entry carries 300 while the constructor passes 100 to super, so unlike the
        // other wrappers these two values differ.
        preGenerate.put(LoveRoomBaseConfig2.class, new ComponentConfig(300, 1057358098));
        this.configMap = preGenerate;
    }
    
     @Override
     public IComponent createInstance(Bundle arguments) {
         LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponentWrapper", "creatInstance", arguments);
         return createComponent(arguments);
     }

     @Override
     public Bundle getConfigBundle(Class cls) {
         LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponentWrapper", "getConfigBundle", cls);
         return null;
     }

    public final LoveRoomFakeQuaviDexComponent createComponent(Bundle arguments){
        // Together with the log in createInstance, each framework call writes two info lines under
        // this tag.
        LogInjectManager.info("Inject_LoveRoomFakeQuaviDexComponentWrapper", "creatInstance", arguments);
        LoveRoomFakeQuaviDexComponent component = new LoveRoomFakeQuaviDexComponent();
        component.setArguments(arguments);
        return component;
    }


}
