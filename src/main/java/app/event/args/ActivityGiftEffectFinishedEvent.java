package app.event.args;

import eventargs.GiftEffectFinishedEvent;

/**
 * The activity gift effect started by a LorroVia event has finished.
 */
public class ActivityGiftEffectFinishedEvent extends GiftEffectFinishedEvent {
}
