package app.channel.api

/**
 * The room's ways to the recharge dialogs of each currency (amethyst, red crystal, gold brick),
 * handed in by the program that hosts the room.
 */
interface ChannelNavigationApi {
    fun toRechargeAmethystDialog()

    fun toRechargeRedCrystalDialog()

    fun toRechargeJinzuanDialog()

    /** The room's play type (game type and sub type) changed; the host's bottom bar and menu follow it. */
    fun updateRoomGameType(gameType: Int, subType: Int)
}
