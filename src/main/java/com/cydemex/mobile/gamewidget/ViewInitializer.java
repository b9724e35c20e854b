/*
 * Declares a content layout id getter and two view setup hooks for implementers to supply.
 */
package com.cydemex.mobile.gamewidget;

public interface ViewInitializer {

    int getContentViewId();

    void initViews();

    void initBeforeView();
}
