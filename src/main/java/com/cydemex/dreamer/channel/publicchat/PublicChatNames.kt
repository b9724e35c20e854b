package com.cydemex.dreamer.channel.publicchat

import com.cydemex.mobile.gift.AllMicReceiveGiftInfo

/** The public chat reads the all-mic gift fields as properties; the class gives them as get methods. */
internal val AllMicReceiveGiftInfo.uid: Long get() = getUid()
internal val AllMicReceiveGiftInfo.propsId: Long get() = getPropsId()
internal val AllMicReceiveGiftInfo.propsCount: Int get() = getPropsCount()
internal val AllMicReceiveGiftInfo.sendGrowthLevel: Int get() = getSendGrowthLevel()
internal val AllMicReceiveGiftInfo.sendGrowthLogo: String? get() = getSendGrowthLogo()

/** The one user-info getter, as the public chat names it. */
internal val ZwUserInfoGetter.instance: ZwUserInfoGetter get() = this
