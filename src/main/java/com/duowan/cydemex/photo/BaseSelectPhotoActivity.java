/*
 * Lets the user pick one or several photos from the device's external image store and returns
 * their file paths to the caller. onCreate reads the type, the confirm label and the limit from
 * the intent, and sets up the grid. It then calls loadAllImages, which queries MediaStore by
 * descending _ID and filters the rows in an AsyncTask before handing them to
 * SelectMultiPhotoAdapter. The adapter and the activity share preViewPhotos, the set of chosen
 * paths: checkboxes add and remove paths under the count limit, and onConfirm copies the set into
 * the SELECT_PHOTO result extra. Subclasses supply image display, the reaction to a missing image
 * store and the reaction to going over the limit.
 */
package com.duowan.cydemex.photo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.PauseOnScrollListener;
import com.yy.androidlib.util.apache.FileUtils;
import com.duowan.lovebase.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选照片Activity，支持单张和多张，具体类型可由type参数指定
 */
public abstract class BaseSelectPhotoActivity extends MakeFriendsActivity implements View.OnClickListener {

    /**
     * Value of EXTRA_TYPE that shows checkboxes and the confirm button; also the default when the
     * extra is absent.
     */
    public static final int TYPE_MULTI = 0;

    /**
     * Value of EXTRA_TYPE where tapping a photo returns it at once; checkboxes and the confirm
     * button are hidden.
     */
    public static final int TYPE_SINGLE = 1;

    public static final String EXTRA_TYPE = "type"; // 类型 0-多选 1-单选 0

    /**
     * Intent extra holding the confirm button's label; updateSendButton appends the selected count
     * to it.
     */
    public static final String EXTRA_CONFIRM = "confirmAction";

    public static final String EXTRA_COUNT = "count"; //最大可选照片数量，只有在多项时有用

    /**
     * Result extra key under which onConfirm puts the chosen paths as an ArrayList<String>.
     */
    public static final String SELECT_PHOTO = "selectPhoto";

    /**
     * Default and upper bound for EXTRA_COUNT: onCreate clamps larger values, so a request for 12
     * becomes 9, while a request for 3 stays 3.
     */
    private static final int MAX_SELECT_NUMBER = 9;

    private SelectMultiPhotoAdapter gridAdapter;

    private TextView catalogTextView;

    private LinearLayout catalogSelectButton;
    private Button confirmButton;

    /**
     * Any value other than TYPE_SINGLE behaves as multi-select, since isSingleType tests only for
     * TYPE_SINGLE.
     */
    private int type;

    private String confirmAction;
    /**
     * Selection limit checked by the grid checkboxes, at most MAX_SELECT_NUMBER after onCreate.
     */
    private int count;


    /**
     * True while the catalog frame is visible; the catalog button toggles on it, and a photo tap
     * while it is true only closes the frame.
     */
    private boolean isCatalogShow;

    /**
     * Paths of the chosen photos, created by SelectMultiPhotoAdapter's constructor; being a set, a
     * path added twice counts once.
     */
    private Set<CharSequence> preViewPhotos;

    /**
     * Images query cursor, read and closed by the background task; onDestroy closes it only if it
     * is still open.
     */
    private Cursor imageCursor;
    private AsyncTask<String, Void, ArrayList<ImageInfo>> loadImageTask;

    private ImageView ivCatalogArrow;
    private GridView photoGridView;
    private ListView photoCatalogView;

