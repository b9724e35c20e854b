/*
 * Declares a side-bar component that keeps all of ChannelSideBarComponent's behavior unchanged.
 */
package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.components.channelside.ChannelSideBarComponent

class Love2SideComponent : ChannelSideBarComponent()
