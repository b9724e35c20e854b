/*
 * Stateless type with a no-op constructor; only its class carries meaning.
 */
package com.duowan.cydemex.engagement.eventargs;

/**
 * 移除对象控制区
 *
 */
public class MediaView_removeAllViews_EventArgs {
    public MediaView_removeAllViews_EventArgs() {
    }
}
