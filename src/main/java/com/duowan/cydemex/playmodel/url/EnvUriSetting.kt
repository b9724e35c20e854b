/*
 * Chooses host names by the global env switch. Each Host entry holds one name per environment, and
 * get picks one on every call, so changing env changes all later lookups.
 */
package com.duowan.cydemex.playmodel.url

import androidx.annotation.IntDef

/**
 * 接口域名、配置文件等公共配置url读取拼装（和具体游戏相关的url应该在各个游戏自己维护）
 */
object EnvUriSetting {
    @get:JvmStatic
    var env = 0

    @IntDef(0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class UriEnv

    public enum class Host(hostDev: String, hostTest: String, hostProduct: String) {
        FTS_HOST("fts-test.host.example", "fts-test.host.example", "fts.host.example"),;

        private var mHostTest = hostTest
        private var mHostDev = hostDev
        private var mHostProduct = hostProduct

        fun get(): String{
            // The env codes do not follow the constructor order: 0 gives dev, 1 gives product, 2
            // gives test, and any other value also gives product.
            return when(env){
                0 -> mHostDev
                1 -> mHostProduct
                2 -> mHostTest
                else -> mHostProduct
            }
        }
    }
}
