package events;

/** My seat changed, under the name the team-fight sidebar's proxy listens for. */
public class SeatStatusArgs extends MySeatStatusChangeEventArgs {
}
