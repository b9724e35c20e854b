/*
 * Room background component. onCreateView builds a full-screen FrameLayout in code, holding a
 * center-cropped ImageView that shows the default channel background. onViewCreated gives that
 * image to a CydeMexMinoTixController. onResume and onDestroyView then forward to the controller.
 * The lifecycle order matters: onResume and onDestroyView call the controller unchecked, so
 * onViewCreated must already have created it.
 */
package com.cydemex.mobile.room.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.yy.mobile.ui.basicchanneltemplate.component.Component;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.arch.SafeComponent;

import io.reactivex.disposables.CompositeDisposable;

public class CydeMexBgComponent extends SafeComponent {

    private ViewGroup container;

    private ImageView bgImage;

    /**
     * Created only in onViewCreated, and only after onCreateView has built the container.
     */
    private CydeMexMinoTixController controller;

    private CompositeDisposable disposables;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_CydeMexBgComponent", new Object[]{"onCreateView", inflater, container, savedInstanceState});
        Logger.info("CydeMexBgComponent", "onCreateView");
        // The activity serves as the view context, and MATCH_PARENT on both axes makes the
        // background fill whatever parent hosts it.
        this.container = new FrameLayout(((Component) this).getActivity());
        this.container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bgImage = (new ImageView(((Component) this).getActivity()));
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The bundled image is set at once, so a background shows before the controller does
        // anything with bgImage.
        bgImage.setImageResource(R.drawable.cydemex_love_channel_bg);
        bgImage.setVisibility(View.VISIBLE);
        Logger.info("CydeMexBgComponent", "Background init default bg!!");
        this.container.addView(bgImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return this.container;
    }

    @Override
    public void onDestroyView() {
        LogInjectManager.info("Inject_CydeMexBgComponent", new Object[]{"onDestroyView"});
        super.onDestroyView();
        Logger.info("CydeMexBgComponent", "onDestroyView");
        // Runs after super.onDestroyView and assumes the controller exists; disposables is
        // disposed only when it has been set.
        controller.onDestroy();
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onResume() {
        LogInjectManager.info("Inject_CydeMexBgComponent", new Object[]{"onResume"});
        super.onResume();
        Logger.info("CydeMexBgComponent", "onResume");
        controller.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogInjectManager.info("Inject_CydeMexBgComponent", new Object[]{"onViewCreated", view, savedInstanceState});
        super.onViewCreated(view, savedInstanceState);
        // A null container means onCreateView did not build the view, so no controller is made.
        if (container != null) {
            controller = new CydeMexMinoTixController(bgImage, this);
            controller.onCreate();
        }
    }
}
