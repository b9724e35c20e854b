// Stand-in for the live-room host's BaseRoomGiftPackageBubbleComponent (the gift-package bubble over the gift button),
// a host component that no registry serves: a plain room component that the room's wrapper creates; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.bubble;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class BaseRoomGiftPackageBubbleComponent extends ChannelComponent {}
