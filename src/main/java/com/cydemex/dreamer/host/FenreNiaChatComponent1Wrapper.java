/*
 * Registers one room configuration for the chat component and creates its instances on request.
 * createInstance delegates to newComponent, so each creation logs twice under the same label.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

/**
 * Builds FenreNiaChatComponent1 instances and maps LoveRoomBaseConfig2 to its entry.
 */
public class FenreNiaChatComponent1Wrapper extends RoomConfigWrapperBase<FenreNiaChatComponent1> {
    public FenreNiaChatComponent1Wrapper() {
        super(100);

        // Replaces the inherited map, so after construction it holds only the LoveRoomBaseConfig2
        // entry put below.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;




























        // The entry's first argument, 100, equals the value given to the base constructor.
        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(100, 1057359368);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_FenreNiaChatComponent1Wrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * The class is only logged; the method returns null for any argument.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_FenreNiaChatComponent1Wrapper", "getConfigBundle" , klass);
        Bundle bundle = null;




























        return bundle;
    }

    public final FenreNiaChatComponent1 newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_FenreNiaChatComponent1Wrapper", "creatInstance" , bundle);
        FenreNiaChatComponent1 component = new FenreNiaChatComponent1();
        // A new component is built on each call, with the caller's bundle attached as its
        // arguments.
        component.setArguments(bundle);
        return component;
    }

}
