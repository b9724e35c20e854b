package com.biz.love.pk

/**
 * 武器状态: no weapon, or a weapon of WeaponData.level
 */
enum class WeaponStatus {
    Empty, Weapon
}
