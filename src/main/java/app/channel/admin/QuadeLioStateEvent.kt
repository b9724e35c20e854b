package app.channel.admin

import appevent.ShowGiftPanelEvent

/**
 * Asks the room to open the gift panel aimed at uid; source tells where from (2: the user card). It is
 * the room's show-gift-panel request (the gift panel's wrapper takes it), on the current tab with no
 * gift picked.
 */
class QuadeLioStateEvent(uid: Long, val source: Int) : ShowGiftPanelEvent(uid, -1, -1)
