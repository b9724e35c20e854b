package punishment;

/**
 * Posted on the room plugin's bus when the fight result popup closes and the losing side's
 * punishment begins; the fight panel listens for it.
 */
public class PunishmentStartEvent extends app.placeholder.PlaceholderStub {
}
