/*
 * A single request to load or unload a child component under a given parent class, naming the
 * child either by class or by instance.
 */
package com.duowan.cydemex.common.dlc;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;

import com.duowan.cydemex.component.Component;

public class DynamicLoadItem {

    /**
     * Null for class-based items.
     */
    @NonNull
    public Component component; //直接给出的Component实例

    @IdRes
    public int containerId;

    /**
     * Null for instance-based items.
     */
    @NonNull
    public Class<? extends Component> childComponentClass; //有注解@NewFragment

    /**
     * Compared for exact equality with the hosting component's runtime class.
     */
    @NonNull
    public Class<? extends Component> parentComponentClass;

    public boolean replace;        //true时替换容器内已有的Fragment

    public DynamicLoadItem(@NonNull Class<? extends Component> childComponentClass, @NonNull Class<? extends Component> parentComponentClass, boolean replace) {
        this.childComponentClass = childComponentClass;
        this.parentComponentClass = parentComponentClass;
        this.replace = replace;
    }

    public DynamicLoadItem(@NonNull Component component, @NonNull Class<? extends Component> parentComponentClass, int containerId, boolean replace) {
        this.component = component;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
    }

}
