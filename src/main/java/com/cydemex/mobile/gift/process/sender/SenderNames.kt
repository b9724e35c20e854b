package com.cydemex.mobile.gift.process.sender

import app.gift.GiftInfoProvider

// The gift catalogue's lookups with the Int prop ids the senders carry.

internal fun GiftInfoProvider.getGiftPrice(giftId: Int): Int = getGiftPrice(giftId.toLong())

internal fun GiftInfoProvider.getGiftIcon(giftId: Int): String = getGiftIcon(giftId.toLong())

internal fun GiftInfoProvider.isDecreaseCharmGift(giftId: Int): Boolean = isDecreaseCharmGift(giftId.toLong())

internal fun GiftInfoProvider.isSupportComboShow(giftId: Int): Boolean = isSupportComboShow(giftId.toLong())

/** A seated guest of the video dating room, as the random gift draws its receiver from them. */
typealias SeatUser = video.dating.model.VideoDatingGuestInfo

internal val SeatUser.uid2: Long get() = uid

/** The random-gift effect's play state, under the name the random gift interceptor takes it by. */
typealias RandomGiftEffectPlayStateEvent = RandomGiftEventHolder.RandomGiftEffectPlayStateEvent

/** The activity key info's first seat (the compere's), whose uid is in first. */
internal val app.proto.KeyInfo3.message: app.proto.Int64UInt32Message? get() = compere

/** A copy of the send, taken before the puzzle sender rewrites its receivers. */
internal fun gift.send.param.GiftSendParam.copy2(): gift.send.param.GiftSendParam = clone()

internal val gift.send.param.GiftSendParam.recvUids: List<Long> get() = getRecvUids()

internal fun com.duowan.cydemex.proto.exceptions.GiftException.getMsg(): String = msg

/** The name the room shows for the signed-in user. */
internal val com.duowan.cydemex.model.CydeMexPluginModel.myDisplayName: String? get() = myNickName

/** A fight guest's seat position (its order on the side). */
internal val app.proto.GuestInfo.position: Int get() = order
