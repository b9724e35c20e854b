/*
 * Binds one ranking entry into a fixed list item that shows a gift icon, the top three hosts who
 * received that gift and the top three fans who sent it. updateItem walks the host list and the
 * fan list and maps each entry's list index (0 to 2) to a slot of views through the small lookup
 * methods below. Text, avatars and click targets are set at once. The per-row gift bitmap arrives
 * later through a load listener, which checks boundData so a result for an earlier bind is
 * dropped.
 */
package com.duowan.cydemex.discover.draredex

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.FontsManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.yylove.person.PersonInfoActivity
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.cydemex.util.Image
import com.duowan.cydemex.util.StringUtils

/**
 * Holds references to every slot view for the life of the holder, so binding only sets content and
 * never searches the view tree again.
 */
class DrareDexRankHolder(var view: View, adapter: BaseRecyclerAdapter) : BaseViewHolder<DrareDexEntryV2Data>(view, adapter) {


    companion object {
        /**
         * The layout resource id is used directly as the view type and is also what
         * getContentViewId returns.
         */
        const val VIEW_TYPE = R.layout.item_week_star_v2

        /**
         * Shown in every host key view; the value view adds its own leading space after it.
         */
        const val RECEIVE_PREFIX = "收到 "
        const val SEND_PREFIX = "送出 "
        /**
         * Used as both width and height of the requested gift bitmap size, so each gift load asks
         * for 70 by 70.
         */
        const val IMAGE_SCALE = 70
        const val TAG = "DrareDexRankHolder"
    }

    private val giftIcon = itemView.findViewById(R.id.gift_icon) as ImageView

    /**
     * Slot views are grouped by rank; index 0 of each get...View lookup returns the First view, 1
     * the Second and 2 the Third.
     */
    private val hostFirstPortrait = itemView.findViewById(R.id.host_first_portrait) as CircleImageView
    private val hostSecondPortrait = itemView.findViewById(R.id.host_second_portrait) as CircleImageView
    private val hostThirdPortrait = itemView.findViewById(R.id.host_third_portrait) as CircleImageView

    private val hostFirstValue = itemView.findViewById(R.id.host_first_value) as TextView
    private val hostSecondValue = itemView.findViewById(R.id.host_second_value) as TextView
    private val hostThirdValue = itemView.findViewById(R.id.host_third_value) as TextView

    private val hostFirstKey = itemView.findViewById(R.id.host_first_key) as TextView
    private val hostSecondKey = itemView.findViewById(R.id.host_second_key) as TextView
    private val hostThirdKey = itemView.findViewById(R.id.host_third_key) as TextView

    private val hostFirstGift = itemView.findViewById(R.id.host_first_gift) as ImageView
    private val hostSecondGift = itemView.findViewById(R.id.host_second_gift) as ImageView
    private val hostThirdGift = itemView.findViewById(R.id.host_third_gift) as ImageView

    private val hostFirstName = itemView.findViewById(R.id.host_first_name) as TextView
    private val hostSecondName = itemView.findViewById(R.id.host_second_name) as TextView
    private val hostThirdName = itemView.findViewById(R.id.host_third_name) as TextView

    /**
     * Fan slots mirror the host slots and use the getRichFans...View lookups with the same 0 to 2
     * mapping.
     */
    private val richFansFirstPortrait = itemView.findViewById(R.id.rich_fans_first_portrait) as CircleImageView
    private val richFansSecondPortrait = itemView.findViewById(R.id.rich_fans_second_portrait) as CircleImageView
    private val richFansThirdPortrait = itemView.findViewById(R.id.rich_fans_third_portrait) as CircleImageView

    private val richFansFirstValue = itemView.findViewById(R.id.rich_fans_first_value) as TextView
    private val richFansSecondValue = itemView.findViewById(R.id.rich_fans_second_value) as TextView
    private val richFansThirdValue = itemView.findViewById(R.id.rich_fans_third_value) as TextView

