package events;

/** Asks the room to show the hat tips guide to a user who has not paid yet. */
public class HatCapTipsEvent {
}
