package com.cydemex.mobile.usercard.liveapi.user.personalinfocard

/** The buttons of a user card whose action an opener may set. */
enum class OrignBtn {
    PrivateChat
}
