// Stand-in for the host's audit config (auditconfig, handed in through Darts by the host): whether
// nicks and avatars pass audit before the room shows them.
package auditconfig

interface AuditConfigProvider {
    val zwAuditConfig: ZwAuditConfig?
}

class ZwAuditConfig(
    val isChannelGiftEffectNickInfoEnable: Boolean = false,
    val isUseNickAvatarAudited: Boolean = false
)
