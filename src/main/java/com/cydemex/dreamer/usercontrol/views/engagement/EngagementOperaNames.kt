package com.cydemex.dreamer.usercontrol.views.engagement

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import joinchannel.JoinChannelEvent

// The names the engagement menu's presenter gives the members of the models and events it reads.

/** The join request: the user asks for a place in the engagement. */
internal fun LoveEngagementModel.joinEngagement() = sendUserJoinActivity()

/** The event tells of a move to a subchannel that went through. */
internal val JoinChannelEvent.isSuccess: Boolean
    get() = isSubChannelSuccess()
