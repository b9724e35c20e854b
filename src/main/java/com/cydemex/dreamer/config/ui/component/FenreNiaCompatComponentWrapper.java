/*
 * Registers one component type with the room template and builds it on demand. The constructor
 * hands a number to the base class and installs a one-entry config map keyed by
 * LoveRoomBaseConfig2. createInstance and createComponent both produce a fresh
 * FenreNiaCompatComponent carrying the caller's Bundle. getConfigBundle only logs.
 */
package com.cydemex.dreamer.config.ui.component;

import android.os.Bundle;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigWrapperBase;
import com.duowan.mobile.basemedia.watchlive.template.generate.RoomConfigEntry;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;

/**
 * Builds FenreNiaCompatComponent instances for the room template; unlike its siblings it passes
 * 100 both to super and to its map entry.
 */
public class FenreNiaCompatComponentWrapper extends RoomConfigWrapperBase<FenreNiaCompatComponent> {

    public FenreNiaCompatComponentWrapper() {
        super(100);
        HashMap configMap1 = new HashMap<>();
        configMap1.put(LoveRoomBaseConfig2.class, new RoomConfigEntry(100, 1057358105));
        // The new map replaces the inherited configMap field outright, so this wrapper answers
        // only for LoveRoomBaseConfig2.
        configMap = configMap1;
    }

    public ChannelComponent createInstance(Bundle arguments) {
        // Uses the same "creatInstance" label as createComponent, so one call here writes two log
        // entries.
        LogInjectManager.info("Inject_FenreNiaCompatComponentWrapper", new Object[]{"creatInstance", arguments});
       return createComponent(arguments);
    }

    public Bundle getConfigBundle(Class configClz) {
        LogInjectManager.info("Inject_FenreNiaCompatComponentWrapper", new Object[]{"getConfigBundle", configClz});
        // Returns null for every class passed in, LoveRoomBaseConfig2 included.
        return null;
    }

    public final FenreNiaCompatComponent createComponent(Bundle arguments) {
        LogInjectManager.info("Inject_FenreNiaCompatComponentWrapper", new Object[]{"creatInstance", arguments});
        // Builds a new component on each call; nothing is cached or reused between calls.
        FenreNiaCompatComponent component  = new FenreNiaCompatComponent();
        component.setArguments(arguments);
        return component;
    }

}
