/*
 * List item holding a new-friend count, shown with the temporary-message row layout rather than
 * the system-message one.
 */
package com.duowan.cydemex.msg.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class ChatTmpMsg implements BaseAdapterData{
    public int newfriendCount;
    public ChatTmpMsg(int newfriendCount){
        this.newfriendCount = newfriendCount;
    }
    @Override
    public int getItemViewType() {
        return R.layout.item_msg_tmp;
    }
    
}
