/*
 * Fills one anchor row of the "more anchors" search results with portrait, nickname, channel
 * number, fan count, live badge and a click action. The base holder calls updateItem on each bind,
 * and each call looks up the views again before writing to them. When data is null nothing is
 * written, so the row keeps whatever it showed before. The click target and the live badge both
 * use the same sid/ssid test, so the badge appears exactly when a tap opens a channel.
 */
package com.duowan.cydemex.search.holder

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.yylove.person.PersonInfoActivity
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.StringUtils

class SearchMoreAnchorViewHolder(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<DoSearchData.MatterBean>(itemView, baseRecyclerAdapter) {
    /**
     * Assigned at the start of every updateItem call, so they are never read before being set.
     */
    private lateinit var mAnchorPortrait: CircleImageView
    private lateinit var mAnchorName: TextView
    private lateinit var mAnchorChannel: TextView
    private lateinit var mAnchorFans: TextView
    private lateinit var mAnchorLive: ImageView
    private val TAG = "SearchMoreAnchorViewHolder"

    override fun updateItem(data: DoSearchData.MatterBean?, position: Int) {
        mAnchorPortrait = itemView.findViewById(R.id.item_search_more_anchor_iv) as CircleImageView
        mAnchorName = itemView.findViewById(R.id.item_search_more_anchor_name_tv) as TextView
        mAnchorChannel = itemView.findViewById(R.id.item_search_more_anchor_channel_tv) as TextView
        mAnchorFans = itemView.findViewById(R.id.item_search_more_anchor_online_tv) as TextView
        mAnchorLive = itemView.findViewById(R.id.item_search_more_live_symbol) as ImageView

        if (data != null) {
            val url = data.url
            // The default portrait is passed for both image slots; the listener only logs failures
            // and only sets the bitmap when the target is a CircleImageView.
            Image.load(url, mAnchorPortrait,
                    R.drawable.default_portrait,
                    R.drawable.default_portrait, false, object : Image.ImageLoadingListener {
                override fun onLoadingFailed(imageUri: String?, view: View?) {
                    MLog.info(TAG, "onLoadingFailed: " + imageUri)
                }

                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    if (view is CircleImageView) {
                        view.setImageBitmap(loadedImage)
                    }
                }
            })
            mAnchorName.text = data.nick

            // asid wins over sid: asid 0 and sid 12345 shows 12345, asid 77 shows 77 whatever sid
            // holds, and both zero hides the channel line.
            if (data.asid != 0) {
                mAnchorChannel.text = itemView.resources.getString(R.string.search_result_shot_channel_str, data.asid.toString())
                mAnchorChannel.visibility = View.VISIBLE
            } else if (data.sid != 0L) {
                mAnchorChannel.text = itemView.resources.getString(R.string.search_result_shot_channel_str, data.sid.toString())
                mAnchorChannel.visibility = View.VISIBLE
            } else {
                mAnchorChannel.visibility = View.GONE
            }

            // The fan count is widened to Long before formatting, then placed into the
            // online-count string.
            val fansText = StringUtils.formatCountNormal(data.fans.toLong())
            mAnchorFans.text = itemView.resources.getString(R.string.search_result_more_anchor_online_str, fansText)

            // A live channel opens the channel, otherwise the anchor's profile
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Both ids must be positive: sid 10 with ssid 0 opens the profile for uid
                    // instead.
                    if (data.sid > 0 && data.ssid > 0) {
                        EngagementMainActivity.navigateFrom(context, data.sid, data.ssid, "", "");
                    } else {
                        PersonInfoActivity.navigateFrom(context, data.uid);
                    }
                }
            })

            // Repeats the click test so the badge never disagrees with where a tap leads.
            if (data.sid > 0 && data.ssid > 0) {
                mAnchorLive.visibility = View.VISIBLE
            } else {
                mAnchorLive.visibility = View.GONE
            }
        }
    }


    override fun getContentViewId(): Int = R.layout.item_search_more_anchor
}
