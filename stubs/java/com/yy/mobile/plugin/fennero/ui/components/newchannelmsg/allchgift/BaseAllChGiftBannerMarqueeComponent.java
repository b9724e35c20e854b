// Stand-in for the live-room host's BaseAllChGiftBannerMarqueeComponent (the all-channel gift banner marquee), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class BaseAllChGiftBannerMarqueeComponent extends ChannelComponent {}
