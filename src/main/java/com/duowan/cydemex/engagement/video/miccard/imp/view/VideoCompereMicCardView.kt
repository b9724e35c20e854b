/*
 * Shared constants: a log tag, a nickname length limit and two sizes.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.view

const val TAG = "VideoCompereMicCardView"
const val NICK_MAX_LENGTH = 10
const val POR_TRAIL_SIZE_BIG = 80
const val POR_TRAIL_SIZE_SMALL = 34
