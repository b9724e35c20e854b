/*
 * Builds a bug-report editing screen with a description field, type and priority selectors and a
 * grid of attached images. The image picker and the gallery preview each replace mAlbumFiles with
 * their result and push it into the grid's Adapter. TagTypeView and TagPriorityView report taps
 * through onClick(TagStateView), which tracks the open panel in tagStateView so that opening one
 * panel closes the previous one. Finish and Cancel each ask for confirmation in a dialog. Finish
 * packs type, priority, description and images into a Bundle and pops this fragment with a
 * LifeCyclePacket, while Cancel pops it without data.
 */
package com.duowan.qa.ybug.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.qa.ybug.R;
import com.duowan.qa.ybug.adapter.Adapter;
import com.duowan.qa.ybug.ui.album.Action;
import com.duowan.qa.ybug.ui.album.Album;
import com.duowan.qa.ybug.ui.album.AlbumFile;
import com.duowan.qa.ybug.ui.album.api.AlbumMultipleWrapper;
import com.duowan.qa.ybug.ui.album.api.GalleryAlbumWrapper;
import com.duowan.qa.ybug.ui.album.api.widget.Widget;
import com.duowan.qa.ybug.ui.album.impl.OnItemClickListener;
import com.duowan.qa.ybug.ui.album.widget.divider.Api21ItemDivider;
import com.duowan.qa.ybug.ui.report.TagAssigneeView;
import com.duowan.qa.ybug.ui.report.TagPriorityPickView;
import com.duowan.qa.ybug.ui.report.TagPriorityView;
import com.duowan.qa.ybug.ui.report.TagTypeView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.duowan.qa.ybug.util.JsonData;

import java.util.ArrayList;

public class TagEditFragment extends BaseFragment implements TagStateView.StateListener, TagPriorityPickView.TagPriorityListener {
    /**
     * Log tag for the debug output in onCreateView.
     */
    private static String TAG = "TagEditFragment";

    /**
     * Pixel sizes read from dimension resources in onCreateView.
     */
    private int btgReportMemberIconSize;
    private int btgReportTagAssigneeSize;
    private TagTypeView tagTypeView;
    private TagPriorityView tagPriorityView;
    private TagPriorityPickView tagPriorityPickView;
    private EditText editText;
    private TagAssigneeView tagAssigneeView;
    private HorizontalListView horizontalListView;
    private JsonData jsonData;
    private ItemOnClick itemOnClick;
    /**
     * Panel-owning view that is currently shown, or null when none is open; onClick(TagStateView)
     * hides it before showing another one.
     */
    private TagStateView tagStateView;

    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Current image selection, null until the picker or gallery first returns. It is handed back
     * as the checked list so that both screens open with it pre-checked, and it is sent as
     * "arrayList" on finish, possibly null.
     */
    private ArrayList<AlbumFile> mAlbumFiles;
    private Adapter mAdapter;

