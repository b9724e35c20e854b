/*
 * Holds a team's weapon level, built from WeaponInfo with level -1 whenever expireTime is
 * negative.
 */
package midatia

import app.proto.WeaponInfo

data class Weapon(val level: Int) {
    companion object {
        fun fromWeaponInfo(weaponInfo: WeaponInfo): Weapon {
            val level = if (weaponInfo.expireTime < 0) -1 else weaponInfo.level
            return Weapon(level)
        }
    }
}
