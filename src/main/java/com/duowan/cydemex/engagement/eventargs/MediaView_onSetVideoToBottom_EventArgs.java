/*
 * Holds one int bottom value, stored unchanged from the constructor argument.
 */
package com.duowan.cydemex.engagement.eventargs;

public class MediaView_onSetVideoToBottom_EventArgs {

    public int bottom;
    public MediaView_onSetVideoToBottom_EventArgs(int bottom){
        this.bottom = bottom;
    }

}
