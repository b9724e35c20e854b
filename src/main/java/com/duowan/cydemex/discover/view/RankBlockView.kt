/*
 * A vertical LinearLayout that inflates one rank-block layout as its only child and keeps that
 * layout's name text, player-count text and flipper in a holder. The constructor sets the
 * orientation and then calls init, so viewHolder is assigned before any caller can read it.
 */
package com.duowan.cydemex.discover.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.home.rank.WeekRankListViewFlipper

/**
 * 榜单滚动
 */
class RankBlockView : LinearLayout, View.OnClickListener {


    constructor(context : Context, attrs : AttributeSet? = null) : super(context, attrs) {
        orientation = VERTICAL
        init()

    }

    lateinit var viewHolder : RankBlockViewHolder

    fun init() {
        val view = View.inflate(context, R.layout.item_rank_block, null)
        addView(view)
        viewHolder = RankBlockViewHolder(view)
    }

    fun bindData() {

    }

    override fun onClick(v : View?) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }


    /**
     * Looks up each of its three child views once by id, and each cast throws if the inflated view
     * has a different type.
     */
    class RankBlockViewHolder {

        var tvRankBlockName : TextView
        var tvRankBlockPlayerCount : TextView
        var viewFlipper : WeekRankListViewFlipper

        constructor(itemView : View) {
            tvRankBlockName =itemView . findViewById(R.id.rank_block_name) as TextView
            tvRankBlockPlayerCount =itemView . findViewById(R.id.rank_block_player) as TextView
            viewFlipper =itemView. findViewById(R.id.rank_block_view_flipper) as WeekRankListViewFlipper
        }


    }


}
