/*
 * Binds each RecommendItem2 to the invite-anchor row: the avatar is loaded from its url with a
 * default drawable, and the nick and yyid are shown as text. A tap on the invite view is passed to
 * the caller's onItemClick with that row's item.
 */
package com.yy.love.allador.matching.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.duowan.cydemex.R
import com.yy.peiwan.util.ImageLoader
import gift.recommend.RecommendItem2

class RecommendItemAdapter(
    private val onItemClick: (RecommendItem2) -> Unit
) : BaseQuickAdapter<RecommendItem2, BaseViewHolder>(R.layout.layout_fight_invite_anchor_item) {
    override fun convert(holder: BaseViewHolder, item: RecommendItem2) {
        with(ImageLoader) {
            holder.getView<ImageView>(R.id.iv_icon).loadImage(
                item.url,
                defaultPicRefWidth = R.drawable.default_user,
            )
        }
        holder.getView<TextView>(R.id.tv_name).text = item.nick
        holder.getView<TextView>(R.id.tv_yy).text = item.yyid.toString()
        // Only the invite view is clickable, and the listener is set again on every bind, so a
        // recycled holder always reports its current item.
        holder.getView<View>(R.id.tv_invite).setOnClickListener {
            onItemClick(item)
        }
    }
}
