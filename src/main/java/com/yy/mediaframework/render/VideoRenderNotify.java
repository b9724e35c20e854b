/*
 * Value holder for one drawn frame: its stream ids, pts and render tick count, collected and
 * batched by GLVideoRender.
 */
package com.yy.mediaframework.render;

public class VideoRenderNotify {
   public long mUserGroupId = 0L;
   public long mStreamId = 0L;
   public long mPts = 0L;
   public long mRenderStamp = 0L;

   public VideoRenderNotify(long userGroupId, long streamId, long pts, long renderStamp) {
      this.mUserGroupId = userGroupId;
      this.mStreamId = streamId;
      this.mPts = pts;
      this.mRenderStamp = renderStamp;
   }
}
