// Stand-in for the media SDK's video scale modes (flowmanagement): how a stream fills its view.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public enum VideoScaleMode {
    FILL_PARENT, ASPECT_FIT, CLIP_TO_BOUNDS
}
