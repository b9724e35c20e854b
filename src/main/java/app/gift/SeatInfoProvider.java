package app.gift;

import org.jetbrains.annotations.NotNull;

/**
 * 麦位相关接入类
 */
public interface SeatInfoProvider {

    /**
     * 查找麦的索引
     */
    int querySeatItemIndexByUid(long currentUid);

    /**
     * 查询麦的target 主播的id
     */
    long queryTargetCompereByUid(long channelId);

    /**
     * 查询麦的target 麦位名
     */
    @NotNull
    String queryTargetSeatNameByUid(long channelId);
}
