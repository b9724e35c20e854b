package fightevent

/** A fight tip as the tips take it: the wrapped TipsEvent that the fight model posts. */
typealias AllaDorInfo = app.allador.event2.TipsEventWrapper
