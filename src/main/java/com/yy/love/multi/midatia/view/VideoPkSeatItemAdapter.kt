/*
 * Supplies a fixed six-cell RecyclerView of video PK seats. Each cell gets its seat data from the
 * guest facade when the facade has a guest for that position, and otherwise from the
 * LovePluginVideoPkModel registered in PluginRegistry. All holders share one ClickThrottle and the
 * SafeComponent, and holders bound to seat data are emitted on holderCreateSubject. The selected
 * uids and the keyboard flag are adapter state, and changing either one rebinds every cell. A
 * holder's onAttachToSeatManager is called when its view attaches, and release when it detaches.
 */
package com.yy.love.multi.midatia.view

import com.yy.mobile.util.log.Logger

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.cydemex.R
import com.yy.android.yyloveplaysdk.modelbase.PluginRegistry
import com.yy.love.multi.midatia.model.LovePluginVideoPkModel
import com.yy.love.multi.midatia.model.SeatInfo
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.util.ClickThrottle

import io.reactivex.subjects.Subject

class VideoPkSeatItemAdapter(
        val context: Context,
        component: SafeComponent,
        mHolderCreateSubject: Subject<VideoPkBusinessSeatViewHolder>?,
        mGuestInfoDataAdapterFacade: GuestDataAdapters.GuestInfoDataAdapterFacade? = null,
) : RecyclerView.Adapter<VideoPkBusinessSeatViewHolder>() {
    /**
     * True while the keyboard is up, and passed to updateSelected on every bind.
     */
    private var skipTranslationY = false
    private var component: SafeComponent = component
    private var holderCreateSubject = mHolderCreateSubject
    private var guestInfoDataAdapterFacade = mGuestInfoDataAdapterFacade
    private val safeComponent: SafeComponent = component
    /**
     * A single 2000 ms throttle shared by every holder this adapter creates.
     */
    private val clickThrottle = ClickThrottle(2000L)
    /**
     * The caller's list is copied into this one by updateSelectedUids, so later changes to the
     * caller's list do not affect binding.
     */
    private val selectedUids = ArrayList<Long>()

    init {
        // Stable ids are the positions (see getItemId), so each seat keeps its id across full
        // refreshes.
        setHasStableIds(true)
    }

    fun updateSelectedUids(selectedUids: List<Long>) {
        this.selectedUids.clear()
        this.selectedUids.addAll(selectedUids)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VideoPkBusinessSeatViewHolder, position: Int) {
        val guestInfo = guestInfoDataAdapterFacade?.getGuestInfo(position)
        val seatInfo = if (guestInfo != null) {
            // A guest from the facade is wrapped in a SeatInfo whose other fields are fixed
            // defaults.
            SeatInfo(guestInfo, 0, 0L, -1, 0, "", 0L, null, 0, 0)
        } else {
            val pluginVideoPkModel = PluginRegistry.getPlugin(LovePluginVideoPkModel::class.java) as LovePluginVideoPkModel?
            pluginVideoPkModel?.findGuestWrapperByPos(position)
        }
        Logger.debug("VideoPkSeatItemAdapter", "onBindViewHolder position=%d info=%s", position, seatInfo)
        holder.setupLayout(position)
        holder.bindSeatData(position, seatInfo)
        holder.updateSelected(seatInfo, selectedUids, skipTranslationY)
        // Holders bound to an empty seat are not emitted.
        if (seatInfo != null) {
            holderCreateSubject?.onNext(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPkBusinessSeatViewHolder {
        return VideoPkBusinessSeatViewHolder(
                LayoutInflater.from(context).inflate(R.layout.cydemex_sylevel_pk_seat_item, parent, false),
                safeComponent,
                clickThrottle
        )
    }

    override fun onViewAttachedToWindow(holder: VideoPkBusinessSeatViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachToSeatManager()
    }

    override fun onViewDetachedFromWindow(holder: VideoPkBusinessSeatViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pairs with onAttachToSeatManager in onViewAttachedToWindow, so a holder whose view
        // attaches again is attached again.
        holder.release()
    }

    fun setKeyboardUp(keyBoradUp: Boolean) {
        skipTranslationY = keyBoradUp
        notifyDataSetChanged()
    }

    /**
     * Always six seats, whatever data exists. A position with no seat info is bound with null.
     */
    override fun getItemCount(): Int {
        return 6
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
