// Stand-in for the play server's answer to a take-off-seat request (com.duowan.mobile.dispatcher.model):
// its result code (0 for done) and message.
package com.duowan.mobile.dispatcher.model

class KickGuestRsp(val result: Result?) {
    class Result(val codeValue: Int, val messageValue: String?)
}
