/*
 * Carries one visibility flag in a public, non-final boolean set by the constructor; toString
 * prints it as visible=true or visible=false.
 */
package com.duowan.cydemex.playmodel.engagement.event;

public class IYYLoveCallback_onRichGuestVisible_EventArgs {

    public boolean visible;

    public IYYLoveCallback_onRichGuestVisible_EventArgs(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRichGuestVisible_EventArgs{" +
                "visible=" + visible +
                '}';
    }
}
