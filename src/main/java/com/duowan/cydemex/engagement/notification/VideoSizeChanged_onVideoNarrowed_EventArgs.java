/*
 * An empty type with no fields, so instances hold no state at all.
 */
package com.duowan.cydemex.engagement.notification;

public class VideoSizeChanged_onVideoNarrowed_EventArgs {
}
