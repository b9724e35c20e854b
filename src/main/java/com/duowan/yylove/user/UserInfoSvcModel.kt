/*
 * Bridges user-profile traffic between a service channel and the app's event bus. Outgoing
 * requests go out on the UserInfo app id as a FriendsTemplateUserInfo envelope tagged with a uri
 * and the lazily built platform info. Incoming packets reach onReceive, which unpacks them, parses
 * the same envelope and dispatches on its uri to a handler. Each handler converts protocol
 * messages into nativemap types and posts an event on RxBus. The class keeps no per-request state,
 * so callers see replies only through those events. Profile updates take a bit mask that decides
 * which fields buildDatingInfo copies.
 */
package com.duowan.yylove.user

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.protocol.nano.FriendCommon
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.BatchGetPersonalInfoResp
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.DatingInfo
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.FriendsTemplateUserInfo
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.GetDatingIntentCfgReq
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.GetDatingIntentCfgResp
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.GetPersonalInfoResp
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.PhotoInfo
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.UpdatePersonalInfoReq
import com.duowan.cydemex.protocol.nano.YyfriendsUserinfo.UpdatePersonalInfoResp
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import com.duowan.yylove.yysdkpackage.svc.SvcApp
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import nativemap.java.Types.SCompereLevelInfo
import nativemap.java.Types.SDatingInfo
import nativemap.java.Types.SDatingIntentConfig
import nativemap.java.Types.SPersonBaseInfo
import nativemap.java.Types.SPersonInfo
import nativemap.java.Types.SUserActInfo
import nativemap.java.Types.TPersonField.EPersonFieldBirthday
import nativemap.java.Types.TPersonField.EPersonFieldCity
import nativemap.java.Types.TPersonField.EPersonFieldCountry
import nativemap.java.Types.TPersonField.EPersonFieldFakeName
import nativemap.java.Types.TPersonField.EPersonFieldFakePortrait
import nativemap.java.Types.TPersonField.EPersonFieldGoodAt
import nativemap.java.Types.TPersonField.EPersonFieldHeight
import nativemap.java.Types.TPersonField.EPersonFieldInterest
import nativemap.java.Types.TPersonField.EPersonFieldMotto
import nativemap.java.Types.TPersonField.EPersonFieldNickname
import nativemap.java.Types.TPersonField.EPersonFieldPhoto
import nativemap.java.Types.TPersonField.EPersonFieldPortrait
import nativemap.java.Types.TPersonField.EPersonFieldProvince
import nativemap.java.Types.TPersonField.EPersonFieldProvinceCity
import nativemap.java.Types.TPersonField.EPersonFieldSex
import nativemap.java.Types.TPersonField.EPersonFieldTags
import nativemap.java.Types.TPersonField.EPersonFieldWeight
import nativemap.java.Types.TResponseCode
import nativemap.java.Types.TSex
import com.ixrozo.model.toSDatingInfo
import com.ixrozo.model.wrap
import com.ixrozo.model.wrapBaseInfo
import com.yy.android.yyloveannotation.LifeCycleProvider
import com.yy.android.yyloveannotation.LifeCycleProviderType
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent
import com.yy.mobile.RxBus

class UserInfoSvcModel : UriSvcModel() {

    /** The platform info for the callers that ask for it through getPlatformInfo(). */
    fun getPlatformInfo(): FriendCommon.PlatformInfo = platformInfo

    /**
     * Kotlin would give this property a JVM getter named getPlatformInfo(), which clashes with the
     * explicit function above, so the getter is renamed. The lazy block runs once, on first
     * access, and every later request reuses the same instance.
     */
    @get:JvmName("platformInfoValue")
    val platformInfo: FriendCommon.PlatformInfo by lazy {
        val platInfo = FriendCommon.PlatformInfo()
        platInfo?.run {
            platform = 3
            // If platformService is null, the safe call yields null and systemInfo is left null
            // rather than failing.
            systemInfo = platformService?.version
        }

        platInfo
    }

    override fun onDestroy() {
        MLog.debug(TAG, "ondestroy")
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        MLog.debug(TAG, "oncreate")
    }

