// Stand-in for the live-room host's BaseExtraComponent (the room extra layer, which registers its web (JS) handlers), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.extra;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class BaseExtraComponent extends ChannelComponent {
    public void registerJs() {
    }

    public void unRegisterJs() {
    }
}
