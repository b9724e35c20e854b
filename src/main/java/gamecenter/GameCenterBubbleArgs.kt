package gamecenter

import com.yy.mobile.nano.BubbleProto
import com.yy.mobile.nano.HomeProto

/**
 * The play center's entries that come with a tip bubble: the play-center component shows one
 * bubble per entry (once per room view, when logged in).
 */
class GameCenterBubbleArgs(val entities: List<Entity>) {
    class Entity(val entity: HomeProto.SideCarouselEntry, val bubbleInfo: BubbleProto.BubbleInfo?)
}
