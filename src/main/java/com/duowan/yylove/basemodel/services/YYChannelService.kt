/*
 * Adapts the play SDK's ChannelService to ChannelApi. Channel ids, membership and the admin check
 * are read from ChannelApi on each call. Every mic-queue request is sent with the top channel id
 * as it stands when the request is made.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.yylove.yysdkpackage.channel.ChannelApi
import com.duowan.cydemex.yysdkpackage.channel.ChannelRole
import com.yy.android.yyloveplaysdk.modelbase.services.ChannelService

class YYChannelService : ChannelService() {
    override fun getSubSid(): Long {
        return ChannelApi.getSubSid()
    }

    override fun getTopSid(): Long {
        return ChannelApi.getTopSid()
    }

    override fun isInMicQueue(uid: Long): Boolean {
        return ChannelApi.getMicQueue().isInMicQueue(uid)
    }

    override fun sendJoinMicQueue() {
        ChannelApi.getMicQueue().sendJoinMicQueue(getTopSid())
    }

    override fun sendLeaveMicQueue() {
        ChannelApi.getMicQueue().sendLeaveMicQueue(getTopSid())
    }

    override fun sendKickOffMicQueue(uid: Long) {
        ChannelApi.getMicQueue().sendKickOffMicQueue(getTopSid(), uid)
    }

    override fun isInChannel(): Boolean {
        return ChannelApi.isInChannel()
    }

    override fun isChannelAdminForMe(): Boolean {
        // Admin means a role whose numeric value ranks strictly above MEMBER, so MEMBER itself and
        // anything lower give false.
        return ChannelApi.getChannelUserPermission().getCurrentRole().role > ChannelRole.MEMBER.role
    }
}
