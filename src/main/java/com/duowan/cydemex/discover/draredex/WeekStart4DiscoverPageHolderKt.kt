/*
 * Exposes the rank row's view type, its layout id, as a compile-time constant.
 */
@file:JvmName("WeekStart4DiscoverPageHolderKt")

package com.duowan.cydemex.discover.draredex

import com.duowan.cydemex.R

const val VIEW_TYPE_WeekStart4DiscoverPageData = R.layout.item_discover_rank
