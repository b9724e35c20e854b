/*
 * Builds bottom-bar components for a room template by registering one config keyed by
 * LoveRoomBaseConfig2 and creating each component with the caller's Bundle attached as its
 * arguments.
 */
package com.cydemex.dreamer.toolsbar;

import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.container.config.LoveRoomBaseConfig2;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentConfig;
import com.duowan.mobile.basemedia.watchlive.template.generate.ComponentFactory;
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.NewChannelBottomComponent;

import java.util.HashMap;

public class NewLoveRoomBottomComponentFactory extends ComponentFactory<NewLoveRoomBottomComponent> {
    /**
     * Gives no default arguments for any class.
     */
    public Bundle getDefaultArguments(Class cls) {
        return null;
    }

    public NewLoveRoomBottomComponentFactory() {
        super(100);
        // Replaces the configs map with a fresh one, so it holds only the entry added next.
        this.configs = new HashMap<>();
        this.configs.put(LoveRoomBaseConfig2.class, new ComponentConfig(300, 1057358086));
    }

    @Override
    public final NewLoveRoomBottomComponent createComponent(Bundle bundle) {
        NewLoveRoomBottomComponent newLoveRoomBottomComponent = new NewLoveRoomBottomComponent();
        ((NewChannelBottomComponent) newLoveRoomBottomComponent).setArguments(bundle);
        return newLoveRoomBottomComponent;
    }
}
