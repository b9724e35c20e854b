package events;

/**
 * The user's place on the engagement waiting list may have changed.
 */
public class WaitPositionUpdated {
}
