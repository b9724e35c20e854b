/*
 * Shows a dialog listing the friend groups from RelationModel, except group id 0, and moves the
 * user given by uid into the group that is tapped. onCreateView fetches the model and builds the
 * list of group ids. The adapter and the click handler both index that list by position. The
 * adapter marks the row whose id matches the user's current group. A tap calls moveGroup and then
 * dismisses the dialog.
 */
package com.duowan.cydemex.person.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.SafeDialogFragment;
import com.duowan.yylove.msg.model.RelationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoveFriendGroupDialog extends SafeDialogFragment {

	private ListView mGroupList;
	private Map<Integer, String> mGroups;
	private List<Integer> mGroupIds;
	private RelationModel mRelationModel;
	private View mRootView;
	/**
	 * Boxed so that onCreate can tell whether newInstance already set it; null means it still has
	 * to be read from the arguments.
	 */
	private Long mUid;

	/**
	 * The uid is set on the field and also kept in the arguments Bundle, so it survives recreation.
	 */
	public static MoveFriendGroupDialog newInstance(long uid) {
		MoveFriendGroupDialog d = new MoveFriendGroupDialog();
		d.mUid = uid;
		Bundle args = new Bundle();
		args.putLong("uid", uid);
		d.setArguments(args);
		return d;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills mUid only when the field is empty, as on a fragment rebuilt without newInstance;
		// without a "uid" argument it stays null.
		if (mUid == null && getArguments() != null && getArguments().containsKey("uid")) {
			mUid = getArguments().getLong("uid");
		}
		setStyle(STYLE_NO_TITLE, R.style.person_chest_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mRootView = inflater.inflate(R.layout.person_dialog_movefriend,
				container);
		mGroupList = (ListView) mRootView.findViewById(R.id.group_names_list);
		// Must run before getGroupName, which reads the model to build the list.
		mRelationModel = GlobalAppManager
				.getModel(RelationModel.class);
		List<Integer> groupName = getGroupName();
		if (groupName != null) {
			GroupNameAdapter adapter = new GroupNameAdapter();
			mGroupList.setAdapter(adapter);
		}
		mGroupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mGroupIds, the same list the adapter draws, so the tapped row's
				// group id is the one sent.
				mRelationModel.moveGroup(mUid, mGroupIds.get(position));
				MoveFriendGroupDialog.this.dismiss();
			}
		});
		return mRootView;
	}

	/**
	 * Rebuilds mGroupIds from the map's keys in the map's iteration order, skipping id 0; for
	 * example, keys {0, 3, 5} give [3, 5]. mGroups is kept so the adapter can look up each group's
	 * name.
	 */
	private List<Integer> getGroupName() {
		mGroupIds = new ArrayList<Integer>();
		mGroups = mRelationModel.getAllGroups();
		for (Integer gid : mGroups.keySet()) {
			if (gid != 0) {
				mGroupIds.add(gid);
			}
		}
		return mGroupIds;
	}

	class GroupNameAdapter extends BaseAdapter {

		TextView groupNameTV;
		ImageView groupCurrentIV;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(MoveFriendGroupDialog.this.getActivity()).inflate(
					R.layout.person_dialog_movefriend_item, null);
			groupNameTV = (TextView) view.findViewById(R.id.group_name);
			groupCurrentIV = (ImageView) view.findViewById(R.id.group_current);
			groupNameTV.setText(mGroups.get(mGroupIds.get(position)));
			// The current-group marker is shown only on the row whose id equals the group
			// RelationModel reports for mUid.
			if (mGroupIds.get(position) == mRelationModel.getGroupIdFromUid(mUid)) {
				groupCurrentIV.setVisibility(View.VISIBLE);
			}
			return view;
		}

		@Override
		public int getCount() {
			return mGroupIds.size();
		}

		@Override
		public Object getItem(int position) {
			return mGroupIds.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}
}
