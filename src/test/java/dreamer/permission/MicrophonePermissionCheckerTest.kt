/*
 * Checks the microphone checker registered with the service registry: its dialog's negative button
 * must run only the refusal callback. The activity lifecycle callbacks are registered before the
 * activity is built, so the global activity manager sees that activity being created. The checker
 * is then fetched through its interface, as callers would fetch it.
 */
package dreamer.permission

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.peiwan.util.GlobleActivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import permission.MicPermissionChecker

/** The mic asks first: cancelling the dialog runs the refusal, not the talk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicrophonePermissionCheckerTest {

    @Test
    fun cancellingTheDialogRunsTheRefusal() {
        DartsApi.register(MicPermissionChecker::class.java, MicrophonePermissionChecker())
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(GlobleActivityManager.lifeCallback)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val calls = mutableListOf<String>()

        DartsApi.getDartsNullable(MicPermissionChecker::class.java)!!
            .checkMicroPhonePermission({ calls.add("talk") }, { calls.add("refused") })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The negative button stands for cancelling the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling the main looper runs work the click posted, before the recorded calls are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("refused"), calls)
    }
}
