package com.cydemex.gameapi.service

/** Whether a subscribe call follows or unfollows the live room. */
enum class SubscribeType {
    subscribe,
    unSubscribe
}
