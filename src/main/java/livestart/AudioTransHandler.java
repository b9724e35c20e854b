/*
 * Two commands: query the audio trans setting, and stop audio trans.
 */
package livestart;

public interface AudioTransHandler {
    void queryAudioTransSetting();
    void stopAudioTrans();
}
