// Stand-in for the live viewer SDK's video API (media engine, not rebuilt): holds the last frame
// that a video slot handed in, so that screenshots of the room can be taken.
package viewer;

import android.graphics.Bitmap;
import android.util.SparseArray;

public class VideoApi {
    private final SparseArray<Bitmap> frames = new SparseArray<>();

    public void setVideoScreenShot(int index, Bitmap frame) {
        frames.put(index, frame);
    }

    /** The last frame of the video slot, or null when the slot shows no video. */
    public Bitmap getVideoScreenShot(int index) {
        Bitmap frame = frames.get(index);
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }
}
