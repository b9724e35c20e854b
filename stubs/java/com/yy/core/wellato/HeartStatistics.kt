// Stand-in for the statistics SDK's heartbeat reporter (com.yy.core.wellato), which no registry serves: it
// keeps the product id the host sets when it starts its heartbeat; the host here runs none, so it stays 0.
package com.yy.core.wellato

class HeartStatistics private constructor() {
    @Volatile
    private var prodId = 0

    fun getProdId(): Int = prodId

    fun setProdId(prodId: Int) {
        this.prodId = prodId
    }

    companion object {
        private val INSTANCE = HeartStatistics()

        @JvmStatic
        fun instance(): HeartStatistics = INSTANCE
    }
}
