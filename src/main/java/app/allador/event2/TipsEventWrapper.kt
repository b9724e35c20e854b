package app.allador.event2

/**
 * Plain class, so equality is by identity, unlike the wrapped TipsEvent.
 */
class TipsEventWrapper(var args: TipsEvent){
    /** The wrapped tip, as the result tips read its value (payload.value). */
    val payload: TipsEvent get() = args
}
