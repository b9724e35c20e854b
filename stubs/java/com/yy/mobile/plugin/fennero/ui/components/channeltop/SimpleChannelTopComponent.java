// Stand-in for the live-room host's SimpleChannelTopComponent (the room's top bar: compere, online count, follow), a
// host component that no registry serves: a fragment with an empty bar that the room's subclasses extend.
package com.yy.mobile.plugin.fennero.ui.components.channeltop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class SimpleChannelTopComponent extends ChannelComponent {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
