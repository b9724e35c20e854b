/*
 * Bundles an animated emoticon id, an SVGA URL and a seat index into public, mutable fields for
 * one event.
 */
package app.event.args;

public class AnimEmoticonOnSeatEventArgs {

    public AnimEmoticonOnSeatEventArgs(long animEmoticonId, String svgaUrl, int seatIndex) {
        this.animEmoticonId = animEmoticonId;
        this.svgaUrl = svgaUrl;
        this.seatIndex = seatIndex;
    }

    public long animEmoticonId;
    public String svgaUrl;
    public int seatIndex;

    /**
     * Prints all three fields, in constructor order, under a fixed callback-style label.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onAnimEmoticonOnSeat_EventArgs{" +
                "animEmoticonId=" + animEmoticonId + ", svgaUrl=" + svgaUrl + ", seatIndex=" +
                seatIndex + '}';
    }
}
