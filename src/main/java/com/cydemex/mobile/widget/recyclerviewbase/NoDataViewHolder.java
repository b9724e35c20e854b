/*
 * A placeholder holder for a list row: it supplies no content layout id, sets up no views and
 * binds no data. Each of its callbacks only writes a log entry through LogInjectManager.
 */
package com.cydemex.mobile.widget.recyclerviewbase;

import android.view.View;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.DontProguardClass;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

@DontProguardClass
public class NoDataViewHolder extends BaseViewHolder<BaseAdapterData> {

	public NoDataViewHolder(View itemView, BaseRecyclerAdapter mBaseRecyclerAdapter) {
		super(itemView, mBaseRecyclerAdapter);
	}

	@Override
	public int getContentViewId() {
		LogInjectManager.info("Inject_NoDataViewHolder","getContentViewId");
		// Returns -1 instead of a layout resource id.
		return -1;
	}

	@Override
	public void initViews() {
		LogInjectManager.info("Inject_NoDataViewHolder","initViews");
	}

	@Override
	public void updateItem(BaseAdapterData data,int pos) {
		// The data and position are only logged; nothing is shown for them.
		LogInjectManager.info("Inject_NoDataViewHolder","updateItem",data,pos);
	}
}
