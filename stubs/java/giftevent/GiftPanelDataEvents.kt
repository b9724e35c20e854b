// Stand-in for the gift service SDK's bus events (giftevent) that the gift panel's data source
// listens to: a gift package was bought, the first-recharge package arrived, and the seal gift
// list the room built from the seal props reply.
package giftevent

import com.solvario.giftlib.core.bean.GiftShowInfo

class ChannelGiftPackageBuyEvent(val packageId: Int = 0)

class FirstRechargePackageEvent(val hasPackage: Boolean = false)

class SealListUpdateEvent(val list: List<GiftShowInfo>)
