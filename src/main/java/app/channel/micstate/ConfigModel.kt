package app.channel.micstate

/** The mic modes (mic.mode) build on the power chain under this name. */
typealias ConfigModel = PowerStateItem
