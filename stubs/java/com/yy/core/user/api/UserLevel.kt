// Stand-in for the live platform's user API (com.yy.core.user.api): how much of a user's profile a
// fetch asks for.
package com.yy.core.user.api

enum class UserLevel {
    Basic,
    Detail
}
