@file:JvmName("AnchorVideoAttachesLookup")

package com.cydemex.dreamer.startime

/**
 * Kotlin callers' form of AnchorVideoAttachesKt.getAnchorVideoAttaches: the video layout for a
 * camp flag.
 */
fun getAnchorVideoAttaches(campFlag: Int): AnchorVideoAttach = AnchorVideoAttachesKt.getAnchorVideoAttaches(campFlag)
