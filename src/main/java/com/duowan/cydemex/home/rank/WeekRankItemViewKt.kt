/*
 * Holds a top-level log tag, compiled into the WeekRankItemViewKt class.
 */
@file:JvmName("WeekRankItemViewKt")

package com.duowan.cydemex.home.rank

const val TAG = "WeekRankView"
