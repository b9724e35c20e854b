/*
 * Provides the tools page of the room plugin panel. The page is built once and lazily, when the
 * pager first asks for it. Later calls reuse the same ToolViewGroup and adapter, re-add the page
 * to the container and push the current tool list into it. A tap on a cell is forwarded to the
 * listener registered through setItemClickListener.
 */
package com.duowan.cydemex.engagement.plugin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.duowan.cydemex.engagement.plugin.PluginsAdapter.ItemClickListener;
import com.duowan.cydemex.engagement.plugin.ToolAdapter.ToolData;

import java.util.ArrayList;

public class ToolPlugin implements PluginItem {

	ToolAdapter adapter;
	ToolViewGroup toolViewGroup;
	static final int PAGE_COLUMN = 5;
	static final int PAGE_ROW = 2;
	ArrayList<ToolData> toolDatas = new ArrayList<ToolData>();
	private ItemClickListener mItemClickListener;

	/**
	 * The listener must be set through setItemClickListener before any cell is tapped, because it
	 * is called without a null check.
	 */
	private OnItemClickListener mControllerItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
			if (adapter.getItem(pos) instanceof ToolData) {
				ToolData obj = (ToolData) adapter.getItem(pos);
				mItemClickListener.onToolClickListener(obj);
			}
		}
	};

	/**
	 * Counts pages of ten tools, which matches PAGE_COLUMN × PAGE_ROW, rounding up. For example,
	 * 23 tools give 2 + 1 = 3 pages, 20 tools give 2 pages and an empty list gives 0.
	 */
	public int getCount() {
		int toolSize = toolDatas.size();
		if (toolSize % 10 == 0) {
			return toolSize / 10;
		} else {
			return (toolSize / 10) + 1;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position, boolean checked) {
		// The view group and adapter are created only on the first call and are reused after that,
		// so the click listener and adapter are wired exactly once.
		if (toolViewGroup == null) {
			toolViewGroup = new ToolViewGroup(container.getContext());
			adapter = new ToolAdapter(container.getContext());

			toolViewGroup.setOnItemClickListener(mControllerItemClickListener);
			toolViewGroup.setAdapter(adapter);
		}

		container.addView(toolViewGroup);
		toolViewGroup.getLayoutParams();
		setReceiveEnable(checked);
		// The latest list from setToolDatas is applied every time the page is instantiated.
		adapter.setToolDatas(toolDatas);
		return toolViewGroup;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void setItemClickListener(ItemClickListener listener) {
		mItemClickListener = listener;
	}

	@Override
	public void setReceiveEnable(boolean checked) {
	}

	/**
	 * The list takes effect only on the next instantiateItem, since the adapter is not updated
	 * here.
	 */
	public void setToolDatas(ArrayList<ToolData> toolDatas) {
		this.toolDatas = toolDatas;
	}
}
