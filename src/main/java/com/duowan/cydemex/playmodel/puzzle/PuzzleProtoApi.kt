/*
 * Declares the single call for sending puzzle props to a target user, delivering the server's
 * response asynchronously as a Single.
 */
package com.duowan.cydemex.playmodel.puzzle

import com.duowan.cydemex.playmodel.puzzle.entity.SendPuzzlePropsResponse

import io.reactivex.Single

interface PuzzleProtoApi {
    fun sendPuzzleProps(context: Long, propId: Int, propCount: Int, settlementUid: Long,
                        senderNick: String?, targetUid: Long, targetNick: String?, clientExpand: String?): Single<SendPuzzlePropsResponse>
}
