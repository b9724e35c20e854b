/*
 * Tracks the logged-in user's roles in each sub-channel, filled from role events. onChannelRolers
 * stores each role entry for the current uid and also records the top channel's role when an entry
 * matches the top sid. getCurrentRole returns the higher of the current sub-channel role and the
 * top-channel role. reset clears both so a new channel starts from NULL.
 */
package com.duowan.cydemex.yysdkpackage.channel

import com.duowan.yylove.yysdkpackage.channel.ChannelApi

import android.support.v4.util.LongSparseArray

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.bratevik.outlet.SessEvent

class UserChannelPermission {
    private val TAG = "UserChannelPermission"
    val roles: LongSparseArray<ChannelRole> = LongSparseArray()
    var topChannelRole = ChannelRole.NULL

    fun onChannelRolers(evt: SessEvent.ETSessChannelRolers) {
        // Events for other users change nothing but are still logged.
        if (evt.mUid == LoginApi.uid) {
            for (roler in evt.mRolers) {
                roles.put(roler.mSubSid, ChannelRole.ofRule(roler.mRoler))
                if (roler.mSubSid == ChannelApi.topSid) {
                    topChannelRole = ChannelRole.ofRule(roler.mRoler)
                }
            }

        }
        MLog.info(TAG, "onChannelRolers $roles")
    }

    fun getRoleBySubSid(subSid: Long): ChannelRole {
        MLog.debug(TAG, "subsid :$subSid")
        // An unknown sub-channel yields ChannelRole.NULL instead of null.
        return roles[subSid] ?: ChannelRole.NULL
    }

    /**
     * current role
     */
    fun getCurrentRole(): ChannelRole {
        var role = ChannelRole.NULL
        // The numeric role fields are compared, and a tie keeps the top-channel role. For example,
        // a sub role of 100 against a top role of 50 returns the sub role.
        role = if (getRoleBySubSid(ChannelApi.subSid).role > topChannelRole.role) {
            getRoleBySubSid(ChannelApi.subSid)
        } else {
            topChannelRole
        }
        MLog.info(TAG, "current role :$role")
        return role
    }

    fun reset() {
        roles.clear()
        topChannelRole = ChannelRole.NULL
    }
}
