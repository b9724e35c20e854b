/*
 * Holds the per-anchor PK status codes and a source-only marker annotation for them.
 */
package com.duowan.yylove.protocol.nano

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class PlayProtoContants {
    companion object {
        // 0.None、无PK|1.Match、PK匹配中(特供吊打大屏)|2.Start、PK开始|3.Punishment、PK惩罚|4.End、PK结束
        //        每个主播的PK状态
        const val EAllaDorStatusNone = 0
        /**
         * The values chain by one from None: Match 1, Start 2, Punishment 3, End 4.
         */
        const val EAllaDorStatusMatch = EAllaDorStatusNone + 1
        const val EAllaDorStatusStart = EAllaDorStatusMatch + 1
        const val EAllaDorStatusPunishment = EAllaDorStatusStart + 1
        const val EAllaDorStatusEnd = EAllaDorStatusPunishment + 1
    }

    /**
     * The marker is kept only in source and is discarded at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AllaDorStatus
}
