/*
 * Feeds a grid of smiley faces, with each cell showing the drawable whose resource id its
 * SmileFace gives. The two-argument constructor keeps the given list and reads it directly. The
 * no-argument constructor leaves the context, inflater and list unset.
 */
package com.duowan.cydemex.msg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.msg.bean.SmileFace;

import java.util.List;

/**
 * 表情 GridView Adapter
 * 
 */
public class SmileFaceGvAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;

	private static final class SmileHolder {
		int position;
		ImageView imageView;
		TextView faceDesc;
	}

	public SmileFaceGvAdapter() {
	}

	public SmileFaceGvAdapter(Context context,
			List<SmileFace> list) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.smileFaces = list;
	}

	@Override
	public int getCount() {
		return smileFaces.size();
	}

	@Override
	public Object getItem(int position) {
		return smileFaces.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are simply positions.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SmileHolder holder = null;
		if (convertView == null) {
			holder = new SmileHolder();
			convertView = inflater.inflate(R.layout.msg_smileface_item, null);

			// The position is recorded only when the cell is first inflated, so a recycled cell
			// keeps the first position it held, not the current one.
			holder.position = position;
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.smileFaceIcon);

			convertView.setTag(holder);
		} else {
			holder = (SmileHolder) convertView.getTag();
		}
		SmileFace smileFace = smileFaces.get(position);
		// Set on every bind, so a recycled cell always shows the current face.
		holder.imageView.setImageDrawable(context.getResources()
				.getDrawable(smileFace.getDrawableId()));

		return convertView;
	}

    List<SmileFace> smileFaces;
}
