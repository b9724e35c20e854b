/*
 * Binds one guessed room entry into a cell of a two-column grid. init computes the cover size once
 * from the screen width and margin dimensions. updateItem pads the cell by column, applies the
 * cover height, and fills the short channel id, room name, nickname, cover image and online count.
 * A tap opens EngagementMainActivity only when both sid and ssid are nonzero.
 */
package com.duowan.cydemex.search.holder

import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.common.view.RoundedImageView
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.cydemex.hiidostatistic.statistic.RoomReportUtil
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.ScreenUtil
import com.duowan.cydemex.util.StringUtils

class SearchGuessViewHolder constructor(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) :
        BaseViewHolder<DoSearchData.GuessBean>(itemView, baseRecyclerAdapter) {
    /**
     * Index 0 of getScreenSize is read as the screen width.
     */
    private var mScreenWidth = ScreenUtil.getScreenSize()[0]

    private var mMarginLeftRight = 0
    private var mInnerMarginLeftRight = 0
    private var mImageContentWidth = 0
    private var mImageContentHeight = 0

    init {
        mMarginLeftRight = itemView!!.resources.getDimensionPixelOffset(R.dimen.content_margin_left_right)
        mInnerMarginLeftRight = itemView!!.resources.getDimensionPixelOffset(R.dimen.content_center_margint_half)
        // Each row spends two outer margins and two inner half-gaps, and the rest is split between
        // the two cells; e.g. width 1080, margin 30, inner 10 gives (1080-60-20)/2 = 500, with
        // integer division truncating.
        mImageContentWidth = (mScreenWidth - mMarginLeftRight * 2 - mInnerMarginLeftRight * 2) / 2
        // Height is three quarters of the width, so 500 gives 375.
        mImageContentHeight = mImageContentWidth * 3 / 4
    }

    override fun updateItem(data: DoSearchData.GuessBean?, position: Int) {
        if (data != null) {
            // Two-column grid: even positions get the outer margin on the left, odd ones on the right
            if (position % 2 == 0) {
                // Padding is reset on every bind because a recycled holder may move between
                // columns; top and bottom are kept as they were.
                itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).setPadding(this@SearchGuessViewHolder.mMarginLeftRight, itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).paddingTop, mInnerMarginLeftRight, itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).paddingBottom)
            } else {
                itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).setPadding(mInnerMarginLeftRight, itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).paddingTop, this@SearchGuessViewHolder.mMarginLeftRight, itemView!!.findViewById<RelativeLayout>(R.id.item_channel_container).paddingBottom)
            }
            var params = itemView!!.findViewById<RoundedImageView>(R.id.item_channel_iv).layoutParams as RelativeLayout.LayoutParams
            if (params == null) {
                params = RelativeLayout.LayoutParams(mImageContentWidth, mImageContentHeight)
            }
            // Only the height is forced; the width comes from the layout.
            params.height = mImageContentHeight
            itemView!!.findViewById<RoundedImageView>(R.id.item_channel_iv).layoutParams = params
            // An asid of 0 hides the short id label, though its text is still set on the next
            // line.
            if (data.asid == 0) {
                itemView!!.findViewById<TextView>(R.id.item_channel_short_channel_tv).visibility = View.GONE
            } else {
                itemView!!.findViewById<TextView>(R.id.item_channel_short_channel_tv).visibility = View.VISIBLE
            }
            itemView!!.findViewById<TextView>(R.id.item_channel_short_channel_tv).text = data.asid.toString()
            itemView!!.findViewById<TextView>(R.id.item_channel_content_title).text = data.room_name
            itemView!!.findViewById<TextView>(R.id.item_channel_anchor_name_tv).text = data.nick
            val url = data.url
            Image.loadDiscoverImage(url, itemView!!.findViewById<RoundedImageView>(R.id.item_channel_iv))
            // The online count is shown only for entries with both sid and ssid set, the same test
            // that gates the click.
            if (data.sid != 0L && data.ssid != 0L) {
                // formatCount's output is parsed as HTML, so any markup it returns is rendered.
                itemView!!.findViewById<TextView>(R.id.item_channel_online_tv).text = Html.fromHtml(StringUtils.formatCount(data.online_count.toLong()))
                itemView!!.findViewById<TextView>(R.id.item_channel_online_tv).visibility = View.VISIBLE
            } else {
                itemView!!.findViewById<TextView>(R.id.item_channel_online_tv).visibility = View.GONE
            }

            // The listener is replaced on every bind and captures this position's data; taps on
            // entries without sid/ssid do nothing.
            itemView!!.setOnClickListener(View.OnClickListener {
                if (data.sid != 0L && data.ssid != 0L) {
                    // The statistic is reported before navigating, with an empty string passed as
                    // the fourth argument.
                    RoomReportUtil.instance.setReportEvent("20026525", "1034")
                    EngagementMainActivity.navigateFrom(context, data.sid, data.ssid, "", data.url)
                }
            })
        }
    }

    /**
     * The layout must contain every view id looked up in updateItem.
     */
    override fun getContentViewId(): Int = R.layout.item_search_result_channel
}
