package proto

/**
 * The engagement room's key info goes by this name in the engagement model and by KeyInfo3 in the
 * notify center, the checker and the event that carries it: one message under two names.
 */
typealias ActivityKeyInfo = app.proto.KeyInfo3
