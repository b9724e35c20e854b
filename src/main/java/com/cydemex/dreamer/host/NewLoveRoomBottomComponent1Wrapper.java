/*
 * Registers the new bottom component under LoveRoomBaseConfig2 and builds its instances.
 * createInstance forwards to newComponent, which logs the same label again before creating the
 * component.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class NewLoveRoomBottomComponent1Wrapper extends RoomConfigWrapperBase<NewLoveRoomBottomComponent1> {
    public NewLoveRoomBottomComponent1Wrapper() {
        // The base constructor gets 100 while the entry below is built with 400, so the two values
        // differ in this wrapper.
        super(100);

        // A fresh map replaces the inherited one, so the single put below is its only content.
        configs = new HashMap<Class, RoomConfigEntry>();

        RoomConfigEntry<LoveRoomBaseConfig2> tmp = null;





























        tmp = new RoomConfigEntry<LoveRoomBaseConfig2>(400, 1057358100);
        this.configs.put(LoveRoomBaseConfig2.class, tmp);
    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent1Wrapper", "creatInstance" , bundle);
        return newComponent(bundle);
    }

    /**
     * Returns null for any class; the argument only reaches the log call.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent1Wrapper", "getConfigBundle" , klass);
        Bundle bundle = null;





























        return bundle;
    }

    public final NewLoveRoomBottomComponent1  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_NewLoveRoomBottomComponent1Wrapper", "creatInstance" , bundle);
        NewLoveRoomBottomComponent1 component = new NewLoveRoomBottomComponent1();
        // The bundle passed in becomes the new component's arguments.
        component.setArguments(bundle);
        return component;
    }

}
