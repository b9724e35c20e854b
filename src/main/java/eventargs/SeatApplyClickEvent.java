package eventargs;

/**
 * A signed-in user who is not seated clicked an empty seat: the seat application is checked.
 */
public class SeatApplyClickEvent {
}
