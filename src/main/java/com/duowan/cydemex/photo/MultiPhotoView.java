/*
 * Full-screen pager of photos given as URL strings, with a counter showing the current page and
 * the total. setImages stores the caller's list and installs a fresh MultiPhotoAdapter; each page
 * inflates a ZoomImageView and loads its URL through Image.load, first passed through urlFormatter
 * when one is set. The view keeps the caller's list object, so removeCurrentPhoto shrinks that
 * list in place, and the adapter's POSITION_NONE makes the pager rebuild its pages after the
 * removal. Taps, an emptied list and load failures are reported through the listener interfaces.
 * setImages must run before getCurrentPhotoUrl or removeCurrentPhoto, which read the list without
 * a null check.
 */
package com.duowan.cydemex.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.main.widget.SwipeControllableViewPager;
import com.duowan.cydemex.util.Image;

import java.util.List;

public class MultiPhotoView extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Caller's list held by reference; removeCurrentPhoto changes it in place.
     */
    private List<String> list;
    private TextView tvCount;
    private SwipeControllableViewPager viewPager;
    private OnPhotoClickListener onPhotoClickListener;
    private OnPhotoListEmptyListener onPhotoListEmptyListener;
    private OnPhotoLoadingFailedListener onPhotoLoadingFailedListener;
    /**
     * Optional rewrite applied to each URL before Image.fixScheme; when null, the URL is used as
     * given.
     */
    private UrlFormatter urlFormatter;

    public MultiPhotoView(Context context) {
        super(context);
        initView();
    }

    public MultiPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_multi_photo, this, true);
        viewPager = (SwipeControllableViewPager) view.findViewById(R.id.vp_multi_photo);
        // Keeps the counter in step with swipes through onPageSelected.
        viewPager.setOnPageChangeListener(this);
        tvCount = (TextView) view.findViewById(R.id.tv_multi_photo_count);
    }

    public void setImages(List<String> list) {
        // A null or empty list is logged and ignored, leaving any earlier list and adapter in
        // place.
        if (list != null && list.size() > 0) {
            this.list = list;
            viewPager.setAdapter(new MultiPhotoAdapter());
            updateCount();
        } else {
            MLog.error(this, "Urls can not be empty.");
        }
    }

    public void setCurrentItem(int item) {
        // Indices at or past the end are logged and ignored; negative values are not checked here.
        if (list != null && item < list.size()) {
            viewPager.setCurrentItem(item);
            updateCount();
        } else {
            MLog.error(this, "Set current item fail.");
        }
    }

    public String getCurrentPhotoUrl() {
        // Returns null when the pager index is past the end of the list; for example, with 3
        // photos, index 3 gives null.
        if (viewPager.getCurrentItem() >= list.size()) {
            return null;
        }
        return list.get(viewPager.getCurrentItem());
    }

    public void removeCurrentPhoto() {
        // Removes by index, so on page 1 of 3 the old page 2 moves to index 1; because
        // getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds the pages.
        list.remove(viewPager.getCurrentItem());
        viewPager.getAdapter().notifyDataSetChanged();
        if (list.size() == 0 && onPhotoListEmptyListener != null) {
            onPhotoListEmptyListener.onPhotoListEmpty();
        }
        updateCount();
    }

    private void updateCount() {
        // Shows a one-based index with the total; for example, page 0 of 4 passes 1 and 4 to the
        // multi_photo_count format.
        tvCount.setText(getContext().getString(R.string.multi_photo_count,
                viewPager.getCurrentItem() + 1, list.size()));
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        updateCount();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * setData, setCurrentPhotoItem and setOnLoadingFailedListener forward to setImages,
     * setCurrentItem and setOnPhotoLoadingFailedListener.
     */
    public void setData(List<String> list) {
        setImages(list);
    }

    public void setCurrentPhotoItem(int item) {
        setCurrentItem(item);
    }

    public void setOnLoadingFailedListener(OnPhotoLoadingFailedListener listener) {
        setOnPhotoLoadingFailedListener(listener);
    }

    private boolean canSave;

    /** Whether the viewer offers to save the photos shown. */
    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    public boolean isCanSave() {
        return canSave;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void setOnPhotoListEmptyListener(OnPhotoListEmptyListener onPhotoListEmptyListener) {
        this.onPhotoListEmptyListener = onPhotoListEmptyListener;
    }

    public void setOnPhotoLoadingFailedListener(OnPhotoLoadingFailedListener onPhotoLoadingFailedListener) {
        this.onPhotoLoadingFailedListener = onPhotoLoadingFailedListener;
    }

    public void setUrlFormatter(UrlFormatter urlFormatter) {
        this.urlFormatter = urlFormatter;
    }

    /**
     * Maps a stored URL to the one passed to Image.fixScheme and loaded.
     */
    public interface UrlFormatter {
        String format(String url);
    }

    public interface OnPhotoClickListener {
        void onClick();
    }

    public interface OnPhotoListEmptyListener {
        void onPhotoListEmpty();
    }

    public interface OnPhotoLoadingFailedListener {
        void onPhotoLoadingFailed();
    }

    /**
     * Builds each page on demand: it inflates the item layout, wires the tap listener, starts the
     * load and adds the page to the container at full size.
     */
    class MultiPhotoAdapter extends PagerAdapter {
        @SuppressWarnings("deprecation")
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_multi_photo_view, null);
            final ZoomImageView zoomImageView = (ZoomImageView) view.findViewById(R.id.ivt_item_multi_photo);
            zoomImageView.setOnViewTapListener(new ZoomImageView.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    if (onPhotoClickListener != null) {
                        onPhotoClickListener.onClick();
                    }
                }
            });
            final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_item_multi_photo_loading);
            String url = list.get(position);
            // The progress bar shows when loading starts and hides on success or failure; only a
            // failure notifies onPhotoLoadingFailedListener.
            Image.load(Image.fixScheme(urlFormatter == null ? url : urlFormatter.format(url)),
                    zoomImageView, 0, 0, false, new Image.SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            zoomImageView.setImageBitmap(loadedImage);
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view) {
                            progressBar.setVisibility(View.GONE);
                            if (onPhotoLoadingFailedListener != null) {
                                onPhotoLoadingFailedListener.onPhotoLoadingFailed();
                            }
                        }
                    });
            container.addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces the pager to recreate all pages after
            // notifyDataSetChanged, so a removal shows at once, though the remaining pages are
            // loaded again.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are matched by their own view, since instantiateItem returns the view as the
            // key.
            return arg0 == arg1;
        }
    }
}
