/*
 * Search screen where the user types a numeric channel id. The search button and the IME search
 * action both go through searchChannelLives. That method validates the input, hides the keyboard,
 * swaps in the channel list fragment, sets a flag on MainModel and asks the fragment to search. An
 * accepted search hides the recent/hot panel. Recent searches are reloaded on every resume. Hot
 * ids are queried once in initViews and shown only when the result is non-empty.
 */
package com.duowan.yylove.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.BaseActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.HotSearch;
import com.duowan.cydemex.main.data.Result;
import com.duowan.cydemex.main.fragment.ChannelLiveListFragment;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.yylove.main.widget.HotSearchView;
import com.duowan.cydemex.main.widget.SearchOldView;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.yylove.theme.ThemeModel;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.vl.VLApplication;
import com.yy.androidlib.util.logging.Logger;

/**
 * 搜索聊天室界面
 *
 */
public class SearchActivity extends BaseActivity  {

    private static final String TAG = "SearchActivity";

    @BindView(R.id.main_search_cancel)
    TextView mainSearchCancel;
    @BindView(R.id.main_search_input)
    MFEditText mainSearchInput;
    @BindView(R.id.main_search)
    TextView mSearch;
    @BindView(R.id.hot_search_view)
    HotSearchView hotSearchView;
    @BindView(R.id.search_old_view)
    SearchOldView searchOldView;
    @BindView(R.id.ll_search_old_or_hot)
    LinearLayout llSearchOldOrHot;

    /**
     * Created once in initViews and reused for every search, so searchChannelLives depends on
     * initViews having run.
     */
    private ChannelLiveListFragment mChannelLiveListFragment;

    /**
     * Reports the entry event before starting the activity.
     */
    public static void navigateFrom(Context context) {
        StatisticsLogic.getInstance().reportEvent("v2_EnterSearch_Show");
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.main_search_cancel, R.id.main_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.main_search_cancel:
                // Cancel tries normal back handling and falls back to finish if that throws.
                try {
                    onBackPressed();
                } catch (Exception e) {
                    finish();
                }
                return;
            case R.id.main_search:
                StatisticsLogic.getInstance().reportEvent("v3_Search_Discovery");
                if (searchChannelLives(mainSearchInput.getText().toString())) {
                    llSearchOldOrHot.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Returns true only for accepted input. An empty string and "12a" each show an error toast and
     * return false, while "123456" searches with key 123456. Long.parseLong does not trim, so "
     * 123" is rejected, as is any value outside the long range.
     */
    private boolean searchChannelLives(final String input) {
        if (FP.empty(input)) {
            MFToast.makeText(this, 3, getString(R.string.main_search_error_input_empty), 2000).show();
            return false;
        } else {
            long key;
            try {
                key = Long.parseLong(input);

            } catch (NumberFormatException e) {
                Logger.error(TAG, "input parse long failed: %s", input, e);
                MFToast.makeText(this, 3, getString(R.string.main_search_error_not_number), 2000).show();
                return false;
            }
            StatisticsLogic.getInstance().reportEvent("v2_Search_Search");


            ImeUtil.hideIME(mainSearchInput);
            // The fragment is swapped in before the search call. The same instance is replaced
            // back in on each search.
            showFragment(mChannelLiveListFragment);
            // Sets this flag on the shared MainModel before the fragment is asked to search.
            VLApplication.instance().getModel(MainModel.class).saveSearch = true;
            mChannelLiveListFragment.searchChannelLives(key);
            return true;
        }
    }

    private void showFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through even after state was saved. In that
        // case the change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id
                .main_discover_content, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads saved searches on each resume, so entries added since the last visit appear. The
        // null check skips it if the view is not bound.
        if(searchOldView != null){
            searchOldView.updateView(getModel(MainModel.class).getMySearchLiveData());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_search_activity;
    }

    @Override
    public void initViews() {
        View linearLayout = findViewById(R.id.search_layout);
        ThemeModel themeModel = getModel(ThemeModel.class);
        themeModel.setTitleBackground(linearLayout);

        mChannelLiveListFragment = ChannelLiveListFragment.newInstance();

        themeModel.setTitleTextColor(mainSearchCancel);
        themeModel.setTitleTextColor(mSearch);

        // Only the IME search action is consumed; other actions return false and keep their
        // default handling.
        mainSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchChannelLives(mainSearchInput.getText().toString())) {
                        llSearchOldOrHot.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        mainSearchInput.requestFocus();
        searchHot();
    }

    private void searchHot() {
        getModel(MainModel.class).queryHotIds(new NetworkVLResHandler(this) {
            @Override
            protected void handler(boolean success) {
                // The base handler runs first. On failure the hot list keeps its current
                // visibility.
                super.handler(success);
                if (success) {
                    // The first element of the handler's parameter array is the query result.
                    Object[] paramV = (Object[]) param();
                    Result<HotSearch> hotSearch = (Result<HotSearch>) paramV[0];
                    // The hot view is shown only when the result reports success and its list has
                    // at least one entry. Otherwise it is hidden.
                    if (hotSearch.isSuccess() && FP.size(hotSearch.getData().list) > 0) {
                        hotSearchView.setVisibility(View.VISIBLE);
                        hotSearchView.setData(hotSearch.getData().list);
                    } else {
                        hotSearchView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
