/*
 * Empty marker class; an instance carries only its type, nothing else.
 */
package com.duowan.cydemex.engagement.eventargs;

public class MediaView_onSetVideoToCenter_EventArgs {

    public MediaView_onSetVideoToCenter_EventArgs() {
    }

}
