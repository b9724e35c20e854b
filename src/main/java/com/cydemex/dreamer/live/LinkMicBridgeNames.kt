package com.cydemex.dreamer.live

import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoCardBuilder
import com.duowan.cydemex.model.LovePluginLBSModel
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi2

/** The link-mic bridge's names for what the card builder, the LBS model and the anchor API give. */
internal fun PersonalInfoCardBuilder.setBadge(showBadge: Boolean, compereUid: Long) = setCompereInfo(showBadge, compereUid)

internal fun PersonalInfoCardBuilder.setItem2(showGift: Boolean) = setCanSendGift(showGift)

internal fun LovePluginLBSModel.Companion.getInstance() = instance

internal val LiveAnchorApi2.myLiveComponent get() = getMyLiveComponent()

internal val LiveAnchorApi2.previewComponent get() = getPreviewComponent()