    private val richFansFirstKey = itemView.findViewById(R.id.rich_fans_first_key) as TextView
    private val richFansSecondKey = itemView.findViewById(R.id.rich_fans_second_key) as TextView
    private val richFansThirdKey = itemView.findViewById(R.id.rich_fans_third_key) as TextView

    private val richFansFirstGift = itemView.findViewById(R.id.rich_fans_first_gift) as ImageView
    private val richFansSecondGift = itemView.findViewById(R.id.rich_fans_second_gift) as ImageView
    private val richFansThirdGift = itemView.findViewById(R.id.rich_fans_third_gift) as ImageView

    private val richFansFirstName = itemView.findViewById(R.id.rich_fans_first_name) as TextView
    private val richFansSecondName = itemView.findViewById(R.id.rich_fans_second_name) as TextView
    private val richFansThirdName = itemView.findViewById(R.id.rich_fans_third_name) as TextView


    /**
     * One drawable instance is shared by every host name view of this holder, so its bounds are
     * set once in init and reused.
     */
    internal var mLiveDrawable: Drawable
    /**
     * Read from dimension resources in init; used only to build the live drawable's bounds.
     */
    private var mDrawableWidth: Int = 0
    private var mDrawableHeight: Int = 0
    /**
     * Applied only to the host key and value views; fan views keep the layout's typeface.
     */
    internal var mTypeFace: Typeface
    /**
     * Last entry passed to updateItem; load callbacks compare against it by reference to tell
     * whether the holder still shows their entry.
     */
    private var boundData: DrareDexEntryV2Data? = null


    init {

        mLiveDrawable = itemView.getResources().getDrawable(R.drawable.icon_live)
        mDrawableWidth = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_width)
        mDrawableHeight = itemView.getResources().getDimensionPixelOffset(R.dimen.icon_live_height)
        // setCompoundDrawables draws with the drawable's current bounds and does not measure it,
        // so without this rect the live icon would not show at the intended size.
        mLiveDrawable.setBounds(Rect(0, 0, mDrawableWidth, mDrawableHeight))

