/*
 * Pairs a found user's ids with the native base profile info.
 */
package com.duowan.cydemex.msg.data;

import nativemap.java.Types;

public class FriendsSearchData {
    public long uid;
    public long imid;
    public Types.SPersonBaseInfo baseinfo;
}
