/*
 * The contract for a UI component backed by a Fragment. It covers show and hide, initial hidden
 * and created flags, orientation changes, size, and an arbitrary attached object.
 */
package com.duowan.cydemex.component;

import android.support.v4.app.Fragment;

public interface IComponent {
    void showSelf();

    void hideSelf();

    void setInitHidden(boolean initHidden);

    boolean isInitHidden();

    void onOrientationChanged(boolean isLandscape);

    Fragment getContent();

    ComponentDimension getDimension();

    Object getAttachment();

    void setAttachment(Object obj);

    boolean isComponentCreated();

    void setComponentCreated(boolean componentCreated);
}
