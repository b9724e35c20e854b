/*
 * Wraps a set of long uids; the set is stored as passed, not copied.
 */
package app.allador.event;

import java.util.Set;

public class UidSetHolder {
    public Set<Long> uids;

    public UidSetHolder(Set<Long> ints) {
        uids = ints;
    }
}
