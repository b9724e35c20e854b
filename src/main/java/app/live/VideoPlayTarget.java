/*
 * Mutable identifier of a video play target, carrying only a user id.
 */
package app.live;

public class VideoPlayTarget {
    public long uid;
}
