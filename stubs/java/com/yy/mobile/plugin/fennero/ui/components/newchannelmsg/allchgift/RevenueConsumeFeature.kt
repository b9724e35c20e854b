// Stand-in for the platform's all-channel gift message feature (newchannelmsg.allchgift): the mark of a
// room part that follows whether the all-channel gift message bar is shown.
package com.yy.mobile.plugin.fennero.ui.components.newchannelmsg.allchgift

interface RevenueConsumeFeature
