// Stand-in for the live-room host's ChannelSideBarComponent (the room side bar), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.channelside;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class ChannelSideBarComponent extends ChannelComponent {}
