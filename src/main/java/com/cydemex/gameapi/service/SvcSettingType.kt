package com.cydemex.gameapi.service

/** Which service environment the app talks to. */
enum class SvcSettingType {
    Dev,
    Test,
    Product
}
