package app.wire

/*
 * The fight service's answers under the names the invite popup (FightInvitePopupComponent) gives
 * them: each is the message the fight model hands back for that request.
 */

/** The answer to accepting or refusing an invite (355): code and message. */
typealias AcceptGameResponse = app.proto.BundleMessage.RespHeader

/** The opposite-audio status (3721): result (1) and the flag (4), 1 when the audio is turned off. */
typealias Composite = app.proto.AgreeSoundInfo

/** The invite-receiving status (361). */
typealias InviteStatusResponse = app.proto.Status

/** The answer to setting the opposite-audio flag (3719): result (1) and the flag now in force (2). */
typealias NamedIndex = app.proto.AgreeSoundSetResult
