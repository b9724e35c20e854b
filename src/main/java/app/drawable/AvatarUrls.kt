package app.drawable

/** The avatar url helper under the package the fight popup imports it from. */
typealias AvatarUrls = app.love.AvatarUrls
