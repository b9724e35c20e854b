package app.event.args;

/** An activity gift's seat effect ran its time, as the fight layer listens for it. */
public interface GiftEffectFinishEvent {
}
