package app.event.args;

/**
 * Declares no members of its own but implements two event interfaces.
 */
public final class EmptyEventE implements pluginargs.ActivityGiftEffectTaskFinishEvent, eventdata.ActivityGiftTaskFinishEvent {
}
