/*
 * Declares a layout id getter and two initialization hooks for implementers.
 */
package com.cydemex.mobile.arch;

public interface ContentViewProvider {

    int getContentViewId();

    void initBeforeView();

    void initViews();

}
