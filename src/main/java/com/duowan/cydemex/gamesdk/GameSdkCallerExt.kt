package com.duowan.cydemex.gamesdk

import android.graphics.Typeface
import com.duowan.lovebase.utils.FontsManager

/** FontsManager.instance() as the UI API calls it: the shared manager. */
operator fun FontsManager.invoke(): FontsManager = this

/** The default number font, under the name the UI API reads it by. */
fun FontsManager.getDefaultTypeface(): Typeface? = getDefaultFontType()

/** The channel's multi-mic list after the change, which the event leaves to ChannelApi. */
val channelevent.ChannelMicStateEvent.micMutiList: androidx.collection.LongSparseArray<Long>
    get() = com.duowan.mobile.basemedia.api.channel.ChannelApi.Factory.get().micMultiList

/** A detail request that may be answered from the cache no more than the plain call is. */
fun app.user.UserCore.requestDetailUserInfo(uid: Long): io.reactivex.Observable<com.garvato.core.user.UserInfo> =
    requestDetailUserInfo(uid, false)

/** Whether the card offers gifting, under the name the user API sets it by. */
fun com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder.setGiftEnabled(enabled: Boolean) =
    setCanSendGift(enabled)

/** Whether the card shows the compere's operations, and the compere's uid. */
fun com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder.setFlagAndUid(showOperation: Boolean, compereUid: Long) =
    setCompereInfo(showOperation, compereUid)

/** An event of the signed-in user. */
fun statistic.StatisticApi.sendEventStatistic(eventId: String, label: String) =
    sendEventStatistic(com.yy.mobile.bizmodel.login.LoginManager.getCurrentUid(), eventId, label)

/** An event of the signed-in user whose label carries the properties as a query (label?k=v&...). */
fun statistic.StatisticApi.sendEventStatistic(eventId: String, label: String, properties: Map<String, String>) =
    sendEventStatistic(eventId,
        if (properties.isEmpty()) label else label + properties.entries.joinToString("&", "?") { "${it.key}=${it.value}" })

/** A bottom item of the card, under the name the user API adds it by. */
fun com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder.addBottomItem(
    item: usercard.bottomitem.UserCardBottomItemBuilder?
) = setBottomItem(item)

/** A card button whose tap goes to the interceptor. */
fun com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder.addButton(
    button: com.cydemex.mobile.usercard.liveapi.user.personalinfocard.OrignBtn,
    interceptor: com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
) = setButtonAction(button, cardconfig.CardButtonAction { interceptor.onInterceptor() })
