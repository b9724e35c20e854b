/*
 * Binds a HonourListData into a top-three row. updateItem loads the portrait when one is present.
 * It then asks getNumberPic for a rank badge, chosen from the row position and the adapter's item
 * count. Finally it wires the row click to the data's own listener.
 */
package com.duowan.cydemex.engagement.honourlist

import android.view.View
import android.widget.ImageView
import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.cydemex.mobile.widget.CircleImageView
import com.duowan.cydemex.util.Image

class HonourListViewHolder(var view: View, adapter: BaseRecyclerAdapter) : BaseViewHolder<HonourListData>(view, adapter) {

    private var mUserPortrait: CircleImageView = itemView.findViewById(R.id.user_protrait)
    private var mUserNumber: ImageView = itemView.findViewById(R.id.user_number)

    override fun updateItem(data: HonourListData?, position: Int) {
        // A null data leaves the row's previous portrait, badge and click listener untouched.
        data?.let { it ->
            it.userInfo?.portrait?.let {
                Image.load(it, mUserPortrait)
            }

            val numberPic = getNumberPic(position)
            // getNumberPic returns -1 when no badge applies, so the badge view is hidden instead
            // of keeping an earlier image.
            if (numberPic > 0) {
                mUserNumber.setImageResource(numberPic)
                mUserNumber.visibility = View.VISIBLE
            } else {
                mUserNumber.visibility = View.GONE
            }

            // Set again on each bind so a reused view calls the current item's listener.
            itemView.setOnClickListener {
                data.itemClickListener.onItemClick()
            }
        }
    }

    /**
     * Badges run in reverse of position. With 3 items, position 0 gets number three and position 2
     * gets number one. With 2 items, 0 gets two and 1 gets one. Any other count or position yields
     * -1.
     */
    private fun getNumberPic(position: Int): Int {
        var pic = -1
        // no adapter data: assume the full top three
        val length = adapter.data?.size ?: 3

        when (length) {
            1 -> {
                if (position == 0) {
                    pic = R.drawable.honour_list_number_one
                }
            }

            2 -> {
                if(position == 0){
                    pic = R.drawable.honour_list_number_two
                }else if(position == 1){
                    pic = R.drawable.honour_list_number_one
                }
            }

            3 -> {
                if(position == 0){
                    pic = R.drawable.honour_list_number_three
                }else if(position == 1){
                    pic = R.drawable.honour_list_number_two
                }else if(position == 2) {
                    pic = R.drawable.honour_list_number_one
                }
            }
        }

        return pic
    }

    override fun getContentViewId(): Int {
        return VIEW_TYPE
    }

    companion object {

        @JvmField
        val TAG = "HonourListViewHolder"

        const val VIEW_TYPE = R.layout.item_honour_list_top_three
    }

}