    override fun getLifeCycleProvider(): LifeCycleProvider {
        val lifeCycleProvider = LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP)
        return lifeCycleProvider
    }

    private fun getAppId(): Int {
        return SvcApp.UserInfo.appid
    }

    /**
     * Packets for other app ids, null payloads and envelopes that parse to null are dropped. A uri
     * with no matching branch is logged and then ignored.
     */
    override fun onReceive(svcApp: Int, rawData: ByteArray?) {
        if (svcApp == getAppId() && rawData != null) {
            val packetData = unpackData(rawData)
            val friendsTemplateUserInfo = FriendsTemplateUserInfo.parseFrom(packetData)
            if (friendsTemplateUserInfo != null) {
                val uri = friendsTemplateUserInfo.uri
                MLog.info(TAG, "onReceive appid:$svcApp uri: $uri")
                // The envelope is turned into JSON only when the build is debuggable, so normal
                // builds skip the serialization cost.
                if (MLog.isDebuggable()) {
                    MLog.debug(TAG, "onReceive uri: " + uri + ", json: " + JsonHelper.toJson(friendsTemplateUserInfo))
                }
                // Requests sent from this class use uris 3007 and 3001. The replies handled here
                // arrive under 3008 and 3002, plus the two profile lookups 3030 and 3004.
                when (uri) {
                    3030 -> onBatchGetPersonalInfoResp(friendsTemplateUserInfo.batchGetPersonalInfoResp)
                    3004 -> onGetPersonalInfoResp(friendsTemplateUserInfo.getPersonalInfoResp)
                    3002 -> onUpdatePersonalInfoResp(friendsTemplateUserInfo.updatePersonalInfoResp)
                    3008 -> onGetDatingIntentCfgRsp(friendsTemplateUserInfo.getDatingIntentResp)
                }
            }
        }
    }

    /**
     * Posts one batch event per response, even when the filtered list is empty. Nothing is posted
     * when the response or its datingInfo array is null. For example, three entries where one is
     * null and one maps to uid 0 produce a list of one.
     */
    private fun onBatchGetPersonalInfoResp(batchGetPersonalInfoResp: BatchGetPersonalInfoResp?) {
        if (batchGetPersonalInfoResp != null) {
            val datingInfoList = batchGetPersonalInfoResp.datingInfo
            if (datingInfoList != null) {
                val baseInfoList: MutableList<SPersonBaseInfo> = ArrayList()
                for (datingInfo in datingInfoList) {
                    if (datingInfo != null) {
                        if (MLog.isDebuggable()) {
                            MLog.debug(TAG, "datingInfo json: %s", JsonHelper.toJson(datingInfo))
                        }
                        val baseInfo: SPersonBaseInfo = datingInfo.wrapBaseInfo()
                        // Entries whose converted uid is zero or negative are treated as unusable
                        // and left out of the event.
                        if (baseInfo.uid > 0) {
                            if (MLog.isDebuggable()) {
                                MLog.debug(TAG, "baseInfo json: %s", JsonHelper.toJson(baseInfo))
                            }
                            baseInfoList.add(baseInfo)
                        }
                    }
                }
                MLog.info(TAG, "IUserClient_onRequestBasicUserInfo_EventArgs called")
                RxBus.getDefault().post(IUserClient_onRequestBasicUserInfo_EventArgs(baseInfoList))
            }
        }
    }

    /**
     * Absent sub-messages are replaced with empty defaults. As a result, the posted SPersonInfo
     * always has non-null datingInfo, baseInfo, actInfo and compereLevelInfo, and consumers need
     * no null checks on them.
     */
    private fun onGetPersonalInfoResp(getPersonalInfoResp: GetPersonalInfoResp?) {
        if (getPersonalInfoResp != null) {
            val personInfo = SPersonInfo()
            val datingInfo = if (getPersonalInfoResp.datingInfo != null) {
                getPersonalInfoResp.datingInfo
            } else {
                DatingInfo()
            }
            personInfo.datingInfo = datingInfo.toSDatingInfo()
            personInfo.baseInfo = datingInfo.wrapBaseInfo()
            val actInfo = if (getPersonalInfoResp.userActInfo != null) {
                getPersonalInfoResp.userActInfo.wrap()
            } else {
                SUserActInfo()
            }
            personInfo.actInfo = actInfo
            val compereLevelInfo = if (getPersonalInfoResp.comprereLevelInfo != null) {
                getPersonalInfoResp.comprereLevelInfo.wrap()
            } else {
                SCompereLevelInfo()
            }
            personInfo.compereLevelInfo = compereLevelInfo
            // Each counter is copied only when the wire message marks it present; otherwise it
            // keeps the SPersonInfo default. toUInt().toLong() reads the 32-bit value as unsigned,
            // so a wire value of -1 becomes 4294967295.
            if (getPersonalInfoResp.hasCharm()) {
                personInfo.charmValue = getPersonalInfoResp.charm.toUInt().toLong()
            }
            if (getPersonalInfoResp.hasHiCount()) {
                personInfo.hiValue = getPersonalInfoResp.hiCount.toUInt().toLong()
            }
            if (getPersonalInfoResp.hasAssit()) {
                personInfo.likeValue = getPersonalInfoResp.assit.toUInt().toLong()
            }
            val info = getPersonalInfoResp.levelInfo
            // The level defaults to 0 when the response carries no levelInfo.
            val level = if (info != null) info.level.toUInt().toLong() else 0L
            personInfo.level = level
            // The explicit uid overrides whatever wrapBaseInfo derived from datingInfo. This keeps
            // the top-level uid and baseInfo.uid identical.
            if (getPersonalInfoResp.hasUid()) {
              val uid = getPersonalInfoResp.uid
              personInfo.baseInfo.uid = uid
              personInfo.uid = uid
            }

            if (MLog.isDebuggable()) {
                MLog.debug(TAG, "profile json: %s", JsonHelper.toJson(personInfo))
            }
            RxBus.getDefault().post(IUserClient_onRequestDetailUserInfo_EventArgs(personInfo))
        }
    }

    private fun onUpdatePersonalInfoResp(updatePersonalInfoResp: UpdatePersonalInfoResp?) {
        if (updatePersonalInfoResp != null) {
            val rxBus = RxBus.getDefault()
            // The raw response code is mapped to TResponseCode and forwarded together with the
            // message text. The dating info is null when the reply omits it.
            val responseCode: TResponseCode = TResponseCode.valueOf(updatePersonalInfoResp.response.respCode)
            val msg: String = updatePersonalInfoResp.response.respMsg
            var datingInfo: SDatingInfo? = null
            if (updatePersonalInfoResp.datingInfo != null) {
                datingInfo = updatePersonalInfoResp.datingInfo.toSDatingInfo()
            }
            rxBus.post(IUserClient_onUpdateUserInfo_EventArgs(responseCode, msg, datingInfo))
        }
    }

    /**
     * Sends an empty config request. The result comes back asynchronously through onReceive under
     * uri 3008 and reaches callers only as the posted config event.
     */
    fun sendGetDatingIntentCfgReq() {
        MLog.debug(TAG, "sendGetDatingIntentCfgReq")
        val friendsTemplateUserInfo = FriendsTemplateUserInfo()
        friendsTemplateUserInfo.uri = 3007
        val req = GetDatingIntentCfgReq()
        friendsTemplateUserInfo.from = platformInfo
        friendsTemplateUserInfo.getDatingIntentReq = req
        send(getAppId(), 3007, friendsTemplateUserInfo)
    }

    private fun onGetDatingIntentCfgRsp(rsp: GetDatingIntentCfgResp?) {
        if (rsp != null) {
            val config = SDatingIntentConfig()
            // The three protocol arrays are copied into lists so the config object does not share
            // the wire arrays.
            config.goodAt = rsp.goodAt.toList()
            config.interests = rsp.interest.toList()
            config.tags = rsp.tag.toList()
            MLog.info(TAG, " send IUserClient_onGetDatingIntentConfigInfo_EventArgs code: %d", rsp.response.respCode)
            RxBus.getDefault().post(IUserClient_onGetDatingIntentConfigInfo_EventArgs(TResponseCode.valueOf(rsp.response.respCode), config))
        }
    }

    /**
     * fieldId is a bit mask of TPersonField values that selects which parts of personInfo are
     * sent. isGuest is true when the engagement model reports a guest position of zero or more.
     * The !! throws if that model is not registered.
     */
    fun sendUpdatePersonInfoReq(fieldId: Int, personInfo: SPersonInfo) {
        MLog.debug(TAG, "sendUpdatePersonInfoReq fieldId:$fieldId")
        val friendsTemplateUserInfo = FriendsTemplateUserInfo()
        friendsTemplateUserInfo.uri = 3001
        val updatePersonalInfoReq = UpdatePersonalInfoReq()
        updatePersonalInfoReq.ifWebside = false
        updatePersonalInfoReq.isGuest = LoveModelManager.getModelNullable(LoveEngagementModel::class.java)!!.myGuestPos >= 0
        // buildDatingInfo can set ifClearPhoto on this same request, so it must run on
        // updatePersonalInfoReq before the envelope is sent.
        updatePersonalInfoReq.datingInfo = buildDatingInfo(fieldId, personInfo, updatePersonalInfoReq)
        friendsTemplateUserInfo.from = platformInfo
        friendsTemplateUserInfo.updatePersonalInfoReq = updatePersonalInfoReq
        send(getAppId(), 3001, friendsTemplateUserInfo)
    }

    /**
     * Each field is copied only when its flag's bits are all present in the mask, tested as (mask
     * and flag) == flag. Unselected fields keep DatingInfo defaults. For example, a mask of
     * EPersonFieldHeight or EPersonFieldNickname fills only height and nick. Missing source values
     * fall back to 0 or an empty string.
     */
    private fun buildDatingInfo(filedId: Int, personInfo: SPersonInfo, req: UpdatePersonalInfoReq): DatingInfo {
        val datingInfo = DatingInfo()
        val sInfo = personInfo.datingInfo
        val baseInfo = personInfo.baseInfo

        if (filedId and EPersonFieldHeight.value == EPersonFieldHeight.value) {
            datingInfo.height = sInfo?.height?.let { it } ?: 0
        }
        if (filedId and EPersonFieldWeight.value == EPersonFieldWeight.value) {
            datingInfo.weight = sInfo?.weight?.let { it } ?: 0
        }
        if (filedId and EPersonFieldMotto.value == EPersonFieldMotto.value) {
            datingInfo.datingMotto = baseInfo?.motto?.let { it } ?: ""
        }
        if (filedId and EPersonFieldTags.value == EPersonFieldTags.value) {
            // When tags is null, the safe call assigns null instead of an empty array.
            datingInfo.tag = sInfo?.tags?.toTypedArray()
        }
        if (filedId and EPersonFieldFakeName.value == EPersonFieldFakeName.value) {
            datingInfo.fakeName = baseInfo?.fakeName?.let { it } ?: ""
        }
        if (filedId and EPersonFieldFakePortrait.value == EPersonFieldFakePortrait.value) {
            datingInfo.fakeAvatarInfo = baseInfo?.fakePortrait?.let { it } ?: ""
        }
        // An empty photo list is sent as the ifClearPhoto request flag rather than as an empty
        // array. A null list, or a null sInfo, leaves photos out of the update entirely.
        if (filedId and EPersonFieldPhoto.value == EPersonFieldPhoto.value) {
            if (sInfo != null) {
                //支持删除相册情况
                if (sInfo.photos?.isEmpty() == true) {
                    req.ifClearPhoto = true
                } else if (sInfo.photos != null) {
                    // Each URL becomes a PhotoInfo with only its url set.
                    val photos = sInfo.photos.map {
                        PhotoInfo().apply {
                            url = it
                        }
                    }
                    datingInfo.photo = photos.toTypedArray()
                }
            }
        }

        if (filedId and EPersonFieldGoodAt.value == EPersonFieldGoodAt.value) {
            // When goodat is null, the field keeps its default instead of being overwritten.
            if (sInfo?.goodat != null) {
                datingInfo.goodat = sInfo.goodat.toTypedArray()
            }
        }

        if (filedId and EPersonFieldInterest.value == EPersonFieldInterest.value) {
            // When interest is null, the field keeps its default, as with goodat above.
            if (sInfo?.interest != null) {
                datingInfo.interest = sInfo.interest.toTypedArray()
            }
        }

        if (filedId and EPersonFieldPortrait.value == EPersonFieldPortrait.value) {
            // A fresh PhotoInfo is always attached when this flag is set. Its url is empty when no
            // portrait is available.
            datingInfo.avatarInfo = PhotoInfo()
            datingInfo.avatarInfo.url = baseInfo?.portrait?.let { it } ?: ""
        }

        if (filedId and EPersonFieldNickname.value == EPersonFieldNickname.value) {
            datingInfo.nick = baseInfo?.nickname?.let { it } ?: ""
        }

        if (filedId and EPersonFieldSex.value == EPersonFieldSex.value) {
            // A missing sex is sent as TSex.ENoDefine rather than 0.
            datingInfo.sex = baseInfo?.sex?.value ?: TSex.ENoDefine.value
        }

        if (filedId and EPersonFieldBirthday.value == EPersonFieldBirthday.value) {
            datingInfo.birthday = baseInfo?.birthday?.let { it } ?: ""
        }

        if (filedId and EPersonFieldCountry.value == EPersonFieldCountry.value) {
            datingInfo.country = sInfo?.country?.toInt() ?: 0
        }

        if (filedId and EPersonFieldProvince.value == EPersonFieldProvince.value) {
            datingInfo.province = sInfo?.province?.toInt() ?: 0
        }

        if (filedId and EPersonFieldCity.value == EPersonFieldCity.value) {
            datingInfo.city = sInfo?.city?.toInt() ?: 0
        }

        // This flag writes province and city together. It writes the same values as the separate
        // Province and City flags, so combining them in one mask gives consistent results.
        if (filedId and EPersonFieldProvinceCity.value == EPersonFieldProvinceCity.value) {
            datingInfo.province = sInfo?.province?.toInt() ?: 0
            datingInfo.city = sInfo?.city?.toInt() ?: 0
        }

        return datingInfo
    }

    companion object {
        /**
         * Log tag shared by every MLog call in this class.
         */
        const val TAG = "UserInfoSvcModel"
    }
}
