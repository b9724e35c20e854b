/*
 * Shows the beauty filter as a component: on view creation it inflates a wrapper layout, fetches
 * the beauty fragment from the camera controller and calls showSelf to attach it. showSelf and
 * hideSelf attach and drop that fragment, and removeFilterComponent, started by a click on the
 * wrapper, asks DynamicLoadManager to take the whole component out of the top container.
 * beautyFragment is shared across these calls: hideSelf clears it once it has been added, and
 * showSelf fetches it again.
 */
package com.cydemex.mobile.beautyfilter;

import app.message.EnabledHolder;

import app.camera.LiveCameraController;

import services.ServiceLocator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.arch.component.SafeComponent;
import com.duowan.cydemex.R;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.EventBus;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.TopComponent;
import com.cydemex.mobile.arch.dlc.DynamicLoadManager;
import com.garvato.core.CoreManager;

/**
 * Hosts the beauty fragment from LiveCameraController in a child container. Posts EnabledHolder on
 * the plugin_cydemex bus: true on show, and false on hide, destroy or removal.
 */
public class LoveBeautifyFilterComponent extends SafeComponent {
    ViewGroup wrapperLayout;
    private View filterView;
    private LiveCameraController beautyPlugin;
    private Fragment beautyFragment;

    /**
     * Does nothing if the wrapper was not found in the inflated layout.
     */
    private void initWrapperLayoutListener() {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"initWrapperLayoutListener"});
        if (wrapperLayout != null) wrapperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogInjectManager.info("Inject_LoveBeautifyFilterComponent$1", new Object[]{"onClick", v});
                Fragment fragment = getParentFragment();
                if (fragment == null) return;
                // The click removes the component only when its parent fragment is a TopComponent;
                // any other host ignores it.
                if ((fragment instanceof TopComponent)) removeFilterComponent();
            }
        });
    }

    private void removeFilterComponent() {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"removeFilterComponent"});
        // The controller here comes from ServiceLocator, not from the CoreManager lookup in
        // onCreateView; if the plugin check is false, the click does nothing, not even posting the
        // event.
        if (ServiceLocator.get(LiveCameraController.class).isMelveTecPluginActived()) {
            Logger.debug("LoveBeautifyFilterComponent", "removeFilterComponent");
            DynamicLoadManager loadManager = DynamicLoadManager.getInstance();
            // The removal is only queued by this call, and submit applies it; without submit the
            // component stays on screen.
            loadManager.removeComponent(TopComponent.class, R.id.love_beauty_filter_layout);
            loadManager.submit();
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new EnabledHolder(false));
        }
    }

    @Override
    public void hideSelf() {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"hideSelf"});
        super.hideSelf();
        Logger.debug("LoveBeautifyFilterComponent", "hideSelf");
        if (this.beautyFragment != null && this.beautyFragment.isAdded()) {
            Fragment fragment = this.beautyFragment;
            // Only a PopupComponent is dismissed; any other added fragment is dropped from this
            // field but stays attached.
            if (((Object) fragment) instanceof PopupComponent) {
                ((PopupComponent) (Object) fragment).dismissAllowingStateLoss();
            }
            // The reference is cleared only for an added fragment, so showSelf will fetch a new
            // one; a fragment that was never added is kept for reuse.
            this.beautyFragment = null;
        }
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new EnabledHolder(false));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        super.onCreateView(inflater, container, savedInstanceState);
        beautyPlugin = CoreManager.getCore(LiveCameraController.class);
        // If the controller is missing, beautyFragment stays null and showSelf only posts the
        // event.
        if (beautyPlugin != null) this.beautyFragment = beautyPlugin.getCydeMexBeautyComponent();
        filterView = inflater.inflate(R.layout.cydemex_beautify_filter_comp_openlive_new, container, false);
        wrapperLayout = (ViewGroup) filterView.findViewById(R.id.love_sylevel_filter);
        initWrapperLayoutListener();
        // showSelf runs before the view is returned; the replace it commits is not run at once, so
        // it runs once this view, which holds the target container, is attached.
        showSelf();
        return filterView;
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        Logger.info("LoveBeautifyFilterComponent", "onDestroyView");
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new EnabledHolder(false));
    }

    @Override
    public void showSelf() {
        LogInjectManager.info("Inject_LoveBeautifyFilterComponent", new Object[]{"showSelf"});
        super.showSelf();
        Logger.debug("LoveBeautifyFilterComponent", "showSelf");
        // Refetches the fragment after hideSelf has cleared it.
        if (beautyPlugin != null && this.beautyFragment == null) {
            beautyFragment = beautyPlugin.getCydeMexBeautyComponent();
        }
        // The isAdded check stops the same fragment instance from being added twice when showSelf
        // runs more than once, as it does after onCreateView.
        if (this.beautyFragment != null && !this.beautyFragment.isAdded()) {
            // replace removes any fragment already in that container, and the tag lets the child
            // manager find this one later.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.cydemex_beautify_filter_layout, this.beautyFragment, "beauty_openlive")
                    .commitAllowingStateLoss();
        }
        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new EnabledHolder(true));
    }
}
