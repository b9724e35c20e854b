// Stand-in for the host's user card (usercard): how the card lays out its bottom buttons.
package usercard

enum class UserCardLayoutMode {
    Normal,
    Compact
}
