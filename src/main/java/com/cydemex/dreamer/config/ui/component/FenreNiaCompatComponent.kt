/*
 * Subclasses ChannelCompatComponent with no added members, inheriting all behavior unchanged.
 */
package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.ChannelCompatComponent

class FenreNiaCompatComponent: ChannelCompatComponent()
