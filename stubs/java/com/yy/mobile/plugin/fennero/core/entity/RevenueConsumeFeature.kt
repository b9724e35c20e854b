// Stand-in for the live platform's chat entities (com.yy.mobile.plugin.fennero.core.entity): one
// charm gift effect to play (who sent it, its mp4, the prop and the broadcast's sequence).
package com.yy.mobile.plugin.fennero.core.entity

data class RevenueConsumeFeature(val uid: Long, val mp4: String, val propsId: Int, val seq: String)
