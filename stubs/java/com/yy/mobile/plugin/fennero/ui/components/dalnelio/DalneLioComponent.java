// Stand-in for the live-room host's DalneLioComponent (the guest login-guide window), a host component that no registry
// serves: a plain fragment that the room's subclasses extend; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.components.dalnelio;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class DalneLioComponent extends ChannelComponent {}
