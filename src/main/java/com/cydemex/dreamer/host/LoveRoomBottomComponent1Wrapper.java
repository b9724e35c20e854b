/*
 * Creates bottom components for the room template without registering any configuration. The
 * constructor leaves the configs map empty, createInstance hands off to newComponent, and
 * getConfigBundle returns null.
 */
package com.cydemex.dreamer.host;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

public class LoveRoomBottomComponent1Wrapper extends RoomConfigWrapperBase<LoveRoomBottomComponent1> {
    public LoveRoomBottomComponent1Wrapper() {
        super(100);

        // Replaces the inherited map with an empty one, so a lookup by any config class finds no
        // entry here.
        configs = new HashMap<Class, RoomConfigEntry>();
































    }

    public ChannelComponent createInstance(Bundle bundle) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent1Wrapper", "creatInstance" , bundle);
        // Returns the concrete component built by newComponent, typed as its ChannelComponent
        // base.
        return newComponent(bundle);
    }

    /**
     * The requested class is only logged and does not change the null result.
     */
    public Bundle getConfigBundle(Class klass) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent1Wrapper", "getConfigBundle" , klass);
        Bundle bundle = null;































        return bundle;
    }

    public final LoveRoomBottomComponent1  newComponent(Bundle bundle) {
        LogInjectManager.info("Inject_LoveRoomBottomComponent1Wrapper", "creatInstance" , bundle);
        LoveRoomBottomComponent1 component = new LoveRoomBottomComponent1();
        component.setArguments(bundle);
        return component;
    }

}
