// Stand-in for the host program's first-recharge gift (com.yy.mobile.plugin.fennero), handed in
// through Darts by the host: the id of the gift a first recharge gives (0: none) and the first
// recharge package the host cached (its present's tip picture).
package com.yy.mobile.plugin.fennero.ui.components.gift.first

interface FirstRechargeCache {
    val firstRechargeGiftId: Int

    val firstRechargeGiftPackageInfoByCache: FirstRechargePackageInfo?
}

class FirstRechargePackageInfo(val present: FirstRechargePresent?)

class FirstRechargePresent(val tipUrl: String?)
