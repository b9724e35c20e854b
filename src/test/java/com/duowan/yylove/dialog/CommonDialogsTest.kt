/*
 * Checks two shared dialogs inside a throwaway FragmentActivity. The permission dialog is given
 * permissions and shown as a fragment, and its rows, tip text, cancel rule and settings button are
 * read from its view. The wrapper dialog is built through its Builder, which takes a layout, the
 * ids of views to fill or watch, the strings to put in them and a click listener. Shows and clicks
 * that start fragment work are followed by draining the main looper, so that work has run before
 * anything is asserted.
 */
package com.duowan.yylove.dialog

import android.Manifest
import android.os.Looper
import android.support.v4.app.FragmentActivity
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.cydemex.dialog.CommonWrapperDialog
import com.duowan.yylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The app's common dialogs: the "missing permission" dialog lists the permissions by their names and sends the
 * user to the settings; the style wrapper dialog fills its views and reports their clicks.
 */
@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    /**
     * Runs everything already queued on the main looper; fragment shows and dismisses are not
     * finished until this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a fresh resumed activity for one test and tears it down in finally, so a failed
     * assertion still destroys it.
     */
    private fun <T> onScreen(block: (FragmentActivity) -> T): T {
        val screen: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            return block(screen.get())
        } finally {
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun thePermissionDialogListsTheMissingPermissionsAndOpensTheSettings() = onScreen { activity ->
        var settings = 0
        val dialog = PermissionToSettingDialog()
            .setPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            .setOnActionListener { settings++ }
        dialog.show(activity)
        idle()
        val content = dialog.view!!
        val rows = content.findViewById<LinearLayout>(R.id.permission_container)
        // The expected texts are the display names of CAMERA and RECORD_AUDIO, one row each and in
        // the order the array gives them.
        assertEquals(listOf("照相机", "麦克风"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.permission_name).text.toString() })
        assertEquals(activity.getString(R.string.dialog_permission_request_tip),
            content.findViewById<TextView>(R.id.text_mini_tip).text.toString())
        assertFalse(dialog.isCancelable)

        content.findViewById<android.view.View>(R.id.bt_open_setting).performClick()
        idle()
        assertEquals(1, settings)
        // One click calls the action listener once and also removes the dialog fragment.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun permissionsWithNoNameGetTheBackupTip() = onScreen { activity ->
        val dialog = PermissionToSettingDialog().setPermission(arrayOf(Manifest.permission.READ_CONTACTS))
        dialog.show(activity)
        idle()
        val content = dialog.view!!
        // READ_CONTACTS has no display name, so no row is added and the tip switches to the backup
        // string.
        assertEquals(0, content.findViewById<LinearLayout>(R.id.permission_container).childCount)
        assertEquals(activity.getString(R.string.dialog_permission_request_tip_backup),
            content.findViewById<TextView>(R.id.text_mini_tip).text.toString())
    }

    @Test
    fun theWrapperDialogFillsItsViewsAndReportsTheirClicks() = onScreen { activity ->
        val clicked = ArrayList<Int>()
        // tv_toast is both filled with the one given string and watched for clicks; the listener
        // is handed the clicked view's id.
        val dialog = CommonWrapperDialog.Builder(activity)
            .setViewLayoutId(R.layout.common_mf_toast_view)
            .setViewIds(intArrayOf(R.id.tv_toast))
            .setStringIds(intArrayOf(R.string.dialog_permission_request_tip))
            .setOnViewListener { _, id -> clicked.add(id) }
            .build()
        dialog.show()
        idle()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<TextView>(R.id.tv_toast)
        assertEquals(activity.getString(R.string.dialog_permission_request_tip), text.text.toString())
        text.performClick()
        assertEquals(listOf(R.id.tv_toast), clicked)
        // by default only the code closes it
        dialog.onBackPressed()
        // Back alone leaves the dialog up, so dismiss is called to take it down before the screen
        // goes.
        assertTrue(dialog.isShowing)
        dialog.dismiss()
    }

    @Test
    fun theWrapperDialogDoesNotShowOverAFinishingScreen() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = CommonWrapperDialog.Builder(screen.get()).setViewLayoutId(R.layout.common_mf_toast_view).build()
        screen.get().finish()
        dialog.show()
        // Showing after finish() puts up no dialog at all, so Robolectric records none as the
        // latest.
        assertNull(ShadowDialog.getLatestDialog())
        screen.pause().stop().destroy()
    }
}
