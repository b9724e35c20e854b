/*
 * Carries the sid, ssid and raw byte context of a multi-kick result.
 */
package com.duowan.cydemex.yysdkpackage.channel.eventargs

class JoinChannelResultCallback_OnMultiKick(var sid:Long, var ssid:Long, var mMultiKickContext:ByteArray)
