/*
 * Builds a description of which components to add and which to remove for one play type. Callers
 * chain addClass, addFragment and removeComponent, since each returns this, then read the result
 * through the list getters. Each call logs its arguments and wraps them in a DynamicLoadItem. Add
 * and remove requests go to separate lists that are never merged or checked against each other.
 */
package com.cydemex.mobile.arch.loadconfig;

import androidx.fragment.app.Fragment;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.dlc.DynamicLoadItem;

import java.util.List;
import java.util.Vector;

public class ComponentLoadConfig {

    /**
     * Set once in the constructor and never changed, since no setter exists.
     */
    private int mPlayType;
    /**
     * Both lists are Vectors, so each single add or read is synchronized, but iterating while
     * another thread adds still needs outside locking.
     */
    private final List mAddList;
    private final List mRemoveList;

    public ComponentLoadConfig(int playType){
        this.mAddList = new Vector();
        this.mRemoveList = new Vector();
        this.mPlayType = playType;
    }

    public ComponentLoadConfig addClass(Class parent, Class child, int container, boolean immediate, boolean isPage){
        // The int and boolean arguments are boxed only so they can be passed in the Object array
        // to the logger.
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"addClass", parent, child, new Integer(container), new Boolean(immediate), new Boolean(isPage)});
        Logger.debug("Love_ComponentLoadConfig", "addClass %s %s", new Object[]{parent, child});
        // The item keeps the parent class, the child class, the container id and both flags;
        // nothing stops the same child from being added twice.
        DynamicLoadItem item = new DynamicLoadItem(parent, child, container, immediate, isPage);
        this.mAddList.add(item);
        return this;
    }

    public ComponentLoadConfig addFragment(Fragment parent, Class child, int container, boolean immediate, boolean isPage){
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"addFragment", parent, child, new Integer(container), new Boolean(immediate), new Boolean(isPage)});
        Logger.debug("Love_ComponentLoadConfig", "addFragment %s %s", new Object[]{parent, child});
        // Same as addClass except that the parent is a live Fragment instance rather than a class.
        DynamicLoadItem item = new DynamicLoadItem(parent, child, container, immediate, isPage);
        this.mAddList.add(item);
        return this;
    }

    public List<DynamicLoadItem> getAddList(){
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"getAddList"});
        // The live list is returned, not a copy, so changes by the caller change this config.
        return this.mAddList;
    }

    public int getPlayType(){
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"getPlayType"});
        return this.mPlayType;
    }

    public List<DynamicLoadItem> getRemoveList(){
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"getRemoveList"});
        return this.mRemoveList;
    }

    public ComponentLoadConfig removeComponent(int container, Class child){
        LogInjectManager.info("Inject_ComponentLoadConfig", new Object[]{"removeComponent", new Integer(container), child});
        // A removal is keyed by container id and child class only, with a null Component as its
        // parent and the flag set to false.
        DynamicLoadItem item = new DynamicLoadItem((Component)null, child, container, false);
        this.mRemoveList.add(item);
        return this;
    }

    @Override
    public String toString(){
        return "ComponentLoadConfig{mPlayType=" + this.mPlayType + ", mAddList=" + this.mAddList + ", mRemoveList=" + this.mRemoveList + '}';
    }
}
