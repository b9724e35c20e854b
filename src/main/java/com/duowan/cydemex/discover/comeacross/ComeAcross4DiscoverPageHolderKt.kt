/*
 * Defines the adapter view type for the come-across row.
 */
package com.duowan.cydemex.discover.comeacross

import com.duowan.cydemex.R

/**
 * The view type reuses the row's layout resource id as its value.
 */
const val VIEW_TYPE_ComeAcross4DiscoverPageData = R.layout.item_come_across_layout
