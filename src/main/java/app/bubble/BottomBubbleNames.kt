package app.bubble

import com.yy.mobile.nano.HomeProto

/** The side-carousel entry's bubble, with the entry passed first as the play-center component calls it. */
fun getBottomBubble(entry: HomeProto.SideCarouselEntry, index: Int, textSize: Float, showAbility: PopupCondition): BottomBubbleItem? =
    entry.getBottomBubble(index, textSize, showAbility)
