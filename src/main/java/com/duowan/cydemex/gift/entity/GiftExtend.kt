/*
 * Adds a helper that sets an expand's roleTypes string from a boolean flag.
 */
package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand

fun GiftExpand.setRoleTypesExt(isWhitheCrystalSeat: Boolean) {
    roleTypes = if (isWhitheCrystalSeat) "1002" else "0"
}
