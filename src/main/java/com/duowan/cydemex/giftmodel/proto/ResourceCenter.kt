package com.duowan.cydemex.giftmodel.proto

class ResourceCenter {
    fun getSchemaVersion(): Int {
        return 2
    }

    private var usedChannel = GiftConstant.UsedChannelEnum.DEFAULT

    private val tag = "ResourceCenter"

    private var resourcePrefix: String = ""

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: ResourceCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResourceCenter()
        }
    }

}
