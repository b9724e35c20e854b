package app.live.event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class SyleVelCandidatePanelEvent {
    private boolean show;

    public SyleVelCandidatePanelEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        // Every read of show writes an info log entry, not just the first.
        LogInjectManager.info("Inject_OnSyleVelCandidatePanel_Status_Changed_Event", new Object[]{"isShow"});
        return this.show;
    }

    /** The name Kotlin readers use (arg.isShow); the same value as getShow. */
    public boolean isShow() {
        return getShow();
    }
}
