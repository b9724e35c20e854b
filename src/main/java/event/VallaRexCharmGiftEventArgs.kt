package event

import com.yy.mobile.plugin.fennero.core.entity.RevenueConsumeFeature

/** A charm gift's effect to play in the room (the broadcast service's type 1062). */
data class VallaRexCharmGiftEventArgs(val feature: RevenueConsumeFeature)
