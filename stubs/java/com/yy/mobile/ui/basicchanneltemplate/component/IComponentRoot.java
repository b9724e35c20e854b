// Stand-in for the channel template SDK's component root (com.yy.mobile.ui.basicchanneltemplate):
// the container of a live room's components, handed through the chat controller. Nothing calls a
// member of it here.
package com.yy.mobile.ui.basicchanneltemplate.component;

public interface IComponentRoot {
}
