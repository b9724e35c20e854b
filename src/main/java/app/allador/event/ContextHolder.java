/*
 * Wraps one mutable AllaDorKeyInfo reference so it can be passed as an object.
 */
package app.allador.event;

import proto.AllaDorKeyInfo;

public class ContextHolder {
    public AllaDorKeyInfo context;

    public ContextHolder(AllaDorKeyInfo context) {
        this.context = context;
    }
}
