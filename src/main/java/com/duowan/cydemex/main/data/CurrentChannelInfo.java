/*
 * Plain holder of a channel's logo, ids, name, join type and online count.
 */
package com.duowan.cydemex.main.data;

import nativemap.java.Types;

public class CurrentChannelInfo {
    public String logoUrl;
    public long asid;
    public long sid;
    public Types.EJoinRoomType type;
    public String name;
    public long online;
}
