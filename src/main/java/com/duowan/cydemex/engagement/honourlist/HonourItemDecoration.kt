package com.duowan.cydemex.engagement.honourlist

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts [space] pixels between neighbouring items of the horizontal honour list; a negative space
 * makes the avatars overlap.
 */
class HonourItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // In a reversed layout the previous item sits on the right.
            if ((parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true) {
                outRect.right = space
            } else {
                outRect.left = space
            }
        }
    }
}
