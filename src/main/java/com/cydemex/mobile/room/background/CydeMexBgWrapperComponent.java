/*
 * Dynamically loaded wrapper component. Its view is inflated from layout cydemex_bg_wrapper_comp.
 * Each lifecycle override logs the call through LogInjectManager, and most also through Logger,
 * and passes it on to DynamicLoadComponent.
 */
package com.cydemex.mobile.room.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.dlc.DynamicLoadComponent;

public class CydeMexBgWrapperComponent extends DynamicLoadComponent {
    /**
     * Holds the view from the latest onCreateView and is replaced on each call.
     */
    private View wrapperView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_CydeMexBgWrapperComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        Logger.info("CydeMexBgWrapperComponent", "onCreateView");
        // attachToRoot is false, so the caller attaches the returned view; the container only
        // supplies layout parameters for the root.
        wrapperView = inflater.inflate(R.layout.cydemex_bg_wrapper_comp, container, false);
        return wrapperView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_CydeMexBgWrapperComponent", new Object[]{"onViewCreated", view, savedInstanceState});
        // Here super runs before the Logger line, while onDestroyView logs first and then calls
        // super.
        super.onViewCreated(view, savedInstanceState);
        Logger.info("CydeMexBgWrapperComponent", "onViewCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogInjectManager.info("Inject_CydeMexBgWrapperComponent", new Object[]{"onCreate", savedInstanceState});
        // Adds only logging; all creation work is left to DynamicLoadComponent.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        LogInjectManager.info("Inject_CydeMexBgWrapperComponent", new Object[]{"onDestroy"});
        // Logs only through LogInjectManager before passing destruction to the superclass.
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_CydeMexBgWrapperComponent", new Object[]{"onDestroyView"});
        Logger.info("CydeMexBgWrapperComponent", "onDestroyView");
        super.onDestroyView();
    }

}
