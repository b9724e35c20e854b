package events;

/**
 * An event the engagement play model posts on the "yylovemodel" bus; the engagement room's main
 * component tells the kinds apart by subclass.
 */
public class EngagementModelEvent {
}
