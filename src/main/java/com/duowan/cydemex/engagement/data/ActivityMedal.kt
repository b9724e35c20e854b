package com.duowan.cydemex.engagement.data

//房主头衔等
class ActivityMedal(
        //活动勋章具体内容 json 等数据
        var data: String? = null,
    //活动勋章位置 0-左边，1-右边。
    var pos: Int = 0,
    //优先级。统一顶部勋章和底部尾坠逻辑 ，按照优先级显示，数字越低优先级越高
    var priority: Int = 0
)
