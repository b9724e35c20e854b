package pluginargs;

/** The team-PK room's main component resumed, after its seat zone and panel. */
public class PKComponentResumeEvent {
}
