/*
 * Adapter for a seat grid with a fixed count of six slots, whose item ids equal their positions.
 * Each bind looks up guest info for the position through the optional facade. When info is found,
 * the adapter pushes the seat data, the selected uids and the keyboard flag into the holder, then
 * emits the holder on the optional subject. Window attach and detach are forwarded to the holder.
 * updateSelectedUids and setKeyboardUp change shared state and then rebind every slot.
 */
package com.yy.love.multi.allador.view

import seatdata.GuestInfoDataAdapterFacade
import com.yy.mobile.util.log.Logger
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.cydemex.R
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.util.ClickThrottle
import io.reactivex.subjects.Subject

class EvdaNexSeatItemAdapter(
    context: Context,
    component: SafeComponent,
    mHolderCreateSubject: Subject<EvdaNexBusinessSeatViewHolder>?,
    mGuestInfoDataAdapterFacade: GuestInfoDataAdapterFacade? = null
) : RecyclerView.Adapter<EvdaNexBusinessSeatViewHolder>() {

    val context: Context
    private var component: SafeComponent
    private val holderComponent: SafeComponent
    private var holderCreateSubject: Subject<EvdaNexBusinessSeatViewHolder>?
    private var guestInfoDataAdapterFacade: GuestInfoDataAdapterFacade?
    private val selectedUids = ArrayList<Any?>()
    private var keyboardUp = false
    private val layoutInflater: LayoutInflater
    /**
     * A single instance is handed to every holder this adapter creates, so all seats share one
     * throttle.
     */
    private val throttle = ClickThrottle(2000L)

    /**
     * Copies the caller's list, so later changes to that list have no effect until this is called
     * again.
     */
    fun updateSelectedUids(selectedUids: List<Any?>) {
        this.selectedUids.clear()
        this.selectedUids.addAll(selectedUids)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EvdaNexBusinessSeatViewHolder, position: Int) {
        // With no facade, info is null for every position, so holders only get applyLayout and are
        // never emitted.
        val info = if (guestInfoDataAdapterFacade != null) guestInfoDataAdapterFacade!!.getGuestInfo(position) else null
        Logger.d("EvdaNexSeatItemAdapter", "onBindViewHolder position=%d info=%s", position, info)
        holder.applyLayout(position)
        if (info != null) {
            holder.setData(position, info)
            // For example, selectedUids [3, 7L] becomes [3L, 7L] before reaching the holder.
            holder.updateSelection(info, selectedUids.map { (it as Number).toLong() }, keyboardUp)
            // Emits again on every rebind, so subscribers can see the same holder many times.
            holderCreateSubject?.onNext(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvdaNexBusinessSeatViewHolder {
        val view = layoutInflater.inflate(R.layout.cydemex_sylevel_fight_seat_item, parent, false)
        return EvdaNexBusinessSeatViewHolder(view, holderComponent, throttle)
    }

    override fun onViewAttachedToWindow(holder: EvdaNexBusinessSeatViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: EvdaNexBusinessSeatViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detach releases the seat, and onViewAttached runs again if the holder is reattached.
        holder.releaseSeat()
    }

    fun setKeyboardUp(keyBoradUp: Boolean) {
        keyboardUp = keyBoradUp
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = 6

    override fun getItemId(position: Int): Long = position.toLong()

    init {
        this.context = context
        this.component = component
        holderCreateSubject = mHolderCreateSubject
        guestInfoDataAdapterFacade = mGuestInfoDataAdapterFacade
        layoutInflater = LayoutInflater.from(context)
        holderComponent = this.component
        // Ids are the positions themselves, which stays consistent because the item count never
        // changes.
        setHasStableIds(true)
    }
}
