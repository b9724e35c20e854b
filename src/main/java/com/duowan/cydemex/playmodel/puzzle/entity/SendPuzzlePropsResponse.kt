/*
 * Result of sending puzzle props: a numeric code plus an optional message.
 */
package com.duowan.cydemex.playmodel.puzzle.entity

data class SendPuzzlePropsResponse(val code: Int, val errMsg: String?)
