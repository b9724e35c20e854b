package com.duowan.cydemex.engagement.video.miccard.inter

import nativemap.java.Types

/**
 * One side's mic card, driven by the strategy. getCompereInfo may return null, so callers must
 * handle a card without info.
 */
interface IMicCardView {
    /**
     * 麦位状态管理器回调销毁麦位View
     */
    fun onDestroy()

    /**
     * 获取麦位的主播UID
     *
     * @return 麦位主播UID
     */
    fun getCompereUid(): Long

    /**
     * 获取麦位的主播信息
     *
     * @return SPersonInfo主播信息
     */
    fun getCompereInfo(): Types.SPersonInfo?

    /**
     * 展示主播昵称和头像
     *
     * @param compereUid 主播UID
     */
    fun showCompereInfo(compereUid: Long)

    /**
     * 展示非主播UI(主要展示等待主播)
     */
    fun showNotCompereInfo()

    /**
     * 刷新麦位视频上关注的状态
     */
    fun refreshFollowStatus()

    /**
     * 刷新左侧或者右侧的麦位背景view
     */
    fun setDefaultImageBgAndTipStatus(hasVideo: Boolean)

    /**
     * 展示大窗下 有视频无主播的提示
     */
    fun showBigViewNoVideoOfCompere()

    /**
     * 展示小窗下 有视频无主播的提示
     */
    fun showSmallViewNoVideoOfCompere()

    /**
     * Replaces the tip text shown on the card when it has no video.
     */
    fun setNoVideoTips(tips : String)

}
