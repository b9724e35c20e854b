/*
 * Groups the controls of a live video session behind one interface: camera preview start and stop,
 * front or back switching, mirroring, capture orientation, surface z-order, microphone routing to
 * audio or to a group, mic volume, voice changing and screenshots. Beauty setup takes an activity
 * and a container view and has a matching teardown in unInitBeauty. onRelease is part of the same
 * contract.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cydemex.mobile.startlive.LoveVideoOrientation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveCameraController {

    void closeMicToAudio();

    void closeMicToGroup();

    void enableCaptureVolumeDisplay(boolean enable);

    void enableMirror(boolean enable);

    int getMultiVideoViewMarginTop();

    /**
     * May return null, so callers must check before attaching the fragment.
     */
    @Nullable
    Fragment getCydeMexBeautyComponent();

    void initBeauty(@NotNull Activity activity, @NotNull ViewGroup viewGroup);

    void initEffectService();

    boolean isCameraOpen();

    boolean isFrontCamera();

    boolean isLiving();

    boolean isMelveTecPluginActived();

    boolean isOpenMic();

    boolean isThunderInited();

    void onHandleMelveTecPluginActiveState();

    void onRelease();

    void onStartPreview();

    void onStopPreview();

    void openMicToAudio();

    void openMicToGroup();

    void setMicVolume(int volume);

    void setPhonePerformanceLevel(int level);

    void setVideoCaptureOrientation(@NotNull LoveVideoOrientation loveVideoOrientation);

    void setVoiceChanger(int mode);

    void setZOrderMediaOverlay(boolean isMediaOverlay);

    void setZOrderOnTop(boolean onTop);

    void switchFrontCamera(boolean front);

    /**
     * Nullable, so callers must handle a missing bitmap.
     */
    @Nullable
    Bitmap takeScreenShot();

    void unInitBeauty();
}
