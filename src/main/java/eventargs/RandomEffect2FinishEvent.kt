package eventargs

import app.event.args.EmptyEventA

/**
 * The turntable of an effect-2 random gift has finished: RandomGiftEffectPlayController posts it on
 * the plugin bus and RandomEffect2EventProxy hands it to SpecialGiftInterceptor. It carries no data.
 */
typealias RandomEffect2FinishEvent = EmptyEventA

typealias RandomEffect2FinishEventArgs = EmptyEventA
