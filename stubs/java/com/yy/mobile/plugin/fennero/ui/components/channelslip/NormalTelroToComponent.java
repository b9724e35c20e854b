// Stand-in for the live-room host's NormalTelroToComponent (the slide-to-next-room layer), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.channelslip;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class NormalTelroToComponent extends ChannelComponent {
    /** Milliseconds the host waits before a slide to the next room takes effect. */
    public int getDelayTime() {
        return 0;
    }
}
