package com.duowan.yylove.push.constant

 object ChannelType {
    /**
     * 第三方 token 类型
     */
     const val PUSH_TOKENMASK_YY = 0x000000 // 自己
     const val PUSH_TOKENMASK_XIAOMI = 0x000001 // 小米
     const val PUSH_TOKENMASK_HUAWEI = 0x000002 // 华为
     const val PUSH_TOKENMASK_UPUSH = 0x000004 // 自有推送-友盟 Upush
     /**
      * Equals 4 | 1 | 2 = 7.
      */
     const val PUSH_TOKENMASK_UPUSH_JUHE = PUSH_TOKENMASK_UPUSH or PUSH_TOKENMASK_XIAOMI or PUSH_TOKENMASK_HUAWEI //友盟推送+小米+华为聚合推送
     const val PUSH_TOKENMASK_GETUI = 0x000008 //个推
     const val PUSH_TOKENMASK_MEIZU = 0x000010 //魅族
     const val PUSH_TOKENMASK_OPPO = 0x000020 //OPPO
     const val PUSH_TOKENMASK_VIVO = 0x000040 //VIVO
     /**
      * 0x43 sets the same bits as VIVO | HUAWEI | XIAOMI, so compare whole values rather than test
      * bits.
      */
     const val PUSH_TOKENMASK_JIGUANG = 0x000043 //极光推送

     const val PUSH_TOKENMASK_DEFAULT = -123

}
