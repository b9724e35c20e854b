package com.cydemex.mobile.room.playcenter.component

import bubble.CydeMexChannelBubbleEnvListener

// The panel states under the names the play-center component reads them by.
val CydeMexChannelBubbleEnvListener.isQuadeLioVisible: Boolean get() = getQuadeLioVisible()
val CydeMexChannelBubbleEnvListener.isLinkPanelVisible: Boolean get() = getLinkPanelVisible()
val CydeMexChannelBubbleEnvListener.isCandidatePanelVisible: Boolean get() = getCandidatePanelVisible()
val CydeMexChannelBubbleEnvListener.isMoreMenuPanelVisible: Boolean get() = getMoreMenuPanelVisible()

/** Clears the panel states and stops listening, as the play center's view goes. */
fun CydeMexChannelBubbleEnvListener.reset() = uInit()
