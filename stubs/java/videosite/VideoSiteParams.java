// Stand-in for the media SDK's video site (videosite): the place of one stream in the mixed video.
package videosite;

/**
 * Holds a stream's index, position, size and rotation as public ints with plain accessors, and
 * checks none of them.
 */
public class VideoSiteParams {
    public int index;
    public int left;
    public int top;
    public int width;
    public int height;
    public int rotation;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
