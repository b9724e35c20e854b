// Stand-in for the host's user-card framework (com.yy.dreamer.usercard): the hook a room template installs to show
// user cards its own way; the applier answers true when it showed the card.
package com.yy.dreamer.usercard

import androidx.arch.core.util.Function

class UserCardHook {
    var infoApplier: Function<UserCardInfo, Boolean>? = null
}
