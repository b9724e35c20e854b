// Stand-in for the host's user card (usercard): how the card lays out its bottom buttons.
package usercard

enum class UserCardLayoutMode {
    Normal,
    Compact;

    companion object {
        /** The compact layout under the name the card's items compare with. */
        @JvmField
        val COMPACT = Compact
    }
}
