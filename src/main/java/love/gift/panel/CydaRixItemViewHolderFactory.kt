/*
 * Supplies CydaRixItemViewHolder for the Package gift tab only; every other tab gets the holder
 * the superclass creates.
 */
package love.gift.panel

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.holder.QuadeLioItemViewHolder
import com.solvario.giftlib.uiwrapper.holder.QuadeLioItemViewHolderFactory
import com.yy.mobile.util.log.Logger

class CydaRixItemViewHolderFactory : QuadeLioItemViewHolderFactory() {
    override fun onCreateQuadeLioItemViewHolder(gte: GiftTabEnum): QuadeLioItemViewHolder {
        LogInjectManager.info("Inject_CydaRixItemViewHolderFactory",
                arrayOf<Any?>("onCreateQuadeLioItemViewHolder", gte))
        // Only the Package tab gets the treasure-entry click handling.
        return if (gte == GiftTabEnum.Package) {
            Logger.info("CydaRixItemViewHolderFactory", "onCreateQuadeLioItemViewHolder " + gte)
            CydaRixItemViewHolder()
        } else {
            super.onCreateQuadeLioItemViewHolder(gte)
        }
    }

    companion object
}
