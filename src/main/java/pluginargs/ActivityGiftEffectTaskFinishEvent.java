package pluginargs;

/** An activity gift's seat effect ran its time; the props controller posts it as EmptyEventE. */
public interface ActivityGiftEffectTaskFinishEvent extends eventdata.ActivityGiftTaskFinishEvent, activityevent.ActivityGiftEffectTaskFinishEvent {
}
