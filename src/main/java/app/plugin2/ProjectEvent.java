package app.plugin2;

/**
 * @className: ProjectEvent
 * @classDescription: 项目内事件类
 */
public final class ProjectEvent {
    /**
     * Marker event with no fields; subscribers react to its type alone.
     */
    public ProjectEvent() {
    }
}
