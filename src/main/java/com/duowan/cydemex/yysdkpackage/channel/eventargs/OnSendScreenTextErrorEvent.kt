/*
 * Event holding the optional reason text for a failed screen-text send.
 */
package com.duowan.cydemex.yysdkpackage.channel.eventargs

class OnSendScreenTextErrorEvent(reason: String?) {
    val reason: String?

    init {
        this.reason = reason
    }

}
