// Stand-in for the live host's room template base (com.yy.mobile.plugin.fennero.ui.channeltemplate), a host type
// that no registry serves: a fragment that the host shows for a room (created with its parent, the watch-live
// activity); when its view is made it shows the room's component container with the room's arguments, which adds
// the components that the factories of its root list and applies the main scene a plugin registered.
package com.yy.mobile.plugin.fennero.ui.channeltemplate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.duowan.mobile.basemedia.watchlive.activity.IFenveTix;
import com.duowan.mobile.basemedia.watchlive.template.container.CydeMexRoomComponentContainer;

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
        CydeMexRoomComponentContainer container = new CydeMexRoomComponentContainer(root);
        container.setArguments(getArguments());
        getChildFragmentManager().beginTransaction().add(view.getId(), container).commitNowAllowingStateLoss();
    }
}
