// Stand-in for the host's user card (com.yy.dreamer.usercard): what the card view tells its
// opener; the defaults do nothing more than the card itself.
package com.yy.dreamer.usercard.usercard

import com.yy.dreamer.usercard.entity.BottomItem

open class DefaultUserCardListener {
    open fun onBottomItemClick(item: BottomItem) {}
}

open class UserCardViewCallback : DefaultUserCardListener()
