/*
 * Holds the internal log tag used by WeekRankModule, compiled into the WeekRankModuleKt class.
 */
@file:JvmName("WeekRankModuleKt")

package com.duowan.cydemex.home.rank

internal const val TAG_WeekRankModule = "WeekRankModule"
