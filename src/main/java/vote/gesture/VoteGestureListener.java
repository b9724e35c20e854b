package vote.gesture;

import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 投票手势事件回调
 */
public interface VoteGestureListener {

    /**
     * 处理滑动手势
     *
     * @param startMode 首次触发滑动手势时的VoteMode
     * @param endMode   最后触发滑动手势时的VoteMode
     */
    void onHandle(@NotNull LiveVoteGestureDispatcher.VoteMode startMode, @NotNull LiveVoteGestureDispatcher.VoteMode endMode, float distanceX, float distanceY);

    /**
     * 手势完成上报
     */
    void onReport(int pointerCount, int pointerIndex, int enumOpt, long sid);

    /**
     * 投票完成回调
     */
    void onVoteFinished(int pointerCount, int pointerIndex);
}
