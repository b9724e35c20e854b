/*
 * Keeps the current user's activity medal and the medal config list, both filled from protocol
 * messages on the Activity2 service. onCreate sends a list request (uri 12294). A 12295 response
 * first parses the JSON config, preloading every level image, then takes the first returned medal
 * as the user's own. A 12296 notice replaces that medal directly. Callers read the medal through
 * getMyActivityMedal, which drops an expired medal and asks again. getActivityMedal maps a key
 * built by getMyActivityMedalKey back to a level image url taken from the config. The requesting
 * flag stops overlapping list requests.
 */
package com.duowan.yylove.activitymedal

import com.duowan.yylove.activitymedal.entity.CydeMexMedalList
import com.duowan.yylove.bizmodel.basemodel.ChannelModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protocol.nano.FtsRank
import com.duowan.yylove.common.repository.JsonHelper
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import java.text.SimpleDateFormat
import java.util.Date

class CydeMexActivityMedalModel : ChannelModel() {
    private val TAG = "CydeMexActivityMedalModel"

    private val MF_IMD_ACTIVITY_MEDAL_PRE = "mf_activity_medal"

    // 我的勋章
    private var myActivityMedal: FtsRank.Medal? = null
    /**
     * Called once with each level url when the config arrives; while it is null, nothing is
     * preloaded.
     */
    var preLoadImage: ((url: String) -> Unit)? = null

    private var mMedalList: List<CydeMexMedalList>? = null

