// Stand-in for the live host's room component maker (com.duowan.mobile.basemedia.watchlive.template.generate),
// a host type that no registry serves: it holds the factories the plugins add and builds, through each
// component's wrapper, the components that the factories list for each room config, lowest layer first; and it
// sets up the plugin config (branch) that the factories name for each room config, with its container presenter.
package com.duowan.mobile.basemedia.watchlive.template.generate;

import android.os.Bundle;

import com.duowan.mobile.basemedia.watchlive.template.ContainerPresenter;
import com.duowan.mobile.basemedia.watchlive.template.ContainerTemplate;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComponentMaker {
    private final List<ComponentsFactory> factories = new ArrayList<>();
    private final List<BranchContainerConfig> branches = new ArrayList<>();

    public void addFactory(ComponentsFactory factory) {
        factory.initClzMap();
        factories.add(factory);
    }

    public List<ChannelComponent> createComponents() {
        List<RoomConfigWrapperBase> wrappers = new ArrayList<>();
        List<Class> configs = new ArrayList<>();
        for (ComponentsFactory factory : factories) {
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

    /** Inits the plugin config of each listed room config and creates the container presenter each names. */
    public List<ContainerPresenter> initBranches(ContainerTemplate template, Bundle bundle) {
        List<ContainerPresenter> presenters = new ArrayList<>();
        for (ComponentsFactory factory : factories) {
            for (Class branchClass : factory.pluginConfigMap.values()) {
                try {
                    BranchContainerConfig branch = (BranchContainerConfig) branchClass
                            .getConstructor(TrunkContainerConfig.class).newInstance(new TrunkContainerConfig());
                    branch.onInit(bundle);
                    branches.add(branch);
                    Class<? extends ContainerPresenter> presenterClass = branch.getDLContainerPresenter();
                    if (presenterClass != null) {
                        presenters.add(presenterClass.getConstructor(ContainerTemplate.class).newInstance(template));
                    }
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("cannot create " + branchClass, ex);
                }
            }
        }
        return presenters;
    }

    /** The room's containers are set up. */
    public void finishBranches() {
        for (BranchContainerConfig branch : branches) {
            branch.onInitFinish();
        }
    }

    public void unInitBranches() {
        for (BranchContainerConfig branch : branches) {
            branch.onUnInit();
        }
        branches.clear();
    }

    private static int layer(RoomConfigWrapperBase wrapper, Class config) {
        RoomConfigEntry entry = wrapper.getConfigEntry(config);
        return entry == null ? wrapper.getPriority() : entry.getLayer();
    }
}
