// Stand-in for the live host's event (event2) that the room's top layer posts once its view exists.
package event2;

public class TopViewCreatedEvent {
}
