/*
 * Stand-in for the media framework's camera filter kinds (the renderer is not rebuilt).
 */
package com.yy.mediaframework.gpuimage;

public enum FilterType {
    Normal, BeautyFace
}
