// Stand-in for the platform core's channel (room) description (com.garvato.core.channel).
package com.garvato.core.channel;

public class ChannelInfo {

    public enum ChannelMode {
        Free_Mode, ADMIN_Mode, MicQueue_Mode
    }

    public long topSid;
    /** The channel holds its mic (only admins speak). */
    public boolean isControlMic;
    public long subSid;
    public long topASid;
    public String channelName = "";
    public String channelLogo = "";
    public String templateid;
    public ChannelMode channelMode = ChannelMode.MicQueue_Mode;

    public String getTemplateId() {
        return templateid;
    }
}
