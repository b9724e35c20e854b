/*
 * Component base whose hideSelf and showSelf never let an Exception escape: a failure in the
 * inherited call is logged as a warning with its message and reported to
 * CoreManager.handleComponentError together with this component.
 */
package com.cydemex.mobile.arch;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.Logger;
import com.garvato.core.CoreManager;

public class SafeComponent<P extends MvpPresenter<V>, V extends MvpView>  extends Component<P, V> {

    @Override
    public void hideSelf() {
        LogInjectManager.info("Inject_SafeComponent", new Object[]{"hideSelf"});
        try{
            super.hideSelf();
        }
        catch (Exception e){
            Logger.warn("SafeComponent", e.getMessage());
            // The caller still sees a normal return after a failure, so it cannot tell from the
            // call that the change did not happen.
            CoreManager.handleComponentError(this);
        }
    }

    @Override
    public void showSelf() {
        LogInjectManager.info("Inject_SafeComponent", new Object[]{"showSelf"});
        try{
            super.showSelf();
        }
        catch (Exception e){
            Logger.warn("SafeComponent", e.getMessage());
            CoreManager.handleComponentError(this);
        }
    }
}
