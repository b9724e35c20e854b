// Stand-in for the media SDK's video view rect (videorect): where the stream's view sits and how
// the stream fills it.
package videorect;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode;

public class VideoViewRect {
    public VideoScaleMode scaleMode = VideoScaleMode.FILL_PARENT;
    public int left;
    public int top;
    public int width;
    public int height;

    public VideoScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(VideoScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
