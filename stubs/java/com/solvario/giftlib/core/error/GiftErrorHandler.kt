// Stand-in for the outside gift library (com.solvario.giftlib): a send the risk server stopped
// for a second check (challenge id). The risk server's check page is not rebuilt: the challenge
// is kept until the host's check answers it.
package com.solvario.giftlib.core.error

object GiftErrorHandler {
    var pendingChallenge: Long = 0L
        private set

    fun handle(challengeId: Long) {
        pendingChallenge = challengeId
    }

    fun answered() {
        pendingChallenge = 0L
    }
}
