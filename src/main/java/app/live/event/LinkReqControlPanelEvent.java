/*
 * Event carrying whether the link-request control panel should show.
 */
package app.live.event;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public class LinkReqControlPanelEvent {
    private boolean show;

    public LinkReqControlPanelEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        // Logs on every read, not at construction.
        LogInjectManager.info("Inject_OnLinkReqControlPanel_Status_Changed_Event", new Object[]{"isShow"});
        return this.show;
    }
}
