/*
 * Rotates through winner records, showing one item view at a time. getItemView inflates an item
 * and keeps its child views in a BlockWinnerViewHolder stored as the view's tag. bindViewHolder
 * fills that holder for one position with avatar, count, gift icon and an optional shared label.
 * setTagViewStr must be called before any item is bound, because the label field is lateinit.
 * Items flip every 3000 units set in init.
 */
package com.duowan.cydemex.discover.block

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.FontsManager
import com.duowan.cydemex.common.flipper.BaseViewFlipper
import com.duowan.cydemex.common.flipper.IFlipperViewHolder
import com.duowan.cydemex.gift.PropsManager
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.StringUtils

/**
 * @description 抽盲盒精选 的 跑马灯 自定义 View
 */
class DiscoverBlockWinnerViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseViewFlipper<DiscoverBlockData.RecordListBean, DiscoverBlockWinnerViewFlipper.BlockWinnerViewHolder>(context, attrs){

    /**
     * Read on every bind without a check, so it must be set through setTagViewStr before binding,
     * or the lateinit access throws.
     */
    lateinit var mTagViewStr : String
    /**
     * Fallback gift image, used only for prop 2 when its info has no static icon.
     */
    private val GIFT_PIC_URL = "https://static.example/bm1545720895519.png"

    override fun getItemView(): View {
        // Inflated with a null parent, so the layout_* attributes on the item's root are not
        // applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_discover_block_winner_fillper_item,null)
        var blockWinnerViewHolder = BlockWinnerViewHolder()
        blockWinnerViewHolder.mIvPortrait = view.findViewById(R.id.iv_block_portrait)
        blockWinnerViewHolder.mTvBlockGiftCount = view.findViewById(R.id.tv_block_forth_title)
        blockWinnerViewHolder.mIvGift = view.findViewById(R.id.iv_block_gift)
        blockWinnerViewHolder.mTagView = view.findViewById(R.id.tv_block_third_title)

        view.tag = blockWinnerViewHolder
        return view
    }

    override fun bindViewHolder(position: Int, holder: BlockWinnerViewHolder?) {
        holder?.let {

            // An empty label leaves whatever text the view already shows.
            if (!FP.empty(mTagViewStr)) {
                it.mTagView.text = mTagViewStr
            }
            // Position indexes mData directly, so it must lie within the data's range.
            val beanData = mData[position]
            Image.loadPortrait(beanData.avatar,it.mIvPortrait)
            // The formatted count is parsed as HTML, so any markup it contains is rendered.
            it.mTvBlockGiftCount.text = Html.fromHtml(StringUtils.formatCount(beanData.count)) // 设置信息中的暖心值信息
            it.mTvBlockGiftCount.typeface = FontsManager.getFontType()
            // 设置礼物的图片
            val propInfo = PropsManager.getInstance().getPropInfo(beanData.propId)
            // With no prop info, the gift view keeps its current image and visibility.
            if (propInfo != null) {
                val iconUrl = propInfo.desc?.staticIcon
                if (iconUrl != null) {
                    Image.load(iconUrl,it.mIvGift)
                    it.mIvGift.visibility = VISIBLE
                } else {
                    // Without a static icon, prop 2 shows the fallback image and every other prop
                    // hides the gift view; for example, prop 5 becomes GONE.
                    if (beanData.propId == 2L) { // 道具 2 没有图标时使用固定图片
                        Image.load(GIFT_PIC_URL,it.mIvGift)
                        it.mIvGift.visibility = VISIBLE
                    } else {
                        it.mIvGift.visibility = GONE
                    }
                }
            }
        }
    }

    fun setTagViewStr(mTagViewStr: String)
    {
        this.mTagViewStr = mTagViewStr
    }

    class BlockWinnerViewHolder : IFlipperViewHolder() {
        lateinit var mIvPortrait : CircleImageView
        lateinit var mIvGift : ImageView
        lateinit var mTvBlockGiftCount : TextView

        lateinit var mTagView : TextView

    }

    init {
        flipInterval = 3000
    }
}
