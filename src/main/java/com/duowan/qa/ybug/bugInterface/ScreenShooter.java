/*
 * Captures a screenshot into a timestamped JPEG under KCache.getCapturePath() and hands the path
 * to a one-shot callback. If onDrawFrame has ever been called, a request only sets a flag and the
 * next GL frame is read back into the file; otherwise Falcon captures the activity at once and the
 * callback runs synchronously. State is static and volatile because requests and frames can arrive
 * on different threads.
 */
package com.duowan.qa.ybug.bugInterface;

import android.app.Activity;

import com.duowan.qa.ybug.util.DisplayCompat;
import com.duowan.qa.ybug.util.Falcon;
import com.duowan.qa.ybug.util.GlCapture;
import com.duowan.qa.ybug.util.KCache;

import java.io.File;
import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public class ScreenShooter {

    private static volatile                     String imageFile = null;
    private static volatile ScreenShooterCallback screenShooterCallback = null;
    private static volatile boolean             isStartCapture = false;
    private static volatile boolean             startOnDrawFrame = false;

    public static void screenShooterActivity(final Activity activity, ScreenShooterCallback screenShooterCallback) {
        // Guarded by the class lock so this store cannot interleave with the compare-and-clear in
        // captureImageFromGL.
        synchronized (ScreenShooter.class) { ScreenShooter.screenShooterCallback = screenShooterCallback; }
        imageFile = getImageFile(KCache.getCapturePath());
        createParentPath(imageFile);
        //已有onDrawFrame回调(OpenGL), 在下一帧中捕获
        if (startOnDrawFrame) {
            startCapture();
        } else {
            try {
                File file = new File(imageFile);
                Falcon.takeScreenshot(activity, file);
                // Cleared after one call so a callback fires only once per request.
                if (ScreenShooter.screenShooterCallback != null) {
                    ScreenShooter.screenShooterCallback.doImageFile(imageFile);
                    ScreenShooter.screenShooterCallback = null;
                }
            } catch(Exception e) {
                // On failure the exception is only printed; the callback is not called and remains
                // set.
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates an empty file and returns its path; IOException propagates if the file cannot be
     * created.
     */
    public static String getImageFilename() throws IOException {
        String file = getImageFile(KCache.getCapturePath());
        createParentPath(file);
        File pF = new File(file);
        pF.createNewFile();
        return file;
    }

    private static void createParentPath(String path) {
        File pF = new File(path).getParentFile();
        if (pF != null && !pF.exists()) pF.mkdirs();
    }

    private static String getImageFile(String path) {
        File fpath = new File(path);
        if (! fpath.exists()) fpath.mkdirs();
        // Example: path "/x/cap" at 123456 ms gives "/x/cap/123456.jpeg"; two calls in the same
        // millisecond produce the same name.
        return String.format("%s/%s.jpeg", path, System.currentTimeMillis());
    }

    public static void onDrawFrame(GL10 gl) throws Throwable {
        // Once set this flag is never reset, so every later request uses the GL path.
        startOnDrawFrame = true;
        if (isStartCapture) {
            // Cleared before capturing so one request captures exactly one frame.
            isStartCapture = false;
            try {
                captureImageFromGL(gl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void captureImageFromGL(GL10 gl) throws Throwable {
        String imageFile = getImageFile(KCache.getCapturePath());
        // Reads a buffer of the display size reported by DisplayCompat.
        GlCapture.captureImage(gl, imageFile, DisplayCompat.getWidth(), DisplayCompat.getHeight());
        ScreenShooterCallback callback = screenShooterCallback;
        if (callback != null) {
            callback.doImageFile(imageFile);
            // Clears only if unchanged, so a callback installed by a new request during
            // doImageFile is kept for that request.
            synchronized (ScreenShooter.class) { if (screenShooterCallback == callback) screenShooterCallback = null; }
        }
    }
    private static void startCapture() {
        isStartCapture = true;
    }

    public interface ScreenShooterCallback {
        void doImageFile(String imageFile);
    }
}
