/*
 * Wraps one Stats value in a package-private field, so only this package reads it directly.
 */
package app.allador.event;

import app.proto.Stats;

public class EventHolder {
    Stats event;

    public EventHolder(Stats v) {
        event = v;
    }
}
