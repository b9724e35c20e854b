/*
 * Flipping list that shows one ranked entry at a time through BaseViewFlipper. getItemView
 * inflates a row, finds its child views and stores them in a holder kept in the view's tag.
 * bindViewHolder fills a holder from the entry at a position in mData with a portrait, nick,
 * formatted received count, gift icon and live badge. It also sets a click target that opens
 * either a live room or a profile.
 */
package com.duowan.cydemex.home.rank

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
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.yylove.person.PersonInfoActivity
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.StringUtils

class WeekRankListViewFlipper(context: Context, attrs: AttributeSet? = null) : BaseViewFlipper<DrareDexEntry.CompereDrareDexBean, WeekRankListViewFlipper.WeekRankViewHolder>(context, attrs) {

    init {
        // 3000 is handed to the base class as the time in milliseconds between flips.
        setFlipInterval(3000)
    }

    override fun getItemView(): View {
        // Inflated with a null parent, so the layout params of the XML root are not applied at
        // this point.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.item_viewflipper_week_rank, null)
        val holder = WeekRankListViewFlipper.WeekRankViewHolder()
        holder.ivWeekRankLeft = view.findViewById(R.id.iv_week_rank_left) as CircleImageView
        holder.tvWeekRankName = view.findViewById(R.id.tv_week_rank_name) as TextView
        holder.tvWeekRankGiftCount = view.findViewById(R.id.tv_week_rank_gift_count) as TextView
        holder.ivWeekRankGift = view.findViewById(R.id.iv_week_rank_gift) as ImageView
         holder.rlWeekRankRootView = view.findViewById(R.id.rl_week_rank_content)
         holder.ivWeekRankLiving = view.findViewById(R.id.iv_week_star_live)  as ImageView
        // Keeping the holder in the tag ties the looked-up child views to this row, so they need
        // not be found again.
        view.tag = holder
        return view

    }

    override fun bindViewHolder(position: Int, holder: WeekRankViewHolder) {
        // Reads the entry at position from the base class's data list.
        val bean = mData[position]
        Image.loadPortrait(bean.avatar, holder.ivWeekRankLeft)
        holder.tvWeekRankName.text = bean.nick
        // The formatted count is parsed as HTML, so any markup in it shapes the text, and then the
        // FontsManager typeface is applied.
        holder.tvWeekRankGiftCount.text =  Html.fromHtml(StringUtils.formatCount(bean.recvCount));
        holder.tvWeekRankGiftCount.typeface = FontsManager.getFontType()

        // propId is narrowed to Int for the lookup. Both branches set visibility, so a holder
        // bound earlier to another entry never keeps the old icon state.
        val propInfoIcon = PropsManager.getInstance().getPropInfoIcon(bean.propId.toInt())
        if (!FP.empty(propInfoIcon)) {
            Image.load(propInfoIcon, holder.ivWeekRankGift)
            holder.ivWeekRankGift.visibility = View.VISIBLE
        } else {
            holder.ivWeekRankGift.visibility = View.GONE
        }

        // An entry counts as live only when both ssid and sid are positive; for example, sid 5
        // with ssid 0 hides the badge.
        if(bean.ssid > 0 && bean.sid > 0) {
            holder.ivWeekRankLiving.visibility = View.VISIBLE
        }else {
            holder.ivWeekRankLiving.visibility = View.GONE
        }

        // Each bind replaces the listener and captures this bean, so a click acts on the entry
        // most recently bound to the holder.
        holder.rlWeekRankRootView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses the same live test as the badge. Live entries open the room with sid, ssid,
                // an empty string and the avatar, while others open the profile by uid; both
                // report event 1015.
                if(bean.ssid > 0 && bean.sid > 0) {
                    EngagementMainActivity.navigateFrom(context, bean.sid, bean.ssid, "", bean.avatar)
                    WellatoStatisticUtil.reportEventIdByHomePage("1015")
                }else {
                    PersonInfoActivity.navigateFrom(context, bean.uid)
                    WellatoStatisticUtil.reportEventIdByHomePage("1015")
                }

            }
        })

    }

    /**
     * Every field is assigned in getItemView before the holder is stored in the view's tag.
     */
    class WeekRankViewHolder(): IFlipperViewHolder() {
         lateinit var ivWeekRankLeft: CircleImageView
         lateinit var tvWeekRankName: TextView
         lateinit var tvWeekRankGiftCount: TextView
         lateinit var ivWeekRankGift: ImageView
         lateinit var ivWeekRankLiving: ImageView
         lateinit var rlWeekRankRootView: View
    }
}
