/*
 * Checks the tools panel's camera button against the YYCamera singleton. The panel is attached to
 * a bare FrameLayout of a plain activity running under a plain Application. The camera facing is
 * read before the first click and after each click. The expected value is derived from the
 * starting facing, so the test holds whichever camera the singleton starts on.
 */
package com.duowan.cydemex.engagement;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.yy.mediaframework.CameraUtils;
import com.yy.mediaframework.YYCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live room's tools panel: its camera button turns the live preview to the other camera. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsPanelControllerTest {

    @Test
    public void theCameraButtonSwitchesBetweenFrontAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ToolsPanelController panel = new ToolsPanelController();
        panel.createViewAndAttach(activity, parent);

        CameraUtils.CameraFacing before = YYCamera.getInstance().getCameraFacing();
        panel.getRootView().findViewById(R.id.camera_switch).performClick();
        CameraUtils.CameraFacing after = YYCamera.getInstance().getCameraFacing();
        // A start of FacingFront expects FacingBack after the click; any other starting facing
        // expects FacingFront.
        assertEquals(before == CameraUtils.CameraFacing.FacingFront
                ? CameraUtils.CameraFacing.FacingBack : CameraUtils.CameraFacing.FacingFront, after);

        // A second click must return to the starting facing, so the button toggles rather than
        // setting one fixed camera.
        panel.getRootView().findViewById(R.id.camera_switch).performClick();
        assertEquals(before, YYCamera.getInstance().getCameraFacing());
    }
}
