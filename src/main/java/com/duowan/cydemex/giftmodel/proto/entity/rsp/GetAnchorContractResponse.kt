package com.duowan.cydemex.giftmodel.proto.entity.rsp

// 获取主播签约信息返回
data class GetAnchorContractResponse(val seq: Long = 0 //序列号
                                    , val result: Int = 0               // 0成功，其他失败 ,101 - 已经存在该合约
                                    , val message: String? = ""  /////msg
                                    , var anchorUid: Long = 0
                                    , var contractSid: Long = 0//贴合同的SID
                                    , var contractAsid: Long = 0)  //贴合同的ASID
