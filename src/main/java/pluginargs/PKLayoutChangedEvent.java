package pluginargs;

/** The team-PK room changed the height of its video area. */
public class PKLayoutChangedEvent {
}
