/*
 * The contract shared by the web and native activity containers: call createView before
 * attachToRoot, then push data with updateData or invokeJsMethod, and call destroy to detach the
 * view.
 */
package com.yy.yywebbridgesdk.ui.actViewContainer;

import android.view.View;

import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo;

public interface IActViewContainer {
    void createView(ActInfo actInfo, Boolean isLandscape);
    void attachToRoot(View rootView);
    void updateData(ActInfo jsonData);
    void destroy();
    View getView();
    void invokeJsMethod(String method, String jsonData);
    void onOrientationChange(boolean landscape);

    void setVisibility(int visibility);
}
