/*
 * Immutable value of uid, sid and ssid that compares equal on all three, so it can serve as a map
 * key or set element.
 */
package matchinfo;

public final class PositionInfo {
    private final long uid;
    private final long sid;
    private final long ssid;

    public PositionInfo(long uid, long sid, long ssid) {
        this.uid = uid;
        this.sid = sid;
        this.ssid = ssid;
    }

    public final long getSid() {
        return sid;
    }

    public final long getSsid() {
        return ssid;
    }

    public final long getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and because the class is final no subclass can break
        // symmetry.
        if (!(o instanceof PositionInfo)) {
            return false;
        }
        PositionInfo other = (PositionInfo) o;
        if (uid != other.uid) {
            return false;
        }
        if (sid != other.sid) {
            return false;
        }
        return ssid == other.ssid;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31, so equal instances always hash alike and
        // the field order affects the result.
        return (Long.hashCode(uid) * 31 + Long.hashCode(sid)) * 31 + Long.hashCode(ssid);
    }

    @Override
    public String toString() {
        return "PositionInfo(uid=" + uid + ", sid=" + sid + ", ssid=" + ssid + ")";
    }
}
