/*
 * Carries a new-friend count as a list item shown with the system-message row layout.
 */
package com.duowan.cydemex.msg.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class ChatSysMsg implements BaseAdapterData {
	public  int newfriendCount;
	public  ChatSysMsg(int newfriendCount){
		this.newfriendCount = newfriendCount;
	}
	@Override
	public int getItemViewType() {
		return R.layout.item_msg_sys;
	}
}
