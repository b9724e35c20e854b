package com.cydemex.mobile.gift.process.sender

import app.gift.GiftInfoProvider
import app.gift.SeatInfoProvider

/** The gift catalogue service (prices, icons, types, combo and random-effect rules) under the name the senders use. */
typealias ArGiftService = GiftInfoProvider

/** The seat lookup (seat name, index and compere of a receiver) under the name the senders use. */
typealias SeatService = SeatInfoProvider
