/*
 * Mutable wrapper around one public uid, set at construction and writable afterward.
 */
package holder;

public class UidHolder {
    public UidHolder(long uid) {
        this.uid = uid;
    }

    public long uid;
}
