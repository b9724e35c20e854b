/*
 * Reports a positive team id as new unless the previous info shares it; a null previous info
 * counts as new.
 */
package midatia

import app.proto.KeyInfo

internal fun KeyInfo.isNewTeam(lastKeyInfo: KeyInfo?): Boolean {
    return teamId > 0 && !(lastKeyInfo?.let {
        teamId == lastKeyInfo.teamId
    } ?: false)
}
