/*
 * Creates CydeMexPlayCenterComponent instances for a component-template framework. The constructor
 * fills the inherited configs map with one ComponentConfig keyed by LoveRoomBaseConfig2, and
 * createComponent builds a fresh component from a Bundle each time it is called.
 */
package com.cydemex.mobile.room.playcenter.component;

import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentFactory;

import java.util.HashMap;

public class PlayCenterComponentFactory extends ComponentFactory<CydeMexPlayCenterComponent> {

    public PlayCenterComponentFactory() {
        super(500);
        // The inherited configs map is replaced with a new map, so it holds only the entry added
        // below.
        configs = new HashMap<>();

        ComponentConfig config;

        config = new ComponentConfig(400, 1057359240);
        configs.put(LoveRoomBaseConfig2.class, config);
    }

    public Bundle getExtrasFor(Class paramConfig) {
        // Returns null for every config class, so no extra arguments are supplied per config.
        return null;
    }

    @Override
    public final CydeMexPlayCenterComponent createComponent(Bundle params) {
        CydeMexPlayCenterComponent component = new CydeMexPlayCenterComponent();
        // The caller's Bundle becomes the component's arguments as given; a null params is passed
        // through unchanged.
        component.setArguments(params);
        return component;
    }
}
