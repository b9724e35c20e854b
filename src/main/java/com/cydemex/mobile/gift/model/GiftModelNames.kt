package com.cydemex.mobile.gift.model

import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel

/** The engagement model's server time offset, as the gift countdowns read it. */
fun LoveEngagementModel.getTimeDelta(): Long = timeDelta
