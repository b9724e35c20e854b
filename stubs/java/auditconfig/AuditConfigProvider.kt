// Stand-in for the host's audit settings service (auditconfig): the settings the server gives the
// room; the confession (love-wall) settings hold the default texts of a confession gift, and the
// audit settings say whether nicks and avatars pass audit before the room shows them.
package auditconfig

interface AuditConfigProvider {
    val confessionConfig: ConfessionConfig?

    /** Null when the host gives no audit settings. */
    val zwAuditConfig: ZwAuditConfig?
        get() = null
}

class ConfessionConfig(val lovewall_default_text: MutableList<String>? = null)

class ZwAuditConfig(
    val isChannelGiftEffectNickInfoEnable: Boolean = false,
    val isUseNickAvatarAudited: Boolean = false
)
