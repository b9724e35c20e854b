package com.biz.love.pk

/**
 * 座位人的状态: a seat is empty, or a guest sits on it
 */
enum class PersonStatus {
    Empty, Guest
}