    /**
     * Opens a multiple-choice picker with two columns and up to six images, camera off. Video
     * limits are unbounded duration and 10 * 1024 * 1024 = 10485760 bytes.
     */
    private void selectAlbum() {
        Album.album(this) // 选择图片。
                .multipleChoice()
                .columnCount(2)
                .selectCount(6)
                .camera(false)
                .cameraVideoQuality(1)
                .cameraVideoLimitDuration(Integer.MAX_VALUE)
                .cameraVideoLimitBytes(10 * 1024 * 1024)
                .checkedList(mAlbumFiles)
                .widget(
                        Widget.newDarkBuilder(getActivity())
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The result replaces the whole selection rather than appending to it,
                        // which is correct because the picker started with the old list already
                        // checked.
                        mAlbumFiles = result;
                        mAdapter.notifyDataSetChanged(mAlbumFiles);
                    }
                })
                .onCancel(new Action<String>() {
                    // Cancelling leaves mAlbumFiles and the grid unchanged.
                    @Override
                    public void onAction(@NonNull String result) {
                    }
                })
                .start();
    }

    /**
     * Opens the gallery at the tapped grid position, but returns first when nothing is selected,
     * so the gallery never starts on an empty list.
     */
    private void previewAlbum(int position) {
        if (mAlbumFiles == null || mAlbumFiles.size() == 0) {
            return;
        }
        // checkable(true) lets the user uncheck images here, and the returned list replaces the
        // selection, so unchecked images drop out of the grid.
        Album.galleryAlbum(this) // 这里的this不是上下文，是Activity或者Fragment。
                .checkable(true)
                .checkedList(mAlbumFiles)
                .currentPosition(position)
                .widget(
                        Widget.newDarkBuilder(getActivity())
                                .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        mAlbumFiles = result;
                        mAdapter.notifyDataSetChanged(mAlbumFiles);
                    }
                })
                .start();
    }

    @Override
    protected void onCreateView(ViewGroup rootView, Bundle savedInstanceState) {
        RecyclerView mRecyclerView = rootView.findViewById(R.id.recycler_view);
        // Three-column grid for the attached images.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new Api21ItemDivider(0, 10, 10));
        // A tap on a grid cell opens the preview at that cell's index, which matches the index in
        // mAlbumFiles because the adapter is fed that list.
        mAdapter=new Adapter(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                previewAlbum(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        Resources resources = getResources();
        btgReportMemberIconSize = resources.getDimensionPixelSize(R.dimen.btg_report_member_icon_size);
        btgReportTagAssigneeSize = resources.getDimensionPixelSize(R.dimen.btg_report_tag_assignee_size);

        editText = rootView.findViewById(R.id.desText);
        tagTypeView = rootView.findViewById(R.id.typeView);
        // The fragment receives taps from both state views and decides which panel is open.
        tagTypeView.setStateListener(this);

        tagPriorityPickView = rootView.findViewById(R.id.priorityPickView);
        tagPriorityPickView.setPriorityListener(this);

        tagPriorityView = rootView.findViewById(R.id.priorityView);
        tagPriorityView.setStateListener(this);
        // The priority view's panel is the pick view, so showing or hiding the priority view fades
        // the picker in or out.
        tagPriorityView.setSlaveView(tagPriorityPickView);

        rootView.findViewById(R.id.finishButton).setOnClickListener(new FinishListener(this));
        rootView.findViewById(R.id.cancelButton).setOnClickListener(new CancelListener(this));
        rootView.findViewById(R.id.addimg).setOnClickListener(new AddImgListener(this));

        Log.d(TAG, "data:" + bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.btg_fragment_tag_edit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hides the keyboard left open by the description field, skipped when no activity is
        // attached.
        if (getKFragmentActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getKFragmentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  //强制隐藏键盘
        }
    }

    /**
     * Does nothing, and leaves the screen open, unless the description has a non-whitespace
     * character; for example "   " trims to length 0 and is ignored.
     */
    private void onEditFinish() {
        String s = editText.getText().toString();
        if (!TextUtils.isEmpty(s) && s.trim().length() != 0) {
            Bundle data = new Bundle();
            data.putInt("type", tagTypeView.getType());
            data.putInt("priority", tagPriorityView.getPriority());
            data.putString("des", s);
            data.putSerializable("arrayList", mAlbumFiles);
            // The packet carries the Bundle and is given type 200 before
            // fragmentHelper.popTopFragment receives it.
            LifeCyclePacket tLifeCyclePacket = LifeCyclePacket.newLifeCyclePacket(this, null, data, code, false);
            tLifeCyclePacket.type = 200;
            fragmentHelper.popTopFragment(tLifeCyclePacket);
        }
    }

    /**
     * Toggles panels by first hiding the open one. A tap on a different view then opens that view
     * and remembers it, while a second tap on the same view leaves it closed and clears
     * tagStateView. For example, with priority open, tapping type hides priority and shows type.
     */
    @Override
    public void onClick(TagStateView view) {
        if (tagStateView != null) {
            tagStateView.hide();
        }
        if (tagStateView != view) {
            tagStateView = view;
            tagStateView.show();

            // Opening any panel other than the type view hides the keyboard; opening the type view
            // leaves it as it is.
            if (tagStateView != tagTypeView) {
                fragmentHelper.hideKeyboardForCurrentFocus();
            }

        } else {
            tagStateView = null;
        }
    }

    /**
     * While the picker is open, tagStateView is tagPriorityView, so the onClick(tagPriorityView)
     * call after storing the value closes the picker.
     */
    @Override
    public void onClick(TagPriorityPickView view, int priority) {
        tagPriorityView.setPriority(priority);
        onClick(tagPriorityView);
    }

    @Override
    public void onResume() {
        super.onResume();
        startService4();
    }

    @Override
    public void onPause() {
        super.onPause();
        startService5();
    }

    /**
     * Marks only the entries whose "id" equals the chosen one by setting the x-client-member-check
     * flag, and clears the flag on all others. It then redraws the list and toggles the assignee
     * panel.
     */
    private void onItemSelected(JsonData jsonData) {
        for (int i = 0; i < this.jsonData.length(); i++) {
            JsonData temp = this.jsonData.optJson(i);
            temp.put("x-client-member-check", temp.optString("id").equals(jsonData.optString("id")));
        }
        itemOnClick.notifyDataSetChanged();

        onClick(tagAssigneeView);

        tagAssigneeViewSetData(jsonData);
    }

    private void onCancel() {
        fragmentHelper.popTopFragment();
    }

    class AddImgListener implements View.OnClickListener {
        final TagEditFragment tagEditFragment;

        AddImgListener(TagEditFragment tagEditFragment) {
            this.tagEditFragment = tagEditFragment;
        }

        @Override
        public void onClick(View v) {
            selectAlbum();
        }
    }

    /**
     * Asks before discarding; only the confirm button pops the fragment, and the other button just
     * closes the dialog.
     */
    class CancelListener implements View.OnClickListener {
        final TagEditFragment tagEditFragment;

        CancelListener(TagEditFragment tagEditFragment) {
            this.tagEditFragment = tagEditFragment;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(tagEditFragment.getActivity());
            builder.setMessage(R.string.btg_report_discard_alert);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.btg_global_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tagEditFragment.onCancel();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    class HorizontalListViewOnClick implements View.OnClickListener {
        final TagEditFragment tagEditFragment;

        HorizontalListViewOnClick(TagEditFragment tagEditFragment) {
            this.tagEditFragment = tagEditFragment;
        }

        @Override
        public void onClick(View v) {
            tagEditFragment.onClick(tagAssigneeView);
        }
    }

    /**
     * Asks before submitting. Confirm runs onEditFinish, which may leave the screen open if the
     * description is blank, and the dialog is dismissed in either case.
     */
    class FinishListener implements View.OnClickListener {
        final TagEditFragment tagEditFragment;

        FinishListener(TagEditFragment tagEditFragment) {
            this.tagEditFragment = tagEditFragment;
        }

        @Override
        public void onClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(tagEditFragment.getActivity());
            builder.setMessage(R.string.btg_report_bug);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.btg_global_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tagEditFragment.onEditFinish();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(R.string.btg_global_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Row view holder, stored in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    class HListItem {
        CircleImageView iconImage;
        ImageView checkedImage;
        TextView nameText;
        final TagEditFragment tagEditFragment;

        private HListItem(TagEditFragment tagEditFragment) {
            this.tagEditFragment = tagEditFragment;
        }
    }

    /**
     * List adapter over a JSON array of members that is also its item-click handler; a null array
     * yields zero rows.
     */
    class ItemOnClick extends BaseAdapter implements AdapterView.OnItemClickListener {
        private JsonData jsonData;
        final TagEditFragment tagEditFragment;

        ItemOnClick(TagEditFragment tagEditFragment, JsonData jsonData) {
            this.tagEditFragment = tagEditFragment;
            this.jsonData = jsonData;
        }

        @Override
        public int getCount() {
            return jsonData == null ? 0 : jsonData.length();
        }

        public JsonData getItemJsonData(int position) {
            return jsonData == null ? null : jsonData.optJson(position);
        }

        @Override
        public Object getItem(int position) {
            return getItemJsonData(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView when given, so every visible field must be reset here: the name, and
         * the check mark, which is shown only when the entry's x-client-member-check flag is true.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JsonData jsonData = getItemJsonData(position);
            HListItem holder;
            if (convertView == null) {
                convertView = View.inflate(tagEditFragment.getKFragmentActivity(), R.layout.btg_view_member, null);
                holder = new HListItem(TagEditFragment.this);
                holder.iconImage = convertView.findViewById(R.id.iconImage);
                holder.checkedImage = convertView.findViewById(R.id.checkedImage);
                holder.nameText = convertView.findViewById(R.id.nameText);
                convertView.setTag(holder);
            } else {
                holder = (HListItem) convertView.getTag();
            }
            holder.nameText.setText(jsonData.optString("nickname"));
            holder.checkedImage.setVisibility(jsonData.optBoolean("x-client-member-check") ? View.VISIBLE : View.GONE);
            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position indexes the same array, so the selected member is passed on to
            // onItemSelected.
            tagEditFragment.onItemSelected(getItemJsonData(position));
        }
    }

    private void tagAssigneeViewSetData(JsonData jsonData) {
    }
}