    private LoadingTipBox loadingTipBox;
    private View toolView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_MULTI);
        confirmAction = getIntent().getStringExtra(EXTRA_CONFIRM);
        count = getIntent().getIntExtra(EXTRA_COUNT, MAX_SELECT_NUMBER);
        ivCatalogArrow = (ImageView) findViewById(R.id.iv_catalog_arrow);
        photoGridView = (GridView) findViewById(R.id.gv_select_photo);
        toolView = findViewById(R.id.rl_tool);
        confirmButton = (Button) findViewById(R.id.btn_select_photo_confirm);
        // Single mode returns on a photo tap, so no confirm button is needed.
        if (isSingleType()) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setOnClickListener(this);
            confirmButton.setText(confirmAction);
        }
        catalogTextView = (TextView) findViewById(R.id.tv_catalog);
        catalogSelectButton = (LinearLayout) findViewById(R.id.ll_catalog);

        if (count > MAX_SELECT_NUMBER) {
            count = MAX_SELECT_NUMBER;
        }

        MFTitle title = (MFTitle) findViewById(R.id.mf_title);
        title.setTitle(R.string.select_photo);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        catalogSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCatalogShow) {
                    dismissCatalogChooseView();
                } else {
                    showCatalogChooseView();
                }
            }
        });

        gridAdapter = new SelectMultiPhotoAdapter(this);
        photoGridView.setAdapter(gridAdapter);
        photoGridView.setOnScrollListener(new PauseOnScrollListener(true, true));
        loadingTipBox = new LoadingTipBox();
        loadingTipBox.setText(getResources().getString(R.string.person_loading));
        // Hidden in onPostExecute, whether or not any image was found, or at once if the query
        // fails.
        loadingTipBox.showDialog(mFragmentManager, null, 20000);
        // Starts with the catalog frame hidden and the arrow pointing up, so isCatalogShow matches
        // the screen.
        dismissCatalogChooseView();
        loadAllImages();
    }

    private void loadAllImages() {
        try {
            // Queries every column of all external images with the highest _ID first.
            imageCursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                null, null, MediaStore.Images.Media._ID + " DESC");
        } catch (Exception e) {
            // A failing query is handled like a null cursor: the else branch below disables the
            // catalog button and reports the missing store.
            imageCursor = null;
            MLog.error(this, e.toString());
        }
        if (imageCursor != null) {
            loadImageTask = new AsyncTask<String, Void, ArrayList<ImageInfo>>() {
                @Override
                protected ArrayList<ImageInfo> doInBackground(String... strings) {

                    ArrayList<ImageInfo> result = new ArrayList<ImageInfo>();
                    // Runs off the main thread; a cancel from onDestroy is checked on each row and
                    // makes the task stop reading and return null.
                    while (imageCursor.moveToNext()) {
                        if (isCancelled()) {
                            return null;
                        }

                        String picPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String id = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
                        // Rows without a DATA path, and files whose bounds cannot be decoded, are
                        // dropped; each check decodes the file header on this thread.
                        if (null != picPath && isImage(picPath)) {
                            ImageInfo image = new ImageInfo();
                            image.id = id;
                            image.path = picPath;
                            getParentCatalog(picPath);
                            result.add(image);
                        }
                    }

                    // Closed here after a full pass, so onDestroy's isClosed check then skips it.
                    imageCursor.close();
                    return result;
                }

                @Override
                protected void onPostExecute(ArrayList<ImageInfo> result) {
                    super.onPostExecute(result);
                    // A null or empty result leaves the adapter's list null, so the grid shows
                    // zero cells; the loading box is hidden either way.
                    if (null != result && result.size() > 0) {
                        gridAdapter.setData(result);
                    }
                    loadingTipBox.hideLoadingDialog();
                }
            };

            loadImageTask.execute();
        } else {
            catalogSelectButton.setEnabled(false);
            loadingTipBox.hideLoadingDialog();
            onSdCardUnFound();
        }
    }

    /**
     * Called from onCreate when the image query failed or gave no cursor, after the loading box is
     * hidden.
     */
    protected abstract void onSdCardUnFound();

    /**
     * Called with the limit when a checkbox is ticked while the set already holds count paths; the
     * tick has already been undone.
     */
    protected abstract void onPhotosSelectedOutOfCount(int count);

    @Override
    protected void onDestroy() {
        // Cancels a pending or running load with interruption allowed, so its result is not
        // delivered after teardown.
        if (null != loadImageTask && loadImageTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadImageTask.cancel(true);
        }

        if (imageCursor != null && !imageCursor.isClosed()) {
            imageCursor.close();
        }

        // Detaches the scroll listeners before teardown; photoCatalogView stays null unless
        // initCatalogChoose has run.
        if (photoGridView != null) {
            photoGridView.setOnScrollListener(null);
        }
        if (photoCatalogView != null) {
            photoCatalogView.setOnScrollListener(null);
        }

        super.onDestroy();
    }

    /**
     * Decodes only the bounds through inJustDecodeBounds, so no pixel memory is allocated; a file
     * counts as an image only when both reported dimensions are positive.
     */
    private boolean isImage(String path) {
        if ("".equals(path)) {
            return false;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outHeight = 0;
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (Exception e) {
            MLog.verbose("YYImageUtils", "%d isn't image file", path);
            return false;
        }
    }

    private String getParentCatalog(String path) {
        String dirPath = FileUtils.getDirOfFilePath(path);
        return FileUtils.getFileName(dirPath);
    }

    /**
     * Copies the selected paths in the HashSet's iteration order, which need not match the order
     * of selection, then finishes with RESULT_OK.
     */
    private void onConfirm() {
        Intent intent = new Intent();
        ArrayList<String> selectPhotos = new ArrayList<String>();
        for (CharSequence string : preViewPhotos) {
            selectPhotos.add(string.toString());
        }
        intent.putStringArrayListExtra(SELECT_PHOTO, selectPhotos);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // An empty selection ignores the tap, so the confirm button never returns an empty list.
        if (v.getId() == R.id.btn_select_photo_confirm
            && null != preViewPhotos && !preViewPhotos.isEmpty()) {
            onConfirm();
        }
    }

    /**
     * List adapter over folder names in catalogs that reuses rows through CatalogViewHolder; only
     * the name text is bound for each position.
     */
    private class CatalogAdapter extends BaseAdapter {
        private List<String> catalogs = new ArrayList<String>();

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CatalogViewHolder viewHolder;
            View view;
            if (convertView == null) {
                viewHolder = new CatalogViewHolder();
                view = LayoutInflater.from(BaseSelectPhotoActivity.this).inflate(R.layout.item_photo_selector_catalog, null);
                viewHolder.firstPhotoInCatalog = (ImageView) view.findViewById(R.id.iv_photo);
                viewHolder.catalog = (TextView) view.findViewById(R.id.tv_catalog);
                viewHolder.photoNumber = (TextView) view.findViewById(R.id.tv_number);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (CatalogViewHolder) view.getTag();
            }
            viewHolder.catalog.setText(getItem(position));
            return view;
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        @Override
        public String getItem(int position) {
            return catalogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Row views cached in the tag of each catalog row.
     */
    private static class CatalogViewHolder {
        ImageView firstPhotoInCatalog;
        TextView catalog;
        TextView photoNumber;
    }

    /**
     * Binds the catalog list to a fresh CatalogAdapter; picking a row closes the frame.
     */
    private void initCatalogChoose() {
        photoCatalogView = (ListView) findViewById(R.id.lv_photo_selector_catalog);
        final CatalogAdapter catalogAdapter = new CatalogAdapter();
        photoCatalogView.setAdapter(catalogAdapter);
        photoCatalogView.setOnScrollListener(new PauseOnScrollListener(true, true));
        photoCatalogView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                catalogAdapter.getItem(position);
                dismissCatalogChooseView();
            }
        });
    }


    /**
     * Opens only once photoCatalogView has been set by initCatalogChoose; otherwise the frame and
     * the flag stay closed.
     */
    private void showCatalogChooseView() {
        if (photoCatalogView != null) {
            findViewById(R.id.lv_frame).setVisibility(View.VISIBLE);
            ivCatalogArrow.setImageResource(R.drawable.icon_arrow_down);
            isCatalogShow = true;
        }
    }

    /**
     * Hides the frame, clears the flag and points the arrow up whether or not the list was built.
     */
    private void dismissCatalogChooseView() {
        if (photoCatalogView != null) {
            findViewById(R.id.lv_frame).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lv_frame).setVisibility(View.GONE);
        }

        isCatalogShow = false;
        ivCatalogArrow.setImageResource(R.drawable.icon_arrow_up);
    }


    /**
     * Called after each checkbox change with the set size; for example, 2 shows the label followed
     * by "(2)", enabled and in white, while 0 restores the bare label and disables the button.
     */
    public void updateSendButton(int selectedCount) {
        if (selectedCount > 0) {
            confirmButton.setBackgroundResource(R.drawable.send_photos_able);
            confirmButton.setText(String.format("%s(%d)", confirmAction, selectedCount));
            confirmButton.setTextColor(getResources().getColor(R.color.white));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackgroundResource(R.drawable.send_photos_unable);
            confirmButton.setText(confirmAction);
            confirmButton.setTextColor(getResources().getColor(R.color.third_text_color));
            confirmButton.setEnabled(false);
        }
    }


    /**
     * Views of one grid cell, stored in its tag; background is the overlay shown while the cell's
     * path is selected.
     */
    public static class GridViewHolder {
        ImageView photo;
        CheckBox select;
        View background;
    }


    /**
     * Loads the photo of imageInfo into imageView; called from getView on every bind, recycled
     * cells included.
     */
    abstract protected void displayImage(ImageInfo imageInfo, ImageView imageView);

    /**
     * Grid adapter over the loaded images; each bind re-sets the listeners with the current
     * position and redraws the checked state from preViewPhotos, so a recycled cell never keeps
     * another photo's state.
     */
    private class SelectMultiPhotoAdapter extends BaseAdapter {
        private final int imageWidth;
        private List<ImageInfo> images;
        private Context mContext;

        SelectMultiPhotoAdapter(Context context) {
            super();
            this.mContext = context;
            // Three square cells per row with 2 px taken off each; for example, a 1080 px wide
            // screen gives 1080 / 3 - 2 = 358 px.
            this.imageWidth = DimensionUtil.getScreenWidth(context) / 3 - 2;
            // Creating the set here makes preViewPhotos non-null from onCreate onward, before any
            // click can reach it.
            preViewPhotos = new HashSet<CharSequence>();
        }

        public void setData(List<ImageInfo> images) {
            this.images = images;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public ImageInfo getItem(int position) {
            // Called only with positions below getCount, which is 0 until setData runs.
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GridViewHolder viewHolder;
            View view;
            if (convertView == null) {
                viewHolder = new GridViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_selector, null);
                viewHolder.photo = (ImageView) view.findViewById(R.id.iv_photo);
                viewHolder.background = view.findViewById(R.id.bg_photo);
                viewHolder.select = (CheckBox) view.findViewById(R.id.cb_photo);

                // Sizing is done once at inflation; recycled views keep these square params.
                RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) viewHolder.photo.getLayoutParams();
                photoLayoutParams.width = imageWidth;
                photoLayoutParams.height = imageWidth;
                viewHolder.photo.setLayoutParams(photoLayoutParams);

                RelativeLayout.LayoutParams bgLayoutParmas = (RelativeLayout.LayoutParams) viewHolder.background.getLayoutParams();
                bgLayoutParmas.width = imageWidth;
                bgLayoutParmas.height = imageWidth;
                viewHolder.background.setLayoutParams(bgLayoutParmas);

                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (GridViewHolder) view.getTag();
            }

            // A new listener on each bind captures this bind's position and replaces the one from
            // the view's previous position.
            viewHolder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCatalogShow) {
                        dismissCatalogChooseView();
                        return;
                    }
                    if (isSingleType()) {
                        // Single mode returns just this path at once through onConfirm.
                        preViewPhotos.add(getItem(position).path);
                        onConfirm();
                    } else {
                        // Passes every loaded path with the tapped index, so the viewer can open
                        // at that photo and page through the rest.
                        ArrayList<CharSequence> paths = new ArrayList<CharSequence>();
                        for (ImageInfo info : images) {
                            paths.add(info.path);
                        }
                        onPhotoClick(paths, position);
                    }

                }
            });

            if (isSingleType()) {
                viewHolder.select.setVisibility(View.GONE);
            } else {
                viewHolder.select.setVisibility(View.VISIBLE);
                final GridViewHolder holder = viewHolder;
                viewHolder.select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The CheckBox has already toggled when this runs, so isChecked is the new
                        // state; a 4th tick with a count of 3 is reverted and reported instead of
                        // added.
                        if (holder.select.isChecked()) {
                            if (preViewPhotos.size() >= count) {
                                holder.select.setChecked(false);
                                onPhotosSelectedOutOfCount(count);
                            } else {
                                preViewPhotos.add(getItem(position).path);
                                holder.background.setVisibility(View.VISIBLE);
                            }

                        } else {
                            preViewPhotos.remove(getItem(position).path);
                            holder.background.setVisibility(View.GONE);
                        }
                        // Runs after every change, a rejected tick included, so the button label
                        // always matches the set size.
                        updateSendButton(preViewPhotos.size());
                    }
                });

                if (preViewPhotos.contains(getItem(position).path)) {
                    viewHolder.select.setChecked(true);
                    viewHolder.background.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.select.setChecked(false);
                    viewHolder.background.setVisibility(View.GONE);
                }
            }
            displayImage(images.get(position), viewHolder.photo);
            return view;
        }
    }

    /**
     * Opens MultiPhotoViewerActivity with all paths under "images" and the start index under
     * "item". It does nothing for an empty list, or when the tapped path ends in lower-case
     * ".gif", since endsWith is case-sensitive. Subclasses may override it.
     */
    protected void onPhotoClick(List<CharSequence> paths, int position) {
        if (null == paths || paths.size() == 0) {
            return;
        }
        if (paths.get(position).toString().endsWith(".gif")) {
            return;
        }

        ArrayList<String> large = new ArrayList<String>();
        for (CharSequence path : paths) {
            large.add(path.toString());
        }

        Intent intent = new Intent(this, MultiPhotoViewerActivity.class);
        intent.putExtra("images", large);
        intent.putExtra("item", position);
        startActivity(intent);
    }

    private boolean isSingleType() {
        return type == TYPE_SINGLE;
    }


    /**
     * One image row: its file path from DATA and its MediaStore _ID as a string.
     */
    public static class ImageInfo {
        String path;
        String id;
    }
}
