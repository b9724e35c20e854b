package com.duowan.cydemex.yysdkpackage.im.contract.buddy;

import java.util.Set;

/**
 * Public data holder for one group: its id, its name and a Set of Long values, each unset until
 * assigned.
 */
public class BuddyGroup {
    public int groupId;                //groupId分组ID
    public String groupName;          //groupname 分组名
    public Set<Long> sortedBuddies;
}
