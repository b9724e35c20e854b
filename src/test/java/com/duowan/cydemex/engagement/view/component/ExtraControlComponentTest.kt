/*
 * Posts UserJoinActivityAckArgs through the yylovemodel PluginBus to an ExtraControlComponent held
 * by a plain FragmentActivity, then reads the toast it shows. MainSyncVLModelTask runs before the
 * activity and fragment are built.
 */
package com.duowan.cydemex.engagement.view.component

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.appinfo.AppInfo
import com.duowan.yylove.application.launchtask.act.MainSyncVLModelTask
import events.UserJoinActivityAckArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The engagement room's side control tells the user the server's answer to their join. */
@RunWith(RobolectricTestRunner::class)
class ExtraControlComponentTest {

    /**
     * The main looper is idled before the toast is read, so anything posted to it has run first.
     * If no new toast appears, the text returned is the previous one.
     */
    private fun answer(args: UserJoinActivityAckArgs): String? {
        com.duowan.yylovemodel.PluginBus.INSTANCE.get().post(args)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun theJoinAnswerIsToldWithTheServersReason() {
        MainSyncVLModelTask().run()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the component at once, so it is in place before the first answer is
        // posted.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ExtraControlComponent()).commitNow()

        // queued (a wait position): applied
        assertEquals(if (AppInfo.isYymandApp()) "报名成功" else "已申请上座", answer(UserJoinActivityAckArgs(0, "", 0, 2, 0L)))
        // refused: the server's reason, or the plain failure without one
        assertEquals("座位已满", answer(UserJoinActivityAckArgs(3, "座位已满", 0, -1, 0L)))
        // The same refusal code 3 with an empty reason falls back to the plain failure text.
        assertEquals("上座失败", answer(UserJoinActivityAckArgs(3, "", 0, -1, 0L)))
        controller.pause().stop().destroy()
    }
}
