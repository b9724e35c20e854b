/*
 * Gift item holder for the Package tab that treats one kind of item as a treasure entry. A click
 * on that item opens the entry's action url in a web window instead of the normal select
 * behaviour. Every other item goes to the superclass click handler. onItemSingleClick runs
 * isTreasureEntry first, and the cast that follows depends on it.
 */
package love.gift.panel

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.uiwrapper.holder.DefaultQuadeLioItemViewHolder
import com.solvario.gifttab.packagetab.LoveTreasureEntry
import com.yy.core.room.utils.WebWindowUtil
import com.yy.mobile.util.log.Logger

class CydaRixItemViewHolder : DefaultQuadeLioItemViewHolder(){
    private fun isTreasureEntry(): Boolean {
        LogInjectManager.info("Inject_CydaRixItemViewHolder", arrayOf<Any?>("isTreasureEntry"))
        // If no data is bound, the elvis yields false, so the click goes to the superclass.
        return data?.let {
            // type 0 with a LoveTreasureEntry payload is the treasure entry
            (it.type == 0)
                    && it.data is LoveTreasureEntry
        } ?: false
    }

    override fun onItemSingleClick(isAutoSelect: Boolean) {
        LogInjectManager.info("Inject_CydaRixItemViewHolder", arrayOf<Any?>("onItemSingleClick", isAutoSelect))
        if(isTreasureEntry()) {
            // An auto-select still opens the window; the only difference is the warning in the
            // log.
            if (isAutoSelect)
                Logger.warn("CydaRixItemViewHolder", "onItemSingleClick treasure entry but isAutoSelect:$isAutoSelect")
            // This cast matches the is-check in isTreasureEntry, so it holds as long as data is
            // not changed between the two reads.
            val item = data?.data as LoveTreasureEntry
            WebWindowUtil.openActionUrl(item.actionUrl, item.winType, item.winRadio, 0.3f)
        } else {
            super.onItemSingleClick(isAutoSelect)
        }
    }

    companion object
}
