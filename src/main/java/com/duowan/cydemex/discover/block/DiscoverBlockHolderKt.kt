/*
 * Defines the view-type constant used for DiscoverBlockData items.
 */
@file:JvmName("DiscoverBlockHolderKt")

package com.duowan.cydemex.discover.block

const val VIEW_TYPE_DiscoverBlockData = 2131558615
