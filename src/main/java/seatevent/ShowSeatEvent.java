package seatevent;

/** The compere tapped an empty seat of the party room: the seat picker is to show. */
public class ShowSeatEvent {
}
