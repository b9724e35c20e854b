/*
 * Supplies the grid cells for the room tool panel, one per ToolData entry. Each cell shows an icon
 * and a label. The lock tool is the exception: its icon and text come from the current room's lock
 * state. Views are recycled through a tag-attached holder. A static helper formats seconds as
 * minutes and seconds.
 */
package com.duowan.cydemex.engagement.plugin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.PointImageView;

import java.util.ArrayList;

import nativemap.java.SmallRoomModel;

public class ToolAdapter extends BaseAdapter {
	ArrayList<ToolData> toolDatas = new ArrayList<ToolData>();
	private Context mContext;

	public ToolAdapter(Context context) {
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Inflates and binds a new cell only when no recycled view is offered; otherwise it reuses
		// the holder stored in the view's tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(mContext, R.layout.room_tool_item, null);
			holder.img = (PointImageView) convertView.findViewById(R.id.img_icon);
			holder.img.setInListView(false);
			holder.txt = (TextView) convertView.findViewById(R.id.txt_tool);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ToolData data = toolDatas.get(position);
		// Most tools show their fixed icon and string. The lock tool offers the opposite of the
		// current state: a locked room shows the unlock action.
		if (data.type != ToolData.LOCK) {
			holder.img.setImageResource(data.imgid);
			holder.txt.setText(data.stringId);
		} else {
			if (SmallRoomModel.getCurrentRoomInfo().locked) {
				holder.img.setImageResource(R.drawable.room_unlock);
				holder.txt.setText(R.string.room_unlock);
			} else {
				holder.img.setImageResource(R.drawable.room_lock);
				holder.txt.setText(R.string.room_lock);
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return toolDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return toolDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		PointImageView img;
		TextView txt;
	}

	/**
	 * Seconds are zero-padded to two digits and minutes are not padded, so 125 gives "2:05" and
	 * 600 gives "10:00".
	 */
	public static String secondsFormat(int time) {
		String second = ((time % 60) > 9) ? ((time % 60) + "") : "0" + ((time % 60));
		String minute = ((time / 60) + "");

		return "" + minute + ":" + second;
	}

	/**
	 * Keeps the passed list itself rather than a copy, then asks the attached view to redraw.
	 */
	public void setToolDatas(ArrayList<ToolData> datas) {
		this.toolDatas = datas;
		this.notifyDataSetChanged();
	}

	public static class ToolData {
		public int type;
		int stringId;
		int imgid;
		public static final int LOCK = 1;
		public static final int CALL_FANS = 2;
		public static final int TOGETHER_DICE = 3;
		public static final int EMOTION = 4;
		public static final int ENGAGEMENT_START = 5;
		public static final int ENGAGEMENT_PUBLISH = 6;
		public static final int ENGAGEMENT_END = 7;

		public ToolData(int type, int stringId, int imgid) {
			this.type = type;
			this.stringId = stringId;
			this.imgid = imgid;
		}
	}
}
