/*
 * Wraps the base Component's show and hide so that an exception thrown by either is caught, logged
 * as a warning and reported through CoreManager with this component, rather than reaching the
 * caller.
 */
package com.duowan.lovebase.arch.component;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.CoreManager;

public class SafeComponent<P extends MvpPresenter<V>, V extends MvpView> extends Component<P, V> {
    @Override
    public void hideSelf() {
        LogInjectManager.info("Inject_SafeComponent", "hideSelf");
        try {
            super.hideSelf();
        } catch (Exception e) {
            // Only the exception message is logged, and it may be null; the stack trace is not
            // kept.
            Logger.warn("SafeComponent", e.getMessage());
            CoreManager.reportComponentFailure(this);
        }
    }

    @Override
    public void showSelf() {
        LogInjectManager.info("Inject_SafeComponent", "showSelf");
        try {
            super.showSelf();
        } catch (Exception e) {
            Logger.warn("SafeComponent", e.getMessage());
            CoreManager.reportComponentFailure(this);
        }
    }
}
