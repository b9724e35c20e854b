// Stand-in for the live host's room template wrapper base (com.duowan.mobile.basemedia.watchlive.template.generate), a
// host type that no registry serves: a wrapper creates one room component and says, per room config class, where it
// sits. The generated wrappers fill either `configs` or `configMap` (both names are in use); lookups read both.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import android.os.Bundle;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.HashMap;
import java.util.Map;

public abstract class RoomConfigWrapperBase<T extends ChannelComponent> {
    protected final int priority;
    protected Map<Class, RoomConfigEntry> configs = new HashMap<>();
    protected Map configMap = new HashMap<>();

    protected RoomConfigWrapperBase(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /** The entry for a room config class, or null where this component has no place in it. */
    public RoomConfigEntry getConfigEntry(Class configClass) {
        RoomConfigEntry entry = configs == null ? null : configs.get(configClass);
        if (entry == null && configMap != null) {
            entry = (RoomConfigEntry) configMap.get(configClass);
        }
        return entry;
    }

    public abstract ChannelComponent createInstance(Bundle arguments);

    public abstract Bundle getConfigBundle(Class configClass);
}
