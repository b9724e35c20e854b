/*
 * Holds one dynamic load or unload request: the thing to load (a component instance, a component
 * class or a fragment), the parent class it belongs to, the container id and the replace flag.
 * Each constructor sets only one of component, childComponentClass and fragment, so the other two
 * stay null. The lazy flag is package-private so that DynamicLoadManager.addItem can read it
 * directly. equals and hashCode are built on replace, containerId, the child class, the parent
 * class and the component, so two items can match in a collection without being the same object.
 */
package com.cydemex.mobile.arch.dlc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;

public class DynamicLoadItem {

    private boolean replace;

    private Component component;
    private Fragment fragment;

    /**
     * Stays 0 when the three-argument class constructor is used.
     */
    private int containerId;

    private Class childComponentClass;
    private Class parentComponentClass;
    /**
     * No constructor sets this; only setBindTypeId changes it, and it plays no part in equals or
     * hashCode.
     */
    private int bindTypeId = 0;

    /**
     * False unless a constructor with a lazy parameter sets it; DynamicLoadManager.addItem reads
     * it to also queue the item on its lazy list.
     */
    boolean lazy = false;

    /**
     * The component may be null; DynamicLoadManager.removeComponent calls this with a null
     * component, which leaves both the component and the child class empty.
     */
    public DynamicLoadItem(@Nullable Component component, @NonNull Class<? extends DynamicLoadComponent> parentComponentClass, int containerId, boolean replace) {
        this.component = component;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
    }

    public DynamicLoadItem(@Nullable Component component, @NonNull Class<? extends DynamicLoadComponent> parentComponentClass, int containerId, boolean replace, boolean lazy) {
        this.component = component;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
        this.lazy = lazy;
    }

    public DynamicLoadItem(@NonNull Class<? extends Component> childComponentClass, @NonNull Class<? extends DynamicLoadComponent> parentComponentClass, int containerId, boolean replace) {

        this.childComponentClass = childComponentClass;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;

    }

    public DynamicLoadItem(@NonNull Class<? extends Component> childComponentClass, @NonNull Class<? extends DynamicLoadComponent> parentComponentClass, int containerId, boolean replace, boolean lazy) {

        this.childComponentClass = childComponentClass;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
        this.lazy = lazy;
    }

    /**
     * Leaves containerId at 0 and lazy at false.
     */
    public DynamicLoadItem(@NonNull Class<? extends Component> childComponentClass, @NonNull Class<? extends DynamicLoadComponent> parentComponentClass, boolean replace) {
        this.childComponentClass = childComponentClass;
        this.parentComponentClass = parentComponentClass;
        this.replace = replace;
    }

    /**
     * In the fragment constructors a Fragment subclass is stored as parentComponentClass, so that
     * raw field can hold a class that is not a DynamicLoadComponent.
     */
    public DynamicLoadItem(@Nullable Fragment fragment, @NonNull Class<? extends Fragment> parentComponentClass, int containerId, boolean replace, boolean lazy) {
        this.fragment = fragment;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
        this.lazy = lazy;
    }

    /**
     * Sets the same fields as the previous constructor; only the order of containerId and the
     * parent class differs.
     */
    public DynamicLoadItem(@Nullable Fragment fragment, int containerId, @NonNull Class<? extends Fragment> parentComponentClass, boolean replace, boolean lazy) {
        this.fragment = fragment;
        this.parentComponentClass = parentComponentClass;
        this.containerId = containerId;
        this.replace = replace;
        this.lazy = lazy;
    }

    /**
     * Each getter first logs its own name under the Inject_DynamicLoadItem tag and then returns
     * the field unchanged.
     */
    public int getBindTypeId() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getBindTypeId"});
        return bindTypeId;
    }

    public Class getChildComponentClass() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getChildComponentClass"});
        return childComponentClass;
    }

    public int getContainerId() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getContainerId"});
        return containerId;
    }

    public Fragment getFragment() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getFragment"});
        return fragment;
    }

    public Class getParentComponentClass() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getParentComponentClass"});
        return parentComponentClass;
    }

    public boolean isReplace() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"isReplace"});
        return replace;
    }


    /**
     * The new value is logged; since bindTypeId is outside equals and hashCode, changing it does
     * not move the item within a hash-based collection.
     */
    public void setBindTypeId(int bindTypeId) {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"setBindTypeId", bindTypeId});
        this.bindTypeId = bindTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Fragment, lazy and bindTypeId are not compared. Two distinct instances are equal only
        // when they share a child class or a component instance.
        if (o == null || getClass() != o.getClass()) return false;

        DynamicLoadItem that = (DynamicLoadItem) o;

        if (replace != that.replace) return false;

        if (containerId != that.containerId) return false;
        // Items without a child class or a component instance only equal themselves
        if (childComponentClass == null && component == null) return false;
        if (childComponentClass != null ? !childComponentClass.equals(that.childComponentClass) : that.childComponentClass != null)
            return false;
        // parentComponentClass is dereferenced without a null check, so a null parent throws
        // NullPointerException here and in hashCode.
        if (!parentComponentClass.equals(that.parentComponentClass)) return false;
        // For example, two items built as (A.class, P.class, 5, true) are equal, while changing
        // either containerId to 6 makes them unequal.
        if (component != null ? !component.equals(that.component) : that.component != null) return false;
        return true;
    }

    @Nullable
    public Component getComponent() {
        LogInjectManager.info("Inject_DynamicLoadItem", new Object[]{"getComponent"});
        return component;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike. For a parent hash h, no child
        // class, no component, containerId 3 and replace true, the result is
        // (((h*31+0)*31+0)*31+3)*31+1; replace maps to 1 or 2.
        int result = parentComponentClass.hashCode();
        result = 31 * result + (childComponentClass != null ? childComponentClass.hashCode() : 0);
        result = 31 * result + (component != null ? component.hashCode() : 0);
        result = 31 * result + containerId;
        result = 31 * result + (replace ? 1 : 2);
        return result;
    }

    @Override
    public String toString() {
        // Prints simple class names rather than the instances, and null for any part that is
        // absent; unlike equals, it null-checks the parent class.
        return "DynamicLoadItem{" +
                "replace=" + replace +
                ", component=" + (component != null ? component.getClass().getSimpleName() : null) +
                ", fragment=" + (fragment != null ? fragment.getClass().getSimpleName() : null) +
                ", containerId=" + containerId +
                ", childComponentClass=" + (childComponentClass != null ? childComponentClass.getSimpleName() : null) +
                ", parentComponentClass=" + (parentComponentClass != null ? parentComponentClass.getSimpleName() : null) +
                ",isLazy = " + lazy +
                '}';
    }
}
