/*
 * Wraps a native View supplied by the caller so it can be used wherever a web activity container
 * is expected. createView only stores the ActInfo reference and the orientation. attachToRoot adds
 * the view to a RelativeLayout root, aligned bottom-right using the ActInfo margins. The data,
 * JavaScript and orientation calls do nothing, and destroy only detaches the view.
 */
package com.yy.yywebbridgesdk.ui.actViewContainer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo;

public class ActNativeViewContainer implements IActViewContainer{

    private Context context;

    private boolean isLandscape;

    private ActInfo actInfo;

    /**
     * 原生view
     */
    View mView;

    public ActNativeViewContainer(Context context,  View nativeView) {
        this.context = context;
        mView = nativeView;
    }

    @Override
    public void createView(ActInfo actInfo, Boolean landscape) {
        // The caller's object is kept as is, not copied.
        this.actInfo = actInfo;
        isLandscape = landscape;
    }

    @Override
    public void attachToRoot(View rootView) {
        // Roots other than RelativeLayout are ignored, and the view is not added.
        if (rootView instanceof RelativeLayout && null != mView) {
            RelativeLayout root = (RelativeLayout) rootView;
            if (null != root) {
                root.addView(mView, getAndroidLayoutParams());
            }
        }
    }

    private RelativeLayout.LayoutParams getAndroidLayoutParams() {

        RelativeLayout.LayoutParams layoutParams = null;

        // The stored w and h are passed to the layout as pixels with no dp conversion. The view
        // wraps its content unless both are non-zero.
        if (null != actInfo && 0 != actInfo.w && 0 != actInfo.h) {

            layoutParams = new RelativeLayout.LayoutParams(actInfo.w, actInfo.h);

        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The margins are read from ActInfo, so createView must have stored one before
        // attachToRoot.
        layoutParams.rightMargin = actInfo.rightMargin;
        layoutParams.bottomMargin = actInfo.bottomMargin;

        return layoutParams;
    }

    @Override
    public void updateData(ActInfo actInfo) {

    }

    @Override
    public void destroy() {

        // Detaching only; the supplied view itself is left intact.
        if (null != mView && null != mView.getParent() && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }

    }


    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void invokeJsMethod(String method, String jsonData) {

    }

    @Override
    public void onOrientationChange(boolean isLandscape) {

    }

    @Override
    public void setVisibility(int visibility) {
        // Requires a non-null native view from the constructor.
        mView.setVisibility(visibility);
    }
}
