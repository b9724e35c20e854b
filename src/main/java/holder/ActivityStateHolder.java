package holder;

/** Holds the uid the plugin's activity state belongs to, from plugin create until destroy. */
public final class ActivityStateHolder {
    private static long uid;
    private static boolean active;

    private ActivityStateHolder() {
    }

    public static synchronized void init(long userId) {
        uid = userId;
        active = true;
    }

    public static synchronized void reset() {
        uid = 0;
        active = false;
    }

    public static synchronized long getUid() {
        return uid;
    }

    public static synchronized boolean isActive() {
        return active;
    }

    /** Whether the room shows the red packet entry; the bottom bar tells its listeners of a change. */
    public static void setRedPacketShowed(boolean showed) {
        view.bottom.BottomViewManager.setRedPacketShowed(showed);
    }
}
