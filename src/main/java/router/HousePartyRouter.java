package router;

import com.yy.mobile.RxBus;

/**
 * The multi-video rooms' event router: the play models post their state changes here and the
 * seat components receive them on the default bus. It also asks the room to lay out its chat again
 * once the seats have their size.
 */
public final class HousePartyRouter {

    public static final HousePartyRouter instance = new HousePartyRouter();

    private HousePartyRouter() {
    }

    public static void post(Object event) {
        RxBus.getDefault().post(event);
    }

    public void refreshChatLayout() {
        post(new ChatLayoutRefreshEvent());
    }

    /** Posted when the seat area has its size, for the chat area to follow it. */
    public static final class ChatLayoutRefreshEvent {
    }
}
