package com.duowan.yylove.yysdkpackage.svc

/**
 * Observers of the service channel, registered on NotificationCenter.
 */
interface SvcApiCallback {

    /** The service channel is connected: app requests can be sent and data arrives. */
    interface SvcReady {
        fun onSvcReady()
    }
}
