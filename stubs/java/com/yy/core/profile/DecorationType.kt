// Stand-in for the platform core's profile decorations (com.yy.core.profile): which set of avatar
// decorations a user card shows.
package com.yy.core.profile

enum class DecorationType {
    DEFAULT,
    LOVE
}
