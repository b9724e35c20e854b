/*
 * Binds one anchor search result to an item view. The holder computes a shared horizontal gap once
 * from the screen width, a default margin and the item width, and updateItem uses it to pad the
 * item. Each bind fills the nick and an optional formatted short channel label, highlighting both
 * when a search keyword is stored, and loads a circular portrait. When sid and ssid are both
 * positive, a live symbol is shown and a tap opens the room. Otherwise a tap opens the person
 * profile by uid.
 */
package com.duowan.cydemex.search.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.yylove.person.PersonInfoActivity
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.PreferencesHelper
import com.duowan.cydemex.util.ScreenUtil
import com.duowan.cydemex.util.StringUtils

class SearchMatterViewHolder(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<DoSearchData.MatterBean>(itemView, baseRecyclerAdapter) {

    private var mScreenWidth = ScreenUtil.getScreenSize().get(0)
    private var mContentWidth: Int
    private var mMargintDefaultLeftRight: Int
    private var mMarginLeftRight: Int


    init {
        //大咖
        mContentWidth = itemView.resources.getDimensionPixelOffset(R.dimen.search_result_anchor_item_width)
        mMargintDefaultLeftRight = itemView.resources.getDimensionPixelOffset(R.dimen.search_result_anchor_item_default_margin_left_right)
        // Fits three items of fixed width between the default margins and splits the leftover
        // space into four equal gaps. For example, screen 1080, default margin 40 and item width
        // 300 give (1080 - 80 - 900) / 4 = 25.
        mMarginLeftRight = (mScreenWidth - mMargintDefaultLeftRight * 2 - 3 * mContentWidth) / 4
    }


    override fun updateItem(data: DoSearchData.MatterBean?, position: Int) {
        data ?: return
        // Only the first item gets the gap on its left; every item gets it on its right. This
        // keeps each gap the same width without doubling up between neighbours.
        if (position == 0) {
            itemView.setPadding(mMarginLeftRight, itemView.paddingTop, mMarginLeftRight, itemView.paddingBottom)
        } else {
            itemView.setPadding(0, itemView.paddingTop, mMarginLeftRight, itemView.paddingBottom)
        }
        // Stays null when asid is zero, which hides the short channel label.
        var asid: String? = null
        if (data.asid != 0) {
            asid = data.asid.toString()
        }
        val keySearchWord = PreferencesHelper.get("KEY_SEARCH_WORD", "")
        val shotChannel = itemView.findViewById<TextView>(R.id.item_search_result_anchor_shot_channel_tv)
        // Visibility is set on every bind, so a recycled view that showed an asid hides the label
        // again.
        shotChannel.visibility = if (asid == null) View.GONE else View.VISIBLE
        if (!FP.empty(keySearchWord)) {
            itemView.findViewById<TextView>(R.id.item_search_result_anchor_name_tv).setText(StringUtils.getHighlightText(data.nick, keySearchWord))
            // The label is formatted from the string resource before highlighting, so the keyword
            // can match inside the formatted text.
            asid?.let {
                shotChannel.setText(StringUtils
                        .getHighlightText(String.format(itemView.resources.getString(R.string.search_result_shot_channel_str), asid), keySearchWord))
            }
        } else {
            itemView.findViewById<TextView>(R.id.item_search_result_anchor_name_tv).setText(data.nick)
            asid?.let {
                shotChannel.setText(itemView.resources.getString(R.string.search_result_shot_channel_str, asid))
            }
        }
        Image.loadCircle(data.url, itemView.findViewById<ImageView>(R.id.item_search_result_anchor_iv),
                R.drawable.default_portrait, R.drawable.default_portrait)
        itemView.setOnClickListener(View.OnClickListener {
            // Items with positive sid and ssid open the room, and every other item opens the
            // profile for uid. The live symbol below uses the same test.
            if (data.sid > 0 && data.ssid > 0) {
                EngagementMainActivity.navigateFrom(context, data.sid, data.ssid, "", "")
            } else {
                PersonInfoActivity.navigateFrom(context, data.uid)
            }
        })
        if (data.sid > 0 && data.ssid > 0) {
            itemView.findViewById<ImageView>(R.id.item_search_result_live_symbol).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.item_search_result_live_symbol).visibility = View.GONE
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.item_search_result_anchor
    }
}
