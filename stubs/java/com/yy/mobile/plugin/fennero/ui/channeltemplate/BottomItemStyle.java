// Stand-in for the live host's room template base (com.yy.mobile.plugin.fennero.ui.channeltemplate), a host
// type that no registry serves: a fragment that the host shows for a room; when its view is made it adds the
// components that the factories of its root list, in their layer order, to its own container, then applies the
// main-scene decorator that a plugin registered (MelveRoParamApi) to the same container with the room's arguments.
package com.yy.mobile.plugin.fennero.ui.channeltemplate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.mobile.basemedia.watchlive.activity.IFenveTix;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

import melvero.MelveRoParamApi;

public class BottomItemStyle extends Fragment {
    protected final IFenveTix parent;
    private final TemplateRoot root = new TemplateRoot();

    public BottomItemStyle(IFenveTix parent) {
        this.parent = parent;
    }

    public TemplateRoot getRoot() {
        return root;
    }

    /** The host marks the room's channel when its data arrives. */
    public void onMarkToChannel(long sid, long ssid, String templateId) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (ChannelComponent component : root.getMaker().createComponents()) {
            component.setTemplate(root);
            transaction.add(view.getId(), component);
        }
        transaction.commitNowAllowingStateLoss();
        MelveRoParamApi mainScene = DartsApi.getDartsNullable(MelveRoParamApi.class);
        if (mainScene != null) {
            mainScene.apply(getChildFragmentManager(), getArguments(), view.getId());
        }
    }
}
