// Stand-in for the host's nickname audit (nickaudit): the audited nick a broadcast's nick-show
// extension carries for a uid; null when it carries none, and the caller keeps the plain nick.
package nickaudit

import com.cydemex.mobile.user.ixbebex.IxbeBexExtInfo

object NickAuditUtil {
    private val audited = mutableMapOf<Long, String>()

    /** The host's audit answered for a uid. */
    fun putAuditedNick(uid: Long, nick: String) {
        audited[uid] = nick
    }

    fun auditNick(info: IxbeBexExtInfo, uid: Long): String? = audited[uid]

    fun getChannelAuditNick(info: IxbeBexExtInfo, uid: Long): String? = audited[uid]
}
