// Stand-in for the media template SDK (com.duowan.mobile.basemedia.api.exitdiallog): what the live
// template asks before the user leaves the room.
package com.duowan.mobile.basemedia.api.exitdiallog;

public class ExitDialogInfo {
    public boolean enabled;
    public String leaveText;
    public String confirmText;
    public String cancelText;
}
