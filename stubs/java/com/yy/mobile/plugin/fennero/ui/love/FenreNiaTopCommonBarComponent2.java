// Stand-in for the live-room host's FenreNiaTopCommonBarComponent2 (the room's common top bar), a host component that
// no registry serves: a plain room component that the room's wrapper creates; the host draws nothing here.
package com.yy.mobile.plugin.fennero.ui.love;

import com.yy.mobile.ui.basicchanneltemplate.component.ChannelComponent;

public class FenreNiaTopCommonBarComponent2 extends ChannelComponent {}
