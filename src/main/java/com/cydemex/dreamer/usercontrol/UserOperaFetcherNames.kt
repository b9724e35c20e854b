package com.cydemex.dreamer.usercontrol

import com.cydemex.dreamer.usercontrol.base.BaseUserOperaFetcher

// The names LoveUserOperaBottomComponent gives the fetcher's members.

/** The opera type of the fetcher that fetcherFor builds for this game type. */
fun BaseUserOperaFetcher.Companion.operaTypeFor(gameType: Int): String? = getTypeByGameType(gameType)

fun BaseUserOperaFetcher.Companion.fetcherFor(gameType: Int): BaseUserOperaFetcher? = create(gameType)

val BaseUserOperaFetcher.operaType: String get() = getOperaType()

val BaseUserOperaFetcher.isAttach: Boolean get() = isAttach()
