// Stand-in for the host room template's component base (com.yy.mobile.ui.basicchanneltemplate):
// a fragment that binds its event handlers while it exists and can show or hide itself.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.trello.rxlifecycle3.components.support.RxFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ChannelComponent extends RxFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEventBind();
    }

    @Override
    public void onDestroy() {
        onEventUnBind();
        super.onDestroy();
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    public void showSelf() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && isHidden()) {
            fm.beginTransaction().show(this).commitAllowingStateLoss();
        }
    }

    public void hideSelf() {
        FragmentManager fm = getFragmentManager();
        if (fm != null && !isHidden()) {
            fm.beginTransaction().hide(this).commitAllowingStateLoss();
        }
    }

    private IComponentRoot template;

    private boolean initHidden;

    private Handler handler;

    /** Whether a container adds this component hidden. */
    public boolean isInitHidden() {
        return initHidden;
    }

    public void setInitHidden(boolean initHidden) {
        this.initHidden = initHidden;
    }

    /** The main-thread handler of this component. */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The room template this component was loaded into. */
    public void setTemplate(IComponentRoot root) {
        template = root;
    }

    public IComponentRoot getRoot() {
        return template;
    }

    /** The fragment that a container shows for this component: the component itself. */
    public Fragment getContent() {
        return this;
    }

    public void onOrientationChanged(boolean isLandscape) {
    }

    /** True when the component used the back key itself. */
    public boolean onBackPressed() {
        return false;
    }
}
