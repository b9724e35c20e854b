/*
 * Ties Login2GuideComponent into the room template under LoveRoomBaseConfig2. The constructor
 * passes 500 to the base class and installs a config map whose only entry also holds 500 and a
 * fixed id. createInstance delegates to createComponent, which returns a fresh component holding
 * the caller's Bundle.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class Login2GuideComponentWrapper extends RoomConfigWrapperBase<Login2GuideComponent> {

    public Login2GuideComponentWrapper() {
        super(500);
        HashMap configMap1 = new HashMap<>();
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(500, 1057358103));
        // The whole inherited configMap is replaced, so any entry set earlier by the base class is
        // dropped.
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        // Logs as "creatInstance", the label createComponent also uses, so one call logs twice.
        LogInjectManager.info("Inject_Login2GuideComponentWrapper", new Object[]{"creatInstance", arguments});
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_Login2GuideComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Returns null for any configClz.
        return null;
    }

    public final Login2GuideComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_Login2GuideComponentWrapper", new Object[]{"creatInstance", arguments});
        // A new component per call; the Bundle is only handed over through setArguments.
        Login2GuideComponent component  = new Login2GuideComponent();
        component.setArguments(arguments);
        return component;
    }

}
