/*
 * Callback for an Ent JSON reply, passed retCode, seq, sid and an untyped response object.
 */
package datachannel;

public interface EntJsonListener {
    void onReceiveEntJson(int retCode, int seq, int sid, Object respDto);
}
