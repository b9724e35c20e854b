// Stand-in for the platform core's user profile (com.garvato.core.user): the fields the room reads
// and the user core fills.
package com.garvato.core.user;

public class UserInfo implements java.io.Serializable {
    public long userId;
    public long yyId;
    public String nickName = "";
    public String iconUrl = "";
    public String iconUrl_100_100 = "";
    public String iconUrl_144_144 = "";
    public String iconUrl_640_640 = "";
    public int iconIndex;
    public Gender gender = Gender.Unknown;
    /** Spare text the user core fills (the nick of the host's profile). */
    public String reserve1 = "";
}
