/*
 * Serializable holder for one mutable GiftType value.
 */
package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.util.DontProguardClass
import java.io.Serializable

@DontProguardClass
class GiftTypeModel (
        var giftType: GiftType
) : Serializable
