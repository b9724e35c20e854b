/*
 * Calls LoveChatViewHolderFactory.createViewHolder with three row types. Type 900 yields a
 * LoveGuideScribeHolder, 901 a LoveDanMuGameVoteHolder, and 1 yields null. It then binds a
 * GameVoteInfo to the vote holder and checks that the nickname appears in the no-icon text view
 * and that the content text view's colour is -1.
 */
package com.cydemex.dreamer.channel.publicchat

import android.widget.FrameLayout
import android.widget.TextView
import com.cydemex.dreamer.channel.LoveDanMuGameVoteHolder
import com.cydemex.dreamer.channel.LoveGuideScribeHolder
import com.duowan.cydemex.R
import com.yy.mobile.plugin.fennero.core.entity.GameVoteInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The love room's chat rows: the factory the room registers with the public chat builds its two row types. */
@RunWith(RobolectricTestRunner::class)
class LoveChatViewHolderFactoryTest {

    @Test
    fun voteRowShowsTheVotersNameAndOtherTypesAreNotOurs() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val factory = LoveChatViewHolderFactory()
        assertTrue(factory.createViewHolder(context, parent, 900) is LoveGuideScribeHolder)
        // A row type the factory does not build gives null rather than a holder or an exception.
        assertNull(factory.createViewHolder(context, parent, 1))

        val holder = factory.createViewHolder(context, parent, 901) as LoveDanMuGameVoteHolder
        // The second argument is the row position.
        holder.bindData(GameVoteInfo().apply { sid = 5; avatarUrl = "http://a/b.png"; nickname = "Ann" }, 0)

        assertEquals("Ann", holder.itemView.findViewById<TextView>(R.id.id_chat_item_content_none_icon_display_tv).text.toString())
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        assertEquals(-1, holder.itemView.findViewById<TextView>(R.id.id_chat_item_content_tv).currentTextColor)
    }
}
