/*
 * Carries the compere uid, the target uid, a login requirement and an optional prop id for showing
 * QuadeLio.
 */
package app.event.args;

public class ShowQuadeLioEvent {
    public long compereUid;
    public long toUid;
    public boolean needLoginAuthority;
    /**
     * Stays 0 when the three-argument constructor is used.
     */
    public int propId = 0;

    public ShowQuadeLioEvent(long compereUid, long toUid, boolean needLoginAuthority) {
        this.compereUid = compereUid;
        this.toUid = toUid;
        this.needLoginAuthority = needLoginAuthority;
    }

    public ShowQuadeLioEvent(long compereUid, long toUid, boolean needLoginAuthority, int propId) {
        this.compereUid = compereUid;
        this.toUid = toUid;
        this.needLoginAuthority = needLoginAuthority;
        this.propId = propId;
    }

    @Override
    public String toString() {
        // needLoginAuthority appears in the log under the label mIsNeedLoginAuthority.
        return "IYYLoveCallback_onShowQuadeLio_EventArgs{" +
                "compereUid=" + compereUid +
                ", toUid=" + toUid +
                ", mIsNeedLoginAuthority= " + needLoginAuthority +
                ", propId=" + propId +
                '}';
    }
}
