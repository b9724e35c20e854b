package app.allador.event2

/**
 * Plain class, so equality is by identity, unlike the wrapped TipsEvent.
 */
class TipsEventWrapper(var args: TipsEvent){
}
