package com.duowan.cydemex.engagement.giftanimate

/**
 * type sets stacking order: a higher type draws above a lower one.
 */
enum class AnimHierarchyType(val type: Int) {
    /**
     * 礼物流
     */
    GiftStream(0),
    /**
     * 模板礼物流
     */
    TemplateStream(1),
    /**
     * svga 特效礼物流
     */
    GiftSvgaStream(2),

    /**
     * svga 特效置顶大礼物
     */
    GiftBigSvgaStream(3),

    /**
     * gif 等级飞机动画
     */
    PlaneStream(4),

    /**
     * 拼图动画流
     */
    PuzzleSvgaStream(5);



}
