// Stand-in for the live host's room component maker (com.duowan.mobile.basemedia.watchlive.template.generate),
// a host type that no registry serves: it holds the factories the plugins add and builds, through each
// component's wrapper, the components that the factories list for each room config, lowest layer first.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComponentMaker {
    private final List<QuadeLioGuide> factories = new ArrayList<>();

    public void addFactory(QuadeLioGuide factory) {
        factory.initClzMap();
        factories.add(factory);
    }

    public List<ChannelComponent> createComponents() {
        List<RoomConfigWrapperBase> wrappers = new ArrayList<>();
        List<Class> configs = new ArrayList<>();
        for (QuadeLioGuide factory : factories) {
            for (Map.Entry<Class, List> e : factory.getComponentListMap().entrySet()) {
                for (Object componentClass : e.getValue()) {
                    Class wrapperClass = factory.getWrapperClass((Class) componentClass);
                    if (wrapperClass == null) {
                        continue;
                    }
                    try {
                        wrappers.add((RoomConfigWrapperBase) wrapperClass.getDeclaredConstructor().newInstance());
                        configs.add(e.getKey());
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException("cannot create " + wrapperClass, ex);
                    }
                }
            }
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < wrappers.size(); i++) {
            order.add(i);
        }
        order.sort((a, b) -> Integer.compare(layer(wrappers.get(a), configs.get(a)), layer(wrappers.get(b), configs.get(b))));
        List<ChannelComponent> components = new ArrayList<>();
        for (int i : order) {
            RoomConfigWrapperBase wrapper = wrappers.get(i);
            components.add(wrapper.createInstance(wrapper.getConfigBundle(configs.get(i))));
        }
        return components;
    }

    private static int layer(RoomConfigWrapperBase wrapper, Class config) {
        RoomConfigEntry entry = wrapper.getConfigEntry(config);
        return entry == null ? wrapper.getPriority() : entry.getLayer();
    }
}
