/*
 * Carries a uid and a volume level for a voice display update.
 */
package app.event.args;

public class ShowVoiceEvent {
    public long uid;
    public int vol;

    public ShowVoiceEvent(long uid, int vol) {
        this.uid = uid;
        this.vol = vol;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowVoice_EventArgs{" +
                "uid=" + uid +
                ", vol=" + vol +
                '}';
    }
}
