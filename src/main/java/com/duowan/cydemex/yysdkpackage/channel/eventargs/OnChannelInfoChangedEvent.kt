/*
 * Marker event with no fields, signalling that channel information changed.
 */
package com.duowan.cydemex.yysdkpackage.channel.eventargs

class OnChannelInfoChangedEvent
