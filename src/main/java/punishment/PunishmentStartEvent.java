/*
 * An empty event type: only its arrival signals anything, since it carries no data.
 */
package punishment;

public class PunishmentStartEvent {}