        mTypeFace = FontsManager.getFontType() ?: Typeface.DEFAULT
    }

    /**
     * A null entry returns at once and leaves every view showing whatever the previous bind set.
     * Otherwise boundData is updated first, then the gift icon, the host slots and the fan slots
     * are bound in that order.
     */
    override fun updateItem(data: DrareDexEntryV2Data?, position: Int) {
        if (data == null) {
            return
        }
        // Must be set before any load starts, so each listener created below compares against the
        // entry of this same call.
        boundData = data
        val giftUrl = data.star.propInfo?.staticIcon
        MLog.info(TAG, "updateItem giftUrl: ${giftUrl}")
        // The header icon is loaded only when the prop info carries a static icon URL.
        giftUrl?.let {
            Image.load(it, giftIcon)
        }
        // A null host list skips the whole host section, so those slots are not reset for this
        // entry.
        val compereDrareDexList = data.star.compereDrareDex
        compereDrareDexList?.let {
            for (bean in compereDrareDexList) {

                // One gift load is started per host. The row's text, avatar and click action are
                // bound at once; only the gift bitmap waits for onLoadingComplete.

                        // The rank comes from the bean's index in the list, not from load order.
                        // Beans that compare equal all resolve to the first matching index.
                        val pos = compereDrareDexList.indexOf(bean)
                        // Both ids must be positive to count as live; for example sid 12 with ssid
                        // 0 is not live, so the portrait opens the profile and the name gets no
                        // live icon.
                        val isLive = bean.sid > 0 && bean.ssid > 0

                        // Entries at index 3 or later get null from every lookup, so nothing is
                        // bound for them.
                        val hostPortrait = getHostPortraitView(pos)
                        if (hostPortrait != null) {
                            Image.load(bean.avatar, hostPortrait)
                            hostPortrait.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    // isLive and bean are captured when bound, so a click acts on
                                    // the entry shown at that time.
                                    if (isLive) {
                                        EngagementMainActivity.navigateFrom(context, bean.sid, bean.ssid, "", "")
                                    } else {
                                        showPersonalInfo(bean.uid)
                                    }
                                }
                            })
                        }


                        val hostName = getHostNameView(pos)
                        if (hostName != null) {
                            hostName.text = bean.nick
                            //drawable都要设置bounds
                            if (isLive) {
                                hostName.setCompoundDrawables(null, null, mLiveDrawable, null)
                            } else {
                                // Clearing is needed because a reused holder may still carry the
                                // live icon from an earlier live host in this slot.
                                hostName.setCompoundDrawables(null, null, null, null)
                            }
                        }

                        val hostKey = getHostKeyView(pos)
                        if (hostKey != null) {
                            hostKey.typeface = mTypeFace
                            hostKey.text = RECEIVE_PREFIX
                            // The colour follows the rank index; rank 1 and any other index share
                            // one colour, ranks 0 and 2 each have their own.
                            hostKey.setTextColor(getColorByRankIndex(pos))
                        }

                        val hostValue = getHostValueView(pos)
                        if (hostValue != null) {
                            hostValue.typeface = mTypeFace
                            // formatCountRoundText turns the raw received count into display text,
                            // prefixed with a space to separate it from the key.
                            hostValue.text = " " + StringUtils.formatCountRoundText(bean.recvCount)
                            hostValue.setTextColor(getColorByRankIndex(pos))
                        }

                        val hostGift = getHostGiftView(pos)
                        // The placeholder is set first so a reused slot does not show an old
                        // bitmap while the new one loads.
                        hostGift?.setImageResource(R.drawable.person_gift_normal)
                // No target view is passed, so the bitmap comes back only through the listener and
                // is set by hand. Every host row loads the same star-level giftUrl at the 70 by 70
                // size, and a load is still started for entries past the third even though their
                // gift view is null.
                Image.load(giftUrl, null, R.drawable.person_gift_normal, R.drawable.person_gift_normal, Image.ImageSize(IMAGE_SCALE, IMAGE_SCALE), null, object : Image.ImageLoadingListener {
                    override fun onLoadingFailed(imageUri: String?, view: View?) {
                        MLog.info(TAG, "compere onload failed: $imageUri")
                    }

                    override fun onLoadingComplete(imageUri: String, view: View?, loadedImage: Bitmap) {
                        // If the holder was rebound to another entry while loading, for example
                        // after scrolling, the bitmap belongs to the old entry and is dropped.
                        if (boundData !== data) return
                        if (hostGift != null) {
                            hostGift.setImageBitmap(loadedImage)
                        }
                    }
                }, true)
            }
        }


        // Same per-entry bind-then-load flow as the host list, but rich-fan rows always open the
        // profile and keep the layout's own typeface and colours.
        val userDrareDexList = data.star.userDrareDex
        userDrareDexList?.let {
            for (bean in userDrareDexList) {
                        // Rank again comes from the list index, with slots past index 2 left
                        // unbound.
                        val pos = userDrareDexList.indexOf(bean)


                        val richPortrait = getRichFansPortraitView(pos)
                        if (richPortrait != null) {
                            Image.load(bean.avatar, richPortrait)
                            richPortrait.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    // Fan portraits always open the profile, with no live check.
                                    showPersonalInfo(bean.uid)
                                }
                            })
                        }

                        val richName = getRichFansNameView(pos)
                        if (richName != null) {
                            richName.text = bean.nick
                        }

                        val richKey = getRichFansKeyView(pos)
                        if (richKey != null) {
                            richKey.text = SEND_PREFIX
                        }

                        val richValue = genRichFansValueView(pos)
                        if (richValue != null) {
                            // Uses sendCount where hosts use recvCount, formatted the same way
                            // with a leading space.
                            richValue.text = " " + StringUtils.formatCountRoundText(bean.sendCount)
                        }

                        val richGift = getRichFansGiftView(pos)
                        // Reset to the placeholder for the same reason as the host gift slot.
                        richGift?.setImageResource(R.drawable.person_gift_normal)
                // Same star-level gift URL and size as the host rows; only the log text differs.
                Image.load(giftUrl, null, R.drawable.person_gift_normal, R.drawable.person_gift_normal, Image.ImageSize(IMAGE_SCALE, IMAGE_SCALE), null, object : Image.ImageLoadingListener {
                    override fun onLoadingFailed(imageUri: String?, view: View?) {
                        MLog.info(TAG, "user onload failed: $imageUri")
                    }

                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        // Same reference check as the host listener, so a late bitmap never lands
                        // on a holder that now shows another entry.
                        if (boundData !== data) return
                        if (richGift != null) {
                            richGift.setImageBitmap(loadedImage)
                        }
                    }
                }, true)
            }
        }
    }


    /**
     * Gives the base holder the layout to inflate, the same id as VIEW_TYPE.
     */
    override fun getContentViewId(): Int {
        return VIEW_TYPE
    }


    /**
     * Any index outside 0 to 2 falls back to the same colour as rank 1.
     */
    internal fun getColorByRankIndex(pos: Int): Int {
        return when (pos) {
            0 -> Color.parseColor("#a57693")
            1 -> Color.parseColor("#5e5e5e")
            2 -> Color.parseColor("#a56b31")
            else -> Color.parseColor("#5e5e5e")
        }
    }

    /**
     * Returns null for any index outside 0 to 2, and callers treat null as "no slot for this
     * rank".
     */
    internal fun getHostPortraitView(pos: Int): ImageView? {
        return when (pos) {
            0 -> hostFirstPortrait
            1 -> hostSecondPortrait
            2 -> hostThirdPortrait
            else -> null
        }
    }

    internal fun getHostValueView(pos: Int): TextView? {
        return when (pos) {
            0 -> hostFirstValue
            1 -> hostSecondValue
            2 -> hostThirdValue
            else -> null
        }
    }

    internal fun getHostKeyView(pos: Int): TextView? {
        return when (pos) {
            0 -> hostFirstKey
            1 -> hostSecondKey
            2 -> hostThirdKey
            else -> null
        }
    }

    internal fun getHostGiftView(pos: Int): ImageView? {
        return when (pos) {
            0 -> hostFirstGift
            1 -> hostSecondGift
            2 -> hostThirdGift
            else -> null
        }
    }

    internal fun getHostNameView(pos: Int): TextView? {
        return when (pos) {
            0 -> hostFirstName
            1 -> hostSecondName
            2 -> hostThirdName
            else -> null
        }
    }


    /**
     * Returns the circular image type so callers can use it wherever an ImageView is expected.
     */
    internal fun getRichFansPortraitView(pos: Int): CircleImageView? {
        return when (pos) {
            0 -> richFansFirstPortrait
            1 -> richFansSecondPortrait
            2 -> richFansThirdPortrait
            else -> null
        }
    }

    /**
     * Same 0 to 2 mapping as the other lookups, for the fans' count text.
     */
    internal fun genRichFansValueView(pos: Int): TextView? {
        return when (pos) {
            0 -> richFansFirstValue
            1 -> richFansSecondValue
            2 -> richFansThirdValue
            else -> null
        }
    }

    internal fun getRichFansKeyView(pos: Int): TextView? {
        return when (pos) {
            0 -> richFansFirstKey
            1 -> richFansSecondKey
            2 -> richFansThirdKey
            else -> null
        }
    }

    internal fun getRichFansGiftView(pos: Int): ImageView? {
        return when (pos) {
            0 -> richFansFirstGift
            1 -> richFansSecondGift
            2 -> richFansThirdGift
            else -> null
        }
    }

    internal fun getRichFansNameView(pos: Int): TextView? {
        return when (pos) {
            0 -> richFansFirstName
            1 -> richFansSecondName
            2 -> richFansThirdName
            else -> null
        }
    }


    /**
     * Opens the profile screen for the given user id from this holder's context; used by host
     * portraits that are not live and by every fan portrait.
     */
    internal fun showPersonalInfo(uid: Long) {
        PersonInfoActivity.navigateFrom(context, uid)
    }

}
