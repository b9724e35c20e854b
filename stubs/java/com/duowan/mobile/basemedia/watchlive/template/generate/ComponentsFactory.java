// Stand-in for the live host's room component factory base (com.duowan.mobile.basemedia.watchlive.template.generate),
// a host type that no registry serves: a plugin's factory fills, in initClzMap, the wrapper of each component class,
// the component classes of each room config and the plugin config of each room config.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ComponentsFactory {
    protected final Map<Class, Class> classMap = new HashMap<>();
    protected final Map<Class, List> componentListMap = new HashMap<>();
    protected final Map<Class, Class> pluginConfigMap = new HashMap<>();

    public abstract void initClzMap();

    public Class getWrapperClass(Class componentClass) {
        return classMap.get(componentClass);
    }

    public Map<Class, List> getComponentListMap() {
        return componentListMap;
    }
}
