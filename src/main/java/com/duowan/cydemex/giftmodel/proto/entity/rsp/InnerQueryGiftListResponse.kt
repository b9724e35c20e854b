/*
 * Holds the raw fields of a gift-list query reply with private setters, so its values come only
 * from deserialization. The expand JSON string is parsed into PropInfosExpand the first time it is
 * read.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import androidx.annotation.Keep
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfosExpand
import com.duowan.cydemex.giftmodel.utils.JsonHelper

/**
 * 查询gift rsp
 */
@Keep
class InnerQueryGiftListResponse {

    /**
     * 指令id
     */
    var cmd: Int = 0
        private set

    /**
     * 序列号
     */
    val seq: String? = ""

    /**
     * 处理结果
     */
    var result: Int = 0
        private set

    val message: String? = ""

    val urlPrefix: String? = ""

    /**
     * md5版本号
     */
    val md5Version: String? = ""

    var compress: Int = 0
        private set

    val compressData: String? = ""

    /**
     * 信息列表
     */
    var propsList: List<PropInfo>? = null
        private set

    /**
     * 扩展数据
     */
    var expand: String? = null
        private set

    /**
     * 解析扩展数据 expand
     */
    val propInfoExpand: PropInfosExpand? by lazy {
        expand?.let {
            JsonHelper.fromJson(it, PropInfosExpand::class.java)
        }
    }

    /**
     * Reading propInfoExpand here runs that parse if it has not run yet.
     */
    override fun toString(): String {
        return "InnerQueryGiftListResponse:" +
                "{" +
                "expand:${expand}," +
                "propInfoExpand:${propInfoExpand}" +
                "}"
    }
}
