package proto

/** The play info the fight model sets (its love type and script ride in the game type and template). */
typealias PlayInfo = app.proto.PlayInfo
