/*
 * Maps raw channel role codes to named roles and groups them into admin, guest, member and manager
 * bands by numeric range. ofRule turns a raw code back into a role.
 */
package com.duowan.cydemex.yysdkpackage.channel

enum class ChannelRole(val role: Int) {
    NULL(0),
    VISITOR(20),
    NORMAL(25),
    DELETED(50),
    TEMP_VIP(66),
    VIP(88),
    MEMBER(100),
    CA(150),
    PA(175),
    MANAGER(200),
    VP(230),
    OW(255),
    CS(300),
    POLICE(400),
    SA(1000),
    ;


    fun isAdmin(): Boolean {
        // Admin means 150 or above except 400, so SA (1000) and CS (300) qualify but POLICE does
        // not.
        return role >= CA.role && role != POLICE.role
    }

    fun isGuest(): Boolean {
        return role >= VISITOR.role && role <= DELETED.role
    }

    fun isMember(): Boolean {
        return role >= TEMP_VIP.role && role <= VIP.role
    }

    fun isManager(): Boolean {
        return role >= MANAGER.role
    }

    fun isVPorOw(): Boolean {
        return this == VP || this == OW
    }

    companion object {
        fun ofRule(role: Int): ChannelRole {
            for (rule in ChannelRole.values()) {
                if (rule.role == role) {
                    return rule
                }
            }
            // 未知的角色值回退为 NULL，不抛异常
            return ChannelRole.NULL;
        }
    }
}
