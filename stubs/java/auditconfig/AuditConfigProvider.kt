// Stand-in for the host's audit settings service (auditconfig): the settings the server gives the
// room; the confession (love-wall) settings hold the default texts of a confession gift.
package auditconfig

interface AuditConfigProvider {
    val confessionConfig: ConfessionConfig?
}

class ConfessionConfig(val lovewall_default_text: MutableList<String>? = null)
