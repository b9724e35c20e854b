/*
 * Carries whether to show the talk view and whether the switch came from a mic list change.
 */
package app.event.args;

/**
 * Event args data
 */
public class ShowTalkEvent {
    public boolean show;

    /**
     * 是否是上麦下麦触发的直播间状态切换 true:上麦下麦触发的直播间状态切换 false:非上麦下麦触发的直播间状态切换
     */
    public boolean fromMicListChange;

    /**
     * fromMicListChange keeps its default of false with this constructor.
     */
    public ShowTalkEvent(boolean show) {
        this.show = show;
    }

    public ShowTalkEvent(boolean show, boolean fromMicListChange) {
        this.show = show;
        this.fromMicListChange = fromMicListChange;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowTalk_EventArgs{" +
                "show=" + show +
                ",fromMicListChange=" + fromMicListChange +
                '}';
    }
}
