/*
 * Binds one live-room search result to its item view. The holder computes the cover image size
 * once from the screen width and two dimension resources, and every updateItem call reuses it.
 * Each bind sets the container padding by whether the position is even or odd, fills the short
 * channel number, room name and nick, and loads the cover. These texts are highlighted when a
 * search keyword is stored in preferences. The online count and the tap-to-open-room behaviour
 * both depend on sid and ssid being nonzero.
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
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.PreferencesHelper
import com.duowan.cydemex.util.ScreenUtil
import com.duowan.cydemex.util.StringUtils

class SearchLiveViewHolder(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<DoSearchData.LiveBean>(itemView, baseRecyclerAdapter) {

    /**
     * Width in pixels, taken as the first element of the screen size; it is read once, when the
     * holder is constructed.
     */
    private var mScreenWidth = ScreenUtil.getScreenSize().get(0)
    private var mMarginLeftRight: Int
    private var mInnerMarginLeftRight:Int
    private var mImageContentWidth: Int
    private var mImageContentHeight: Int

    init {
        //直播
        mMarginLeftRight = itemView.resources.getDimensionPixelOffset(R.dimen.content_margin_left_right)
        mInnerMarginLeftRight = itemView.resources.getDimensionPixelOffset(R.dimen.content_center_margint_half)
        // Two images share the width left after two outer margins and two inner margins. For
        // example, with a 1080 screen, outer margin 30 and inner margin 10, the result is (1080 -
        // 60 - 20) / 2 = 500.
        mImageContentWidth = (mScreenWidth - mMarginLeftRight * 2-(mInnerMarginLeftRight*2))/2
        // The height keeps a 4:3 ratio, so a width of 500 gives 375.
        mImageContentHeight = mImageContentWidth * 3 / 4
    }

    override fun updateItem(data: DoSearchData.LiveBean?, position: Int) {
        // A null item leaves the view as it was last bound, including any click listener set
        // earlier.
        data ?: return
        //直播item
        if (position % 2 == 0) {
            itemView.findViewById<RelativeLayout>(R.id.item_channel_container).setPadding(mMarginLeftRight,
                    itemView.findViewById<RelativeLayout>(R.id.item_channel_container).paddingTop,
                    mInnerMarginLeftRight, itemView.findViewById<RelativeLayout>(R.id.item_channel_container).paddingBottom)
        } else {
            itemView.findViewById<RelativeLayout>(R.id.item_channel_container).setPadding(mInnerMarginLeftRight,
                    itemView.findViewById<RelativeLayout>(R.id.item_channel_container).paddingTop,
                    mMarginLeftRight, itemView.findViewById<RelativeLayout>(R.id.item_channel_container).paddingBottom)
        }
        var imageViewLayoutParams = itemView.findViewById<RoundedImageView>(R.id.item_channel_iv).layoutParams as RelativeLayout.LayoutParams
        imageViewLayoutParams ?: {
            imageViewLayoutParams = RelativeLayout.LayoutParams(mImageContentWidth,mImageContentHeight)
        }()
        // Only the height is forced here, so the width comes from the layout.
        imageViewLayoutParams!!.height = mImageContentHeight
        itemView.findViewById<RoundedImageView>(R.id.item_channel_iv).layoutParams = imageViewLayoutParams

        // A zero asid hides the short channel label, but its text is still set below.
        if (data.asid == 0) {
            itemView.findViewById<TextView>(R.id.item_channel_short_channel_tv).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.item_channel_short_channel_tv).visibility = View.VISIBLE
        }
        // The same stored keyword drives highlighting in all three texts; an empty value falls
        // through to plain text.
        val searchKey = PreferencesHelper.get("KEY_SEARCH_WORD", "")
        //判断搜索关键字是否为空
        if (!FP.empty(searchKey)) {
            itemView.findViewById<TextView>(R.id.item_channel_short_channel_tv).setText(StringUtils.getHighlightText(data.asid.toString(), searchKey))
            itemView.findViewById<TextView>(R.id.item_channel_content_title).setText(StringUtils.getHighlightText(data.room_name, searchKey))
            itemView.findViewById<TextView>(R.id.item_channel_anchor_name_tv).setText(StringUtils.getHighlightText(data.nick, searchKey))
        } else {
            itemView.findViewById<TextView>(R.id.item_channel_short_channel_tv).setText(data.asid.toString())
            itemView.findViewById<TextView>(R.id.item_channel_content_title).setText(data.room_name)
            itemView.findViewById<TextView>(R.id.item_channel_anchor_name_tv).setText(data.nick)
        }
        Image.loadDiscoverImage(data.url, itemView.findViewById<RoundedImageView>(R.id.item_channel_iv))
        // The online count is shown only when both sid and ssid are nonzero. The count is
        // formatted and then parsed as HTML.
        if (data.sid != 0L && data.ssid != 0L) {
            itemView.findViewById<TextView>(R.id.item_channel_online_tv).setText(Html.fromHtml(StringUtils.formatCount(data.online_count.toLong())))
            itemView.findViewById<TextView>(R.id.item_channel_online_tv).setVisibility(View.VISIBLE)
        } else {
            itemView.findViewById<TextView>(R.id.item_channel_online_tv).setVisibility(View.GONE)
        }
        // The listener captures this bind's data, and rebinding replaces it.
        itemView.setOnClickListener {
            if (data.sid != 0L && data.ssid != 0L) {
                // The from field selects which of two event codes is reported before the room
                // opens.
                if (data.from == 1) {
                    RoomReportUtil.instance.setReportEvent("20026525", "1038")
                } else {
                    RoomReportUtil.instance.setReportEvent("20026525", "1032")
                }
                // Opens the room using the result's sid and ssid, an empty string argument and the
                // cover URL. Items with a zero sid or ssid do nothing when tapped.
                EngagementMainActivity.navigateFrom(context, data.sid, data.ssid, "", data.url)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.item_search_result_channel
    }
}
