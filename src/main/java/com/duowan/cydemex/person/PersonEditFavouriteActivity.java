/*
 * Lets the user search movies, music or books by keyword and pick one result to hand back to the
 * calling screen as a name and picture URL. A caller starts it for result with a category, the
 * user's current favourites and a title resource. Each search or pull-up sends a request through
 * the search model with a running start offset. Results come back through the OnSearchResult
 * callbacks while the activity is registered with NotificationCenter. Each callback drops entries
 * already in the favourites, replaces or appends the list rows and moves the offset forward;
 * tapping a row finishes with RESULT_OK, and the back button finishes with RESULT_CANCELED.
 */
package com.duowan.cydemex.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.VLListFooterCommon;
import com.duowan.cydemex.person.callback.DoubanCallback;
import com.duowan.cydemex.person.data.DoubanBookData;
import com.duowan.cydemex.person.data.DoubanMovieData;
import com.duowan.cydemex.person.data.DoubanMusicData;
import com.duowan.cydemex.person.layout.PersonTitleLayout;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.vl.VLListView;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonEditFavouriteActivity extends MakeFriendsActivity implements DoubanCallback.OnSearchResult {
    /**
     * These category codes are passed as searchtype; they choose both the request sent in
     * loadDatas and the label in the empty-input toast.
     */
    public static final int SEARCH_TYPE_MOVIE = 0;
    public static final int SEARCH_TYPE_MUSIC = 1;
    public static final int SEARCH_TYPE_BOOK = 2;

    private static final String START_PARAM_SEARCH_TYPE = "search_type";
    private static final String START_PARAM_FAV_LIST = "fav_list";
    private static final String START_PARAM_TITLE = "title";

    public static final String RESULT_INTENT_NAME = "name";
    public static final String RESULT_INTENT_URL = "url";

    /**
     * Defaults to movies when the start intent carries no search type.
     */
    private int mSearchType = SEARCH_TYPE_MOVIE;
    /**
     * Favourites received from the caller; any result whose name matches an entry here is hidden,
     * and for movies the picture URL must match as well.
     */
    private ArrayList<TFavItem> mFavList;
    /**
     * Offset sent with the next request; a fresh search resets it to 0 and each result callback
     * moves it forward.
     */
    private int mStartIndex = 0;

    private MFEditText mEditSearch;
    private VLListView mListSearchResult;
    private View mViewSearchEmpty;


    /**
     * With no network this only shows a toast and starts nothing. Otherwise the list goes in as a
     * Serializable extra, which is why TFavItem implements Serializable; the caller reads
     * RESULT_INTENT_NAME and RESULT_INTENT_URL for requestCode.
     */
    public static void navigateFrom(Activity context, ArrayList<TFavItem> favlist, int searchtype, int requestCode, int titleid) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.network_not_available, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, PersonEditFavouriteActivity.class);
            intent.putExtra(START_PARAM_SEARCH_TYPE, searchtype);
            intent.putExtra(START_PARAM_FAV_LIST, favlist);
            intent.putExtra(START_PARAM_TITLE, titleid);
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy, so search results are delivered for the whole
        // lifetime of the activity, including while it is paused.
        NotificationCenter.INSTANCE.addObserver(this);

        mSearchType = getIntent().getIntExtra(START_PARAM_SEARCH_TYPE, mSearchType);
        // Unchecked cast of the list that navigateFrom put into the intent.
        mFavList = (ArrayList<TFavItem>) getIntent().getSerializableExtra(START_PARAM_FAV_LIST);
        // Falls back to the generic search title when no title resource was passed.
        int titleid = getIntent().getIntExtra(START_PARAM_TITLE, R.string.main_search);

        setContentView(R.layout.person_edit_favourite_activity);

        mEditSearch = (MFEditText)findViewById(R.id.search_input);
        mListSearchResult = (VLListView)findViewById(R.id.search_result_list);
        mViewSearchEmpty = findViewById(R.id.person_fav_search_empty_area);

        // The keyboard's search key and the search button both start a fresh search from offset 0;
        // other editor actions return false so their default handling still runs.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchChannelLives(mEditSearch.getText().toString(), true);
                    return true;
                }
                return false;
            }
        });

        VLListFooterCommon vlListFooterCommon = new VLListFooterCommon();
        // Pull-up loads the next page with the text now in the box, without the empty-text check
        // and without the loading dialog that a fresh search uses.
        vlListFooterCommon.setPullUpRefreshHandler(new VLListFooterCommon.PullUpRefreshHandler() {
            @Override
            public void onPullUpToRefresh() {
                loadDatas(mEditSearch.getText().toString(), false);
            }
        });
        mListSearchResult.setListFooter(vlListFooterCommon);

        PersonTitleLayout personEditTitleLayout = (PersonTitleLayout) findViewById(R.id.layout_title);
        personEditTitleLayout.setTitle(titleid);
        personEditTitleLayout.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reports cancellation, so the caller changes nothing.
                setResult(RESULT_CANCELED);
                ImeUtil.hideIME(mEditSearch);
                finish();
            }
        });
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchChannelLives(mEditSearch.getText().toString(), true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Empty text only shows a toast naming the current category; an unknown type keeps the movie
     * label set before the switch. Non-empty text hides the keyboard, sends the request and then
     * shows the searching dialog, which the result callback hides.
     */
    private void searchChannelLives(String text, boolean bRefresh) {
        if (FP.empty(text)) {
            int resid = R.string.person_label_title_movie;
            switch (mSearchType) {
                case SEARCH_TYPE_MOVIE:
                    resid = R.string.person_label_title_movie;
                    break;
                case SEARCH_TYPE_MUSIC:
                    resid = R.string.person_label_title_music;
                    break;
                case SEARCH_TYPE_BOOK:
                    resid = R.string.person_label_title_book;
                    break;
            }
            MFToast.makeText(this, 3, getString(R.string.person_fav_search_error_input_empty, getString(resid)), 2000).show();
        } else {
            ImeUtil.hideIME(mEditSearch);
            loadDatas(text, bRefresh);
            showSearchingDialog();
        }
    }

    /**
     * A refresh restarts from offset 0; otherwise the offset left by the last callback is used,
     * e.g. 20 after a first page of 20 results. An unknown search type sends no request.
     */
    private void loadDatas(String searchText, boolean bRefresh) {
        if (bRefresh) {
            mStartIndex = 0;
        }
        switch (mSearchType) {
            case SEARCH_TYPE_MOVIE:
                PersonDoubanModel.searchMovies(searchText, mStartIndex);
                break;
            case SEARCH_TYPE_MUSIC:
                PersonDoubanModel.searchMusics(searchText, mStartIndex);
                break;
            case SEARCH_TYPE_BOOK:
                PersonDoubanModel.searchBooks(searchText, mStartIndex);
                break;
        }
    }

    /********************
     * Callback
     ********************/
    @Override
    public void onBooks(List<DoubanBookData> bookDatas, int startIndex) {
        // Every response closes the searching dialog and resets the footer so that another pull-up
        // can be triggered.
        hideSearchingDialog();
        mListSearchResult.getListFooter().reset();

        // count is the raw response size, and the next offset is built from it, not from the rows
        // kept. With startIndex 0, 20 books and 3 already in the favourites, 17 rows are shown and
        // the next pull-up asks from 20.
        int count = bookDatas.size();
        int favlistcount = mFavList.size();
        ArrayList<TItemInfo> list = new ArrayList<TItemInfo>();
        for (int i = 0; i < count; i++) {
            boolean isExist = false;
            for (int j = 0; j < favlistcount; j++) {
                // Books are matched against favourites by name only, so a book sharing a
                // favourite's title is hidden whatever its picture.
                if (mFavList.get(j).name.equals(bookDatas.get(i).name)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                TItemInfo info = new TItemInfo();
                info.name = bookDatas.get(i).name;
                list.add(info);
            }
        }

        // The first page (startIndex 0) replaces all rows; later pages are appended. Each case
        // uses its own dataCommit argument.
        if (startIndex == 0) {
            mListSearchResult.dataClear();
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(0);
        } else {
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(2);
        }

        //加上服务器返回的结果（可能插入了结果），下次从这个位置继续
        mStartIndex = startIndex + bookDatas.size();

        // Judged on this page's filtered rows only, and a later page with no new rows keeps the
        // current view.
        if (startIndex == 0 || !list.isEmpty()) {
            showEmptyView(list.isEmpty());
        }
    }

    /**
     * Movie rows differ from book and music rows: they carry the poster URL, and they are hidden
     * only when both the name and the URL match a favourite.
     */
    @Override
    public void onMovies(List<DoubanMovieData> movieDatas, int startIndex) {
        hideSearchingDialog();
        mListSearchResult.getListFooter().reset();

        // As with books, the next offset adds this raw count. With startIndex 20 and 20 movies, of
        // which 20 are already favourites, no rows are added, the empty area is left as it was,
        // and the next pull-up asks from 40.
        int count = movieDatas.size();
        int favlistcount = mFavList.size();
        ArrayList<TItemInfo> list = new ArrayList<TItemInfo>();
        for (int i = 0; i < count; i++) {
            boolean isExist = false;
            for (int j = 0; j < favlistcount; j++) {
                if (mFavList.get(j).name.equals(movieDatas.get(i).name) && mFavList.get(j).url.equals(movieDatas.get(i).pic)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                TItemInfo info = new TItemInfo();
                info.name = movieDatas.get(i).name;
                info.url = movieDatas.get(i).pic;
                list.add(info);
            }
        }

        if (startIndex == 0) {
            mListSearchResult.dataClear();
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(0);
        } else {
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(2);
        }

        //加上服务器返回的结果（可能插入了结果），下次从这个位置继续
        mStartIndex = startIndex + movieDatas.size();

        if (startIndex == 0 || !list.isEmpty()) {
            showEmptyView(list.isEmpty());
        }
    }

    /**
     * Music rows, like book rows, are matched by name only and get no URL, so a picked song
     * returns a null url extra.
     */
    @Override
    public void onMusics(List<DoubanMusicData> musicDatas, int startIndex) {
        hideSearchingDialog();
        mListSearchResult.getListFooter().reset();

        int count = musicDatas.size();
        int favlistcount = mFavList.size();
        ArrayList<TItemInfo> list = new ArrayList<TItemInfo>();
        for (int i = 0; i < count; i++) {
            boolean isExist = false;
            for (int j = 0; j < favlistcount; j++) {
                if (mFavList.get(j).name.equals(musicDatas.get(i).name)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                TItemInfo info = new TItemInfo();
                info.name = musicDatas.get(i).name;
                list.add(info);
            }
        }

        if (startIndex == 0) {
            mListSearchResult.dataClear();
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(0);
        } else {
            mListSearchResult.datasAddTail(VLTypePersonFavSearchResult.class, list);
            mListSearchResult.dataCommit(2);
        }

        //加上服务器返回的结果（可能插入了结果），下次从这个位置继续
        mStartIndex = startIndex + musicDatas.size();

        if (startIndex == 0 || !list.isEmpty()) {
            showEmptyView(list.isEmpty());
        }
    }

    /**
     * Holds only the most recent dialog; each fresh search creates a new one, and
     * hideSearchingDialog closes that one.
     */
    private LoadingTipBox loadingTipBox;
    private void showSearchingDialog() {
        loadingTipBox = new LoadingTipBox(this);
        loadingTipBox.setText(getString(R.string.person_fav_searching_tip));
        loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                Toast.makeText(PersonEditFavouriteActivity.this, R.string.person_fav_searching_timeout, Toast.LENGTH_SHORT).show();
            }
        });
        // 20000 is passed as the timeout; the listener above shows a toast when LoadingTipBox
        // reports that timeout.
        loadingTipBox.showDialog(20000);
    }

    private void hideSearchingDialog() {
        if (loadingTipBox != null) {
            loadingTipBox.hideDialog();
        }
    }

    /**
     * Returns the picked row to the caller, with a null url for book and music rows, and hides the
     * keyboard before finishing.
     */
    private void onClickAddItem(TItemInfo result) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_INTENT_NAME, result.name);
        intent.putExtra(RESULT_INTENT_URL, result.url);
        setResult(RESULT_OK, intent);
        ImeUtil.hideIME(mEditSearch);
        finish();
    }

    /**
     * Shows exactly one of the two: the result list or the empty area.
     */
    private void showEmptyView(boolean bShow) {
        mListSearchResult.setVisibility(bShow ? View.GONE : View.VISIBLE);
        mViewSearchEmpty.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }

    /*********************
     * 信息项
     *********************/
    public static final class TItemInfo {
        /**
         * Row data for one search result; url is only set for movie results.
         */
        public String name;
        public String url;
    }

    /*********************
     * 关注信息项
     *********************/
    public static final class TFavItem implements Serializable {
        /**
         * Package-private fields, read here only for the name and URL comparisons against results.
         */
        String name;
        String url;
    }

    /*******************
     * VL类型
     *******************/
    public static class VLTypePersonFavSearchResult implements VLListView.VLListViewType<TItemInfo> {
        /**
         * Builds a row view with one click listener. The listener reads the item from the ViewTag1
         * tag at click time, so a recycled view reports whatever onViewUpdate bound last. The
         * list's context is cast to this activity, and any failure there is caught and printed.
         */
        @Override
        public View onViewCreate(final VLListView listView, int position, LayoutInflater layoutInflater, TItemInfo data, Object userData) {
            View contentView = layoutInflater.inflate(R.layout.person_info_fav_search_result_item, null, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.itemRoot = contentView;
            viewHolder.itemName = (TextView) contentView.findViewById(R.id.item_name);

            viewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        TItemInfo info = (TItemInfo)v.getTag(R.id.ViewTag1);
                        PersonEditFavouriteActivity activity = (PersonEditFavouriteActivity)listView.getContext();
                        if (activity != null) {
                            activity.onClickAddItem(info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The holder is kept as the view's plain tag for onViewUpdate, while the item itself
            // sits under the separate ViewTag1 key.
            contentView.setTag(viewHolder);

            return contentView;
        }

        @Override
        public void onViewUpdate(VLListView listView, int position, View contentView, TItemInfo data, Object userData) {
            ViewHolder viewHolder = (ViewHolder) contentView.getTag();
            if (viewHolder != null) {
                // Rebinding the tag on every update keeps clicks pointing at the row's current
                // item.
                viewHolder.itemRoot.setTag(R.id.ViewTag1, data);
                viewHolder.itemName.setText(data.name);
            }
        }

        private static class ViewHolder {
            public View itemRoot;
            public TextView itemName;
        }
    }
}
