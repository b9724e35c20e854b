/*
 * Holds one recommended user's nick, uid, yyid and avatar url; the fields are private vars read
 * only through getters that log each call. Omitted arguments default to empty strings and zero
 * ids. As a data class, equals, hashCode, toString and copy use all four fields.
 */
package gift.recommend

import com.baidu.yy.mobile.pandora.base.LogInjectManager

data class RecommendItem(
        private var nick: String? = "",
        private var uid: Long = 0,
        private var yyid: Long = 0,
        private var url: String? = ""//推荐人的头像url
) {
        fun getNick(): String? {
                LogInjectManager.info("Inject_RecommendItem", arrayOf<Any?>("getNick"))
                return nick
        }

        fun getUid(): Long {
                LogInjectManager.info("Inject_RecommendItem", arrayOf<Any?>("getUid"))
                return uid
        }

        fun getUrl(): String? {
                LogInjectManager.info("Inject_RecommendItem", arrayOf<Any?>("getUrl"))
                return url
        }

        fun getYyid(): Long {
                LogInjectManager.info("Inject_RecommendItem", arrayOf<Any?>("getYyid"))
                return yyid
        }
}
