/*
 * Search screen that takes a keyword from the input field, a bus event or a preset hot word, and
 * then either opens a matching hot channel or shows results. initBeforeView reads the hot word.
 * initViews wires up the input and adds the suggestion and result fragments to one container.
 * After that, showFragment switches between them and records which one is visible. That record
 * drives onResume, which hides the keyboard over results, and back handling, which returns from
 * results to suggestions before closing. onCreate binds the bus after the base setup, and
 * onDestroy unbinds it.
 */
package com.duowan.yylove.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.BaseActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.cydemex.search.entity.HotSearchData;
import com.duowan.cydemex.search.event.Search_OnDoSearchAction_Event;
import com.duowan.cydemex.search.fragment.SearchResultFragment;
import com.duowan.cydemex.search.fragment.SearchSuggestFragment;
import com.duowan.yylove.search.model.SearchModel;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.PreferencesHelper;
import com.duowan.cydemex.util.ToastUtil;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity  {
    private static final String TAG = "SearchActivity";
    /**
     * Intent extra key that carries the optional hot search word passed to navigateFrom.
     */
    private static final String KEY_ALL_SEARCH = "KEY_ALL_SEARCH";

    @BindView(R.id.main_search_cancel)
    TextView mainSearchCancel;
    @BindView(R.id.main_search_input)
    MFEditText mainSearchInput;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.search_fragment_container)
    RelativeLayout mSearchFragmentContainer;
    private Context mContext;

    /**
     * Hot word from the intent; it is shown as the input hint and used as the keyword when the
     * field is empty.
     */
    @Nullable private String mCurrentHotSearch;
    /**
     * Keyword that the IME search action submits; it is set from typed text or reset to the hot
     * word when the field is cleared.
     */
    @Nullable private String mCurrentSearchKeyWord;

    private SearchSuggestFragment mSearchSuggestFragment;
    private SearchResultFragment mSearchResultFragment;
    /**
     * Fragment last shown by showFragment; onResume and doOnKeyBack compare it by identity.
     */
    private Fragment mCurrentShowFragment;
    private FragmentManager mFragmentManager;

    private EventBinder mSearchActivitySniperEventBinder;

    /**
     * hotSearch may be null or empty, in which case initViews leaves the input's default hint in
     * place.
     */
    public static void navigateFrom(Context context, @Nullable String hotSearch) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_ALL_SEARCH, hotSearch);
        context.startActivity(intent);
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        mContext = this;
        mCurrentHotSearch = getIntent().getStringExtra(KEY_ALL_SEARCH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Identity check against the result fragment; while suggestions are visible the keyboard
        // is left as it is.
        if(mCurrentShowFragment != null && mSearchResultFragment != null && mCurrentShowFragment == mSearchResultFragment) {
            MLog.debug(TAG, "onResume hide IME");
            ImeUtil.hideIME(mainSearchInput);
        }
    }

    @Override
    public void initViews() {
        if(!FP.empty(mCurrentHotSearch)) {
            mainSearchInput.setHint(mCurrentHotSearch);
        }
        mainSearchCancel.setText(getResources().getString(R.string.common_cancel));

        mainSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Keyword choice: typed text wins, then the hot word, and otherwise a toast is
                // shown and the action is consumed without searching; for example, an empty field
                // with hot word "x" searches "x".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String queryString = mainSearchInput.getText().toString();
                    if(!FP.empty(queryString)) {
                        setMainSearchInputText(queryString);
                    } else if(!FP.empty(mCurrentHotSearch)){
                        mCurrentSearchKeyWord = mCurrentHotSearch;
                    } else if(FP.empty(queryString)) {
                        MFToastUtil.showToast("请输入关键词搜索");
                        return true;
                    }
                    searchChannelLives(mCurrentSearchKeyWord);
                    return true;
                }
                return false;
            }
        });

        // Clearing the field falls back to the hot word, so a later search action with no text
        // uses it.
        mainSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(FP.empty(mainSearchInput.getText())) {
                    mCurrentSearchKeyWord = mCurrentHotSearch;
                }
            }
        });

        mainSearchInput.requestFocus();
        mFragmentManager = getSupportFragmentManager();
        mSearchSuggestFragment = SearchSuggestFragment.Companion.newInstance();
        mSearchResultFragment = new SearchResultFragment();

        // Both fragments are added before searchHot shows suggestions and hides results;
        // addFragment runs its transaction at once, so isAdded is already true when showFragment
        // checks it.
        addFragment(mSearchResultFragment);
        addFragment(mSearchSuggestFragment);

        searchHot();
    }

    /**
     * Validates the word, records history, and then either jumps to a hot channel or starts the
     * search; each early return leaves the visible fragment unchanged.
     */
    private void searchChannelLives(String searchWorld) {
        // spaces are stripped for validation, history and hot-word matching only
        String trimmedWord =  searchWorld.replaceAll(" ","");
        // Example: " a b " trims to "ab", while input made only of spaces trims to "" and shows
        // the empty-input toast.
        if (FP.empty(trimmedWord)) {
            MFToast.makeText(this, 3, this.getString(R.string.main_search_error_input_empty), 2000).show();
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showNetworkError(mContext);
            return;
        }

        ImeUtil.hideIME(mainSearchInput);

        // History is saved before the hot-word check, so searches that open a channel are also
        // recorded.
        SearchModel.getInstance().saveLocalSearchHistory(trimmedWord);
        final HotSearchData mHotSearchData = SearchModel.getInstance().getMHotSearchData();
        if (mHotSearchData != null) {
            List<HotSearchData.ListBean> list = mHotSearchData.getList();
            if (!FP.empty(list)) {
                for (HotSearchData.ListBean hotItem : list) {
                    // An exact match on the trimmed word opens that channel by its sid and ssid
                    // instead of searching.
                    if (trimmedWord.equals(hotItem.getMsg())) {
                        EngagementMainActivity.navigateFrom(SearchActivity.this, hotItem.getSid(), hotItem.getSsid(), "", "");
                        return;
                    }
                }
            }
        }

        showFragment(mSearchResultFragment, mSearchSuggestFragment);
        mSearchResultFragment.showLoadingView();

        // The untrimmed word is stored and sent to the search, unlike the history entry and
        // hot-word match above.
        PreferencesHelper.put("KEY_SEARCH_WORD", searchWorld);
        SearchModel.getInstance().doSearch(searchWorld);
    }

    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.search_fragment_container, fragment);
        }
        // executePendingTransactions applies the commit right away instead of waiting for a later
        // main-loop pass.
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    private void showFragment(Fragment fragment, Fragment hideFragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        }
        if (hideFragment.isAdded()) {
            transaction.hide(hideFragment);
        }

        // Recorded even if neither fragment was added, because onResume and back handling read it.
        mCurrentShowFragment = fragment;

        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    private void doOnKeyBack() {
        // From results, back returns to suggestions; from suggestions, or before any fragment is
        // shown, it closes the screen.
        if(mCurrentShowFragment != null && mSearchSuggestFragment != null && mCurrentShowFragment == mSearchResultFragment) {
            showFragment(mSearchSuggestFragment, mSearchResultFragment);
        } else {
            finish();
        }
    }

    private void setMainSearchInputText(String text) {
        if(!FP.empty(text)) {
            mCurrentSearchKeyWord = text;
            // Setting the text fires afterTextChanged, but the text is non-empty, so the keyword
            // is not reset to the hot word.
            mainSearchInput.setText(mCurrentSearchKeyWord);
            try {
                // Moves the caret to the end; a failure here is only logged, so the caller's
                // search still goes ahead.
                mainSearchInput.setSelection(text.length());
            } catch (Exception e) {
                MLog.error(TAG, "setMainSearchInputText exp: %s", e.getMessage());
            }
        }
    }

    @OnClick({R.id.main_search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.main_search_cancel:
                doOnKeyBack();
                break;

            default:
                break;
        }
    }

    @BusEvent
    public void onDoSeachAction(final Search_OnDoSearchAction_Event event) {
        if(event != null) {
            String searchWorld = event.getKeyword();
            setMainSearchInputText(searchWorld);
            searchChannelLives(searchWorld);
        }
    }

    private void searchHot() {
        showFragment(mSearchSuggestFragment, mSearchResultFragment);
    }

    @Override
    public int getContentViewId() {
        return R.layout.main_search_activity;
    }

    @Override
    public void onBackPressed() {
        doOnKeyBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the base class runs initBeforeView, shows and binds the layout and runs initViews
        super.onCreate(savedInstanceState);
        // The binder is created once and bound after super.onCreate, by which point the base class
        // has already built the views and fragments.
        if (mSearchActivitySniperEventBinder == null) {
            mSearchActivitySniperEventBinder = new SearchActivity$$EventBinder();
        }
        mSearchActivitySniperEventBinder.bindEvent(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy stops events from reaching the activity while it is
        // being torn down.
        if (mSearchActivitySniperEventBinder != null) {
            mSearchActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }
}
