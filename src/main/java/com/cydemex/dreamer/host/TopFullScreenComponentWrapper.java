/*
 * Builds ZwTopFullScreenComponent1 instances for the room template and describes the config they
 * belong to. createInstance delegates to createComponent, which constructs the component and hands
 * it the incoming Bundle through setArguments before returning it. The constructor passes 100 to
 * the base and registers a single LoveRoomBaseConfig2 entry.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

import java.util.HashMap;

public class TopFullScreenComponentWrapper extends RoomConfigWrapperBase<ZwTopFullScreenComponent1> {

    public TopFullScreenComponentWrapper(){
        super(100);

        // Assigned after super, so this one-entry map replaces any map the base constructor may
        // have set.
        configs = new HashMap<>();
        configs.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(300, 1057358124));
    }

    @Override
    public ChannelComponent createInstance(Bundle data) {
        LogInjectManager.info("Inject_ZwTopFullScreenComponent1Wrapper",  new Object[]{"creatInstance", data});

        return createComponent(data);
    }

    @Override
    public Bundle getConfigBundle(Class c){
        LogInjectManager.info("Inject_ZwTopFullScreenComponent1Wrapper",  new Object[]{"getConfigBundle", c});

        // Returns null for every class passed in.
        return null;
    }

    public final ZwTopFullScreenComponent1 createComponent(Bundle data){
        LogInjectManager.info("Inject_ZwTopFullScreenComponent1Wrapper",  new Object[]{"creatInstance", data});

        ZwTopFullScreenComponent1 component = new ZwTopFullScreenComponent1();
        ((Component) component).setArguments(data);

        return component;
    }
}
