/*
 * Plain holder for a named, numbered group of buddy records.
 */
package com.duowan.cydemex.msg.bean;

import com.yy.sdk.TypeInfo;

import java.util.List;

public class BuddyInfoGroup {
    public long id;
    public List<TypeInfo.BuddyInfo> buddyInfos;
    public String name;
}
