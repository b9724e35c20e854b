/*
 * Stand-in for the media framework's GL drawing helpers of GLVideoRender (the renderer, not
 * shipped): the shader program with its handles, the monitor that uploads and draws a frame,
 * and the GL error check. Nothing is drawn here.
 */
package com.yy.mediaframework.decoder;

public class CatchError {

    public static void catchError(String where) {
    }
}
