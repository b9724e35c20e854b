// Stand-in for the host's user card (com.yy.dreamer.usercard): the card's view, top to bottom:
// the user's avatar and uid with the top-right menu, the centre views, then the rows of bottom
// buttons. Each decoration set on it is handed the view, the card and the user at once.
package com.yy.dreamer.usercard.usercard

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.yylove.R
import com.yy.dreamer.usercard.entity.BottomItem
import com.yy.peiwan.widget.ZWAvatarView

class ChannelUserCardView(
    context: Context,
    private val container: UserCardContainer,
    val userModel: UserModel
) : LinearLayout(context) {

    private val decorations = mutableListOf<UserCardDecoration>()
    private var listener: DefaultUserCardListener? = null
    val header = LinearLayout(context)
    val centerLayout = FrameLayout(context)
    val bottomLayout = LinearLayout(context)

    init {
        orientation = VERTICAL
        addView(header)
        header.addView(ZWAvatarView(context).apply { id = R.id.avatar_view })
        header.addView(TextView(context).apply { text = "ID ${userModel.uid}" })
        addView(centerLayout)
        bottomLayout.orientation = VERTICAL
        addView(bottomLayout)
    }

    fun setDecoration(decoration: UserCardDecoration) {
        decorations.add(decoration)
        decoration.initView(this, container, userModel)
    }

    fun setListener(listener: DefaultUserCardListener) {
        this.listener = listener
    }

    fun setCallback(callback: UserCardViewCallback) = setListener(callback)

    fun setTopRightMenu(menu: View) {
        header.addView(menu)
    }

    /** One row of buttons, each drawn by its item in the card's layout; a tap runs its listener. */
    fun addBottomRow(items: List<BottomItem>, mode: usercard.UserCardLayoutMode) {
        if (items.isEmpty()) {
            return
        }
        val row = LinearLayout(context)
        items.forEach { item ->
            item.layoutMode = mode
            val view = item.getView(context)
            view.contentDescription = item.contentDescription ?: item.text
            view.setOnClickListener {
                listener?.onBottomItemClick(item)
                item.clickListener?.onClick()
            }
            row.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        bottomLayout.addView(row)
    }

    fun release() {
        decorations.forEach { it.onDestory() }
        decorations.clear()
    }
}
