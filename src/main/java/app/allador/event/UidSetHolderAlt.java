/*
 * Wraps a set of long uids and has the same shape as UidSetHolder.
 */
package app.allador.event;

import java.util.Set;

public class UidSetHolderAlt {
    public Set<Long> uids;

    public UidSetHolderAlt(Set<Long> ints) {
        uids = ints;
    }
}
