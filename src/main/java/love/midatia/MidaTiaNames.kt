package love.midatia

import app.proto.JoinTeamResp
import app.proto.ResponseStatus
import app.proto.SkillConfigResp
import app.proto.TurntableResultResp
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import services.LoginService
import services.ServerClock

/*
 * The team fight's messages and the channel under the names the team fight model reads them by.
 */

/** The signed-in user's uid, which the team fight stamps on its requests. */
val ServerClock.uid: Long
    get() = (LoveModelManager.getInstance().getService("LOGIN") as LoginService?)?.uid ?: 0L

val ResponseStatus.message: String get() = label

val ResponseStatus.code: Int get() = respCode

val SkillConfigResp.skillCfgs get() = midaTiaDragonSkillCfg

val TurntableResultResp.result: Int get() = count

val JoinTeamResp.team: Int get() = count
