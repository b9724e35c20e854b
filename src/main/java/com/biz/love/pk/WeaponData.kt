/*
 * Weapon status and level that handleWeaponEvent receives from observeWeapon.
 */
package com.biz.love.pk

class WeaponData(
    var status: WeaponStatus,
    var level: Int
) {

    override fun toString(): String {
        return "WeaponData(status=$status, level=$level)"
    }
}
