/*
 * Links a renderer to video streams and exposes its native handle.
 */
package com.yy.mediaframework.render;

public interface YYSoftDecRender {
    boolean linkToStream(long userGroupId, long streamId);

    boolean unLinkFromStream(long userGroupId, long streamId);

    long getContext();
}