    /**
     * Set when a list request is sent and cleared only by a 12295 response, so until that response
     * arrives, further sendQueryRank calls return at once.
     */
    @Volatile
    private var requesting = false // 是否正在请求活动勋章list


    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        // Messages for other service apps, and null payloads, are ignored; unpackData runs before
        // the protobuf parse.
        if (svcApp == SvcApp.Activity2.appid && rawData != null) {
            val rankMsg = FtsRank.FtsRankMsg.parseFrom(unpackData(rawData))

            MLog.info(TAG, "onReceive rankMsg.uri = %d", rankMsg.uri)
            when (rankMsg.uri) {
                // 活动勋章列表响应
                12295 -> {
                    requesting = false
                    // The config is parsed before the medal is taken, so the medal's key can
                    // already resolve against mMedalList.
                    configActivityMedal(rankMsg)
                    handlerMedalList(rankMsg)
                }
                // 活动勋章变更通知
                12296 -> {
                    handlerMedalChanged(rankMsg)

                }
                else -> {
                    MLog.info(TAG, "rankMsg.uri:" + rankMsg.uri)
                }
            }
        }
    }

    private fun handlerMedalChanged(rankMsg: FtsRank.FtsRankMsg?) {
        rankMsg?.apply {
            activityMedalNotice?.apply {
                myActivityMedal = medal
                MLog.info(TAG, "handlerMedalChanged myActivityMedal : %s", myActivityMedal.toString())
                setMyActivityMedal()
                logExpireDate()
            }
        }

    }

    private fun logExpireDate() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // A missing medal falls back to 1 second, which gives a timestamp one second after the
        // epoch; the result only goes to the log.
        val expireDate = Date((myActivityMedal?.expireTime ?: 1L) * 1000L)
        MLog.info(TAG, "expireDate : %s", simpleDateFormat.format(expireDate))
    }

    private fun configActivityMedal(rankMsg: FtsRank.FtsRankMsg?) {
        rankMsg?.apply {
            getActivityMedalListResp?.medalConfig?.apply {
                MLog.info(TAG, "configActivityMedal called $this")
                // An empty config string leaves the previous mMedalList in place.
                if (isNotEmpty()) {
                    mMedalList = JsonHelper.parseJsonList(this, CydeMexMedalList::class.java)
                    mMedalList?.forEach { it ->
                        it.levelList?.forEach {
                            preLoadImage?.invoke(it.url)
                        }
                    }
                }

            }
        }
    }

    private fun handlerMedalList(rankMsg: FtsRank.FtsRankMsg?) {
        rankMsg?.apply {
            getActivityMedalListResp?.medalList?.apply {
                if (isNotEmpty()) {
                    // Only the first medal in the list is kept, and an empty list leaves the
                    // current medal unchanged.
                    myActivityMedal = get(0)
                    MLog.info(TAG, "handlerMedalList myActivityMedal : %s", myActivityMedal.toString())
                    setMyActivityMedal()
                    logExpireDate()
                }
            }
        }
    }

    @Synchronized
    private fun sendQueryRank() {
        MLog.info(TAG, "sendQueryRank：$requesting")
        if (requesting) {
            return
        }
        requesting = true

        val getMedalListReq = FtsRank.GetActivityMedalListReq().apply {

        }
        val newMsg = FtsRank.FtsRankMsg().apply {
            getActivityMedalListReq = getMedalListReq
        }

        // 请求活动勋章列表
        super.send(SvcApp.Activity2.appid, 12294, newMsg)
    }

    override fun onCreate() {
        super.onCreate()
        sendQueryRank()
    }

    override fun onUIHidden() {
        super.onUIHidden()
        // Hiding the UI drops the user's medal but keeps the config list.
        clearMedalData()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearMedalData()
    }

    /**
     * key 格式：mf_activity_medal_{medalId}_{level}，返回对应等级勋章的 url
     */
    fun getActivityMedal(key: String): String? {
        if (key.isEmpty()) {
            MLog.error(TAG, "key is empty")
        }
        // For "mf_activity_medal_7_2", split gives five parts, so medal 7 and level 2 are looked
        // up. A part that is not a number makes toInt throw NumberFormatException.
        val split = key.split("_")
        if (split.size < 5) {
            MLog.error(TAG, "key is error :" + split)
            return null
        }
        return mMedalList?.firstOrNull {
            it.medalId == split[3].toInt()
        }?.levelList?.firstOrNull { levelItem ->
            levelItem.level == split[4].toInt()
        }?.url
    }

    fun getMyActivityMedal(): FtsRank.Medal? {
        myActivityMedal?.let {
            // An expired medal is cleared and a new request is sent. This call still returns null,
            // and the fresh medal arrives later through onReceive.
            return if (isExpired(it.expireTime)) {
                removeExpiredMedal()
                sendQueryRank()
                null
            } else {
                it
            }
        }
        MLog.info(TAG, "getMyActivityMedal: null")
        return null
    }

    fun getMyActivityMedalKey(): String? {
        return myActivityMedal?.run {
            // medalId 7 at level 2 gives "mf_activity_medal_7_2", which getActivityMedal can split
            // back into the same numbers.
            generateActivityMedalKey(medalId.toLong(), level.toLong())
        }
    }

    /**
     * 判断过期时间是否已经到达
     */
    private fun isExpired(expireTime: Long): Boolean {
        // expireTime is in seconds, so 100 becomes 100000 ms. Date.before is strict, so a medal
        // that expires exactly now is not yet expired.
        val expireDate = Date(expireTime * 1000L)
        val nowDate = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val isExpired = expireDate.before(nowDate)
        MLog.info(TAG, "expireDate : %s", simpleDateFormat.format(expireDate))
        MLog.info(TAG, "nowDate : %s", simpleDateFormat.format(nowDate))
        MLog.info(TAG, "isExpired : %s", isExpired)
        return isExpired
    }

    private fun setMyActivityMedal() {
    }

    private fun clearMedalData() {
        myActivityMedal = null
    }


    private fun generateActivityMedalKey(medalId: Long, level: Long): String {
        return MF_IMD_ACTIVITY_MEDAL_PRE + "_" + medalId + "_" + level
    }

    private fun removeExpiredMedal() {
        myActivityMedal = null
    }


}
