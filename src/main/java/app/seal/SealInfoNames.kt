package app.seal

import app.proto.PropsItem

/** The seal gift list names a prop's propId as its id. */
internal val PropsItem.id: Int
    get() = propId
