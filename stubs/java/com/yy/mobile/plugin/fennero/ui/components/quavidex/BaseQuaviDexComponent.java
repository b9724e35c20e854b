// Stand-in for the live-room host's BaseQuaviDexComponent (the room top pendant), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.quavidex;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class BaseQuaviDexComponent extends ChannelComponent {}
