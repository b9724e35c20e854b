package com.duowan.cydemex.engagement.video.miccard.inter

import android.widget.FrameLayout

/**
 * Supplies one scene's compere data to the left and right mic cards. onCreate hands over the
 * parent and both card views, and onDestroy ends that pairing. The team fight implementation
 * returns uid 0 and an empty url when its model is missing.
 */
interface IMicCardModelStrategy {
    /**
     * 获取场景的左侧主播UID
     *
     * @return 左侧主播UID
     */
    val leftCompereUid: Long

    /**
     * 获取场景的右侧主播UID
     *
     * @return 右侧主播UID
     */
    val rightCompereUid: Long

    /**
     * 获取场景的左侧主播头像url
     *
     * @return 左侧主播头像url
     */
    val leftCompereAvatarUrl: String

    /**
     * 获取场景的右侧主播头像url
     *
     * @return 右侧主播头像url
     */
    val rightCompereAvatarUrl: String

    /**
     * 回调创建麦位状态管理器
     *
     * @param parent    麦卡父容器View
     * @param leftCard  左侧麦位绘制View包裹类
     * @param rightCard 右侧麦位绘制View包裹类
     */
    fun onCreate(parent: FrameLayout, leftCard: IMicCardView, rightCard: IMicCardView)

    /**
     * 回调销毁麦位状态管理器
     */
    fun onDestroy()

    /**
     * 判断场景是否有左侧主播
     *
     * @return true有左侧主播，false没有左侧主播
     */
    fun hasLeftCompere(): Boolean

    /**
     * 判断场景是否有右侧主播
     *
     * @return true有右侧主播，false没有右侧主播
     */
    fun hasRightCompere(): Boolean

    /**
     * 判断场景左侧主播是否有视频
     *
     * @return true左侧主播有视频，false左侧主播没有视频
     */
    fun hasLeftCompereVideoStream(): Boolean

    /**
     * 判断场景右侧主播是否有视频
     *
     * @return true右侧主播有视频，false右侧主播没有视频
     */
    fun hasRightCompereVideoStream(): Boolean

    /**
     * 麦位卡的状态变化刷新
     */
    fun updateMicCardStatus()
}
