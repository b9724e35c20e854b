/*
 * Wraps one static concurrent queue in a process-wide singleton. The only operation offered is
 * clear, which logs twice and then empties the queue that every caller shares.
 */
package bubble;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BubbleQueue {

    public static final BubbleQueue INSTANCE = new BubbleQueue();
    private static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();


    private BubbleQueue() {
    }


    public final void clear() {
        LogInjectManager.info("Inject_CydeMexBubbleQueue",new Object[] {"clear"});
        Logger.info("CydeMexBubbleQueue", "clear called");

        queue.clear();
    }
}
