// Stand-in for the host's user card (com.yy.dreamer.usercard): the kinds of bottom button (a
// label the card draws, or a view the item draws itself).
package com.yy.dreamer.usercard.entity

enum class UserCardBottomExtInfoType {
    TEXT,
    CUSTOM
}
