package activityevent;

/** An activity gift's seat effect ran its time, as the fight layer's event proxy subscribes to it; posted as EmptyEventE. */
public interface ActivityGiftEffectTaskFinishEvent extends app.event.args.GiftEffectFinishEvent {
}
