/*
 * Event carrying user, admin and channel ids, each zero when omitted.
 */
package com.duowan.cydemex.yysdkpackage.channel.eventargs

class OnChannelTuoRenEvent (val uid: Long = 0, val admin: Long = 0, val sid: Long = 0, val ssid: Long = 0, val asid: Long = 0)
